/*
 * On the observed lifecycle's ON_DESTROY, this takes the RxAutoDisposable held by
 * ActivityAutoDisposable and clears it if one exists. It then sets the held value to null;
 * clearing must come first, since afterwards the disposable is no longer reachable.
 */
package com.zenrelor.mogosdk.delegates.activity

import activitydelegate.ActivityAutoDisposable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposable

internal class ActivityAutoDisposableObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        val disposable: RxAutoDisposable? =
            ActivityAutoDisposable.getDisposable(null)
        disposable?.clearAllDisposable()
        ActivityAutoDisposable.setDisposable(
            null,
            null
        )
    }
}
