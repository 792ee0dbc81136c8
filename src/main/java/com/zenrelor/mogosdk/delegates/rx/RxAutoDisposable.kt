/*
 * Contract the lifecycle observers call on destroy to clear every held Disposable; autoDispose
 * registers one for that clearing.
 */
package com.zenrelor.mogosdk.delegates.rx

import io.reactivex.disposables.Disposable

interface RxAutoDisposable {
    fun clearAllDisposable()

    fun Disposable.autoDispose()
}
