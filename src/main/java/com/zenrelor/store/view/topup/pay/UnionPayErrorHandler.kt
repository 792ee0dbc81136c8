/*
 * Turns a failed UnionPay request into an error Resource that carries the exception message. It is
 * posted to the start, result or query LiveData for type 1, 2 or 3, and other types are ignored.
 */
package com.zenrelor.store.view.topup.pay

import com.zenrelor.http.exception.ApiException
import app.model.Resource

class UnionPayErrorHandler(private val type: Int,
                           private val viewModel: TopUpPayViewModel) : (ApiException) -> Unit {

    override fun invoke(exception: ApiException) {
        when(type) {
            1 -> viewModel.unionPayCheckLiveData.postValue(Resource.error(exception.message))
            2 -> {
                viewModel.unionPayPayLiveData.postValue(Resource.error(exception.message))
                // Only a failed result call reports the payment as finished, with success false.
                viewModel.onPayResult(3, "UNIONPAY")
            }
            3 -> viewModel.unionPayBindLiveData.postValue(Resource.error(exception.message))
        }
    }
}
