/*
 * Adapts a CallbackBuilder to the SimpleApiCallback base class, so each API lifecycle event just
 * invokes the matching builder lambda.
 */
package com.zenrelor.store.view.topup.pay

import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException

/**
 * No other handling: results and exceptions pass through unchanged.
 */
class BuilderApiCallback(private val builder: CallbackBuilder<Any?>) : SimpleApiCallback<Any?>() {
    override fun onStart()=builder.onStartFunc.invoke()
    override fun onCompleted() =builder.onCompletedFunc.invoke()
    override fun onSuccess(result: Any?)=builder.onSuccessFunc.invoke(result)
    override fun onFailure(e: ApiException)=builder.onFailureFunc.invoke(e)
}
