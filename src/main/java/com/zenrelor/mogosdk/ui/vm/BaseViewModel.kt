/*
 * A ViewModel base that collects Rx subscriptions in one RxAutoDisposableImpl and disposes them
 * all when the ViewModel is cleared. Subclasses register a Disposable with addDisposable(), may
 * drop it with removeDisposable(), and expose loading, which a subclass may override with its own.
 */
package com.zenrelor.mogosdk.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposable
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposableImpl
import io.reactivex.disposables.Disposable

open class BaseViewModel : ViewModel(), RxAutoDisposable {

    private val rxAutoDisposable = RxAutoDisposableImpl()
    open val loading: MutableLiveData<Boolean> = MutableLiveData() // 加载进度

    override fun onCleared() {
        // Disposes all subscriptions before the base cleanup runs, so none outlives the ViewModel.
        clearAllDisposable()
        super.onCleared()
    }

    override fun clearAllDisposable() {
        rxAutoDisposable.clearAllDisposable()
    }

    override fun Disposable.autoDispose() = addDisposable(this)

    open fun addDisposable(disposable: Disposable) {
        with(rxAutoDisposable) {
            disposable.addDisposable()
        }
    }

    open fun removeDisposable(disposable: Disposable?) {
        with(rxAutoDisposable) {
            disposable?.let { compositeDisposable?.remove(it) }
        }
    }

}
