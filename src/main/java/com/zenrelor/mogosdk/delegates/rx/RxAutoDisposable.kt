/*
 * Contract the lifecycle observers call on destroy to clear every held Disposable.
 */
package com.zenrelor.mogosdk.delegates.rx

interface RxAutoDisposable {
    fun clearAllDisposable()
}
