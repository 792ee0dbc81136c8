/*
 * On the observed lifecycle's ON_DESTROY, this takes the RxAutoDisposable held by
 * FragmentAutoDisposable and clears it if one exists. It then sets the held value to null;
 * clearing must come first, since afterwards the disposable is no longer reachable.
 */
package com.zenrelor.mogosdk.delegates.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposable
import fragmentdelegate.FragmentAutoDisposable

internal class FragmentAutoDisposableObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        val disposable: RxAutoDisposable? =
            FragmentAutoDisposable.getDisposable(null)
        disposable?.clearAllDisposable()
        FragmentAutoDisposable.setDisposable(
            null,
            null
        )
    }
}
