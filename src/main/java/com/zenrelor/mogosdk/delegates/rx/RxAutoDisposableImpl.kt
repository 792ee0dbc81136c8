/*
 * Implements RxAutoDisposable around one lazily created CompositeDisposable. The two Disposable
 * extensions and clearAllDisposable all forward to it, so the composite exists only after the
 * first such call.
 */
package com.zenrelor.mogosdk.delegates.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class RxAutoDisposableImpl : RxAutoDisposable {

    private val lazyComposite: Lazy<CompositeDisposable?> = lazy {
        CompositeDisposable()
    }

    private fun compositeDisposable(): CompositeDisposable? {
        return lazyComposite.value
    }

    override fun clearAllDisposable() {
        compositeDisposable()?.clear()
    }

    /**
     * A null receiver is ignored, so results that may be null can be passed directly.
     */
    fun Disposable?.addDisposable() {
        this?.let {
            compositeDisposable()?.add(it)
        }
    }

    val compositeDisposable: CompositeDisposable?
        get() {
            return compositeDisposable()
        }

    override fun Disposable.autoDispose() {
        compositeDisposable()?.addAll(this)
    }
}
