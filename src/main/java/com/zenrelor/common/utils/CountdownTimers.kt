/*
 * Keeps one-shot countdowns keyed by an integer id, each one a subscription held in a shared map
 * until it finishes, fails or is cancelled; cancel and cancelAll dispose the subscription and drop
 * its entry.
 */
package com.zenrelor.common.utils

import com.zenrelor.http.utils.RxUtil
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

// Countdown timer
object CountdownTimers {
    // Countdown timer record object, cancel by item
    private val timers = HashMap<Int, Disposable>()

    /**
     * [id] distinguish Countdown and cancel['cancelAll',cancel]
     * [seconds]
     */
    fun start(id:Int, seconds: Int, timeCompleteListener: () -> Unit) {
        // Starting an id that is already running disposes the old countdown first, so its listener
        // never fires.
        if (timers.containsKey(id)) cancel(id)
        // On completion the entry is removed before the listener runs; on error it is removed and
        // the listener is skipped.
        val timer = Observable.timer(seconds.toLong(), TimeUnit.SECONDS)
                .compose(RxUtil.io_main())
                .subscribe({
                }, { cancel(id) }, { cancel(id);timeCompleteListener() })
        timers[id] = timer
    }

    /**
     * cancel the observe by id
     */
    fun cancelAll(vararg ids: Int) {
        ids.forEach {
            timers[it]?.let {
                if (!it.isDisposed) it.dispose()
            }
            timers.remove(it)
        }
    }

    /**
     * cancel the observe by id
     */
    fun cancel(id: Int) {
        timers[id]?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        timers.remove(id)
    }
}
