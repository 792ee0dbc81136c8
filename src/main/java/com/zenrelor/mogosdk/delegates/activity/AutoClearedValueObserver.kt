/*
 * Lifecycle observer that, on ON_DESTROY, passes nulls to AutoClearedValue.setStoredValue so the
 * stored value is dropped along with the owner.
 */
package com.zenrelor.mogosdk.delegates.activity

import activitydelegate.AutoClearedValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AutoClearedValueObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(){
        AutoClearedValue.setStoredValue(null, null)
    }
}
