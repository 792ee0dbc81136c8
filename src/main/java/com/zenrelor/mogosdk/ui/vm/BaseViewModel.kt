/*
 * A ViewModel base that collects Rx subscriptions in one RxAutoDisposableImpl and disposes them
 * all when the ViewModel is cleared. Subclasses register a Disposable with addDisposable(), may
 * drop it with removeDisposable(), and expose loadingLiveData, which only this class can replace.
 */
package com.zenrelor.mogosdk.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposable
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposableImpl
import io.reactivex.disposables.Disposable

open class BaseViewModel : ViewModel(), RxAutoDisposable {

    private val rxAutoDisposable = RxAutoDisposableImpl()
    var loadingLiveData: MutableLiveData<Boolean> = MutableLiveData() // 加载进度
        private set

    override fun onCleared() {
        // Disposes all subscriptions before the base cleanup runs, so none outlives the ViewModel.
        clearAllDisposable()
        super.onCleared()
    }

    override fun clearAllDisposable() {
        rxAutoDisposable.clearAllDisposable()
    }

    open fun Disposable.addDisposable() {
        with(rxAutoDisposable) {
            addDisposable()
        }
    }

    open fun Disposable?.removeDisposable() {
        with(rxAutoDisposable) {
            this@removeDisposable?.let { compositeDisposable?.remove(it) }
        }
    }

}
