/*
 * Forwards the network callback's start, completion, failure and success events to the lambdas in
 * a CallbackBuilder; fetchArea uses it. Start, completion and failure let the base view-model
 * callback act first.
 */
package com.zenrelor.device.ui.visa.location

import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.device.bean.ServiceCoverFieldBean
import com.zenrelor.http.exception.ApiException
import com.zenrelor.mogosdk.ui.vm.BaseViewModel

class AreaListCallback(
    model: BaseViewModel,
    private val builder: CallbackBuilder<Any>
) : ViewModelCallback<ArrayList<ServiceCoverFieldBean>>(model) {

    override fun onCompleted() {
        super.onCompleted()
        builder.onCompletedFunc.invoke()
    }

    override fun onFailure(e: ApiException) {
        super.onFailure(e)
        builder.onFailureFunc.invoke(e)
    }

    override fun onStart() {
        super.onStart()
        builder.onStartFunc.invoke()
    }

    /**
     * Unlike the other events, success goes straight to the builder with the raw result, without
     * base-class handling.
     */
    override fun onSuccess(result: ArrayList<ServiceCoverFieldBean>?) {
        builder.onSuccessFunc.invoke(result)
    }

}
