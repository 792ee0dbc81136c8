/*
 * Lifecycle observer that, on ON_DESTROY, passes nulls to AutoClearedValue2.setStoredValue so the
 * stored value is dropped along with the owner.
 */
package com.zenrelor.mogosdk.delegates.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import fragmentdelegate.AutoClearedValue2

class AutoClearedValue2Observer : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        AutoClearedValue2.setStoredValue(null, null)
    }
}
