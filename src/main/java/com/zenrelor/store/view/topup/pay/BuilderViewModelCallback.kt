/*
 * Forwards API lifecycle events to CallbackBuilder lambdas, on top of a ViewModelCallback bound to
 * the given view model.
 */
package com.zenrelor.store.view.topup.pay

import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.mogosdk.ui.vm.BaseViewModel

class BuilderViewModelCallback(model: BaseViewModel, private val builder: CallbackBuilder<Any?>) : ViewModelCallback<Any?>(model) {
    override fun onStart() {
        // Start, completion and failure run the base handling before the builder lambda.
        super.onStart()
        builder.onStartFunc.invoke()
    }
    override fun onCompleted() {
        super.onCompleted()
        builder.onCompletedFunc.invoke()
    }
    /**
     * Success skips the base call and goes straight to the builder.
     */
    override fun onSuccess(result: Any?)=builder.onSuccessFunc.invoke(result)
    override fun onFailure(e: ApiException) {
        super.onFailure(e)
        builder.onFailureFunc.invoke(e)
    }
}
