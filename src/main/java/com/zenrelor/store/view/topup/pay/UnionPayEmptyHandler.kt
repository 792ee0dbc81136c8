/*
 * Posts a loading Resource to the UnionPay start, result or query LiveData chosen by type 1 to 3.
 * Unlike the result and error handlers, it never saves data or reports the payment finished.
 */
package com.zenrelor.store.view.topup.pay

import app.model.Resource

class UnionPayEmptyHandler(private val type: Int,
                           private val viewModel: TopUpPayViewModel) : () -> Unit {

    override fun invoke() {
        when(type) {
            1 -> viewModel.unionPayCheckLiveData.postValue(Resource.loading())
            2 -> viewModel.unionPayPayLiveData.postValue(Resource.loading())
            3 -> viewModel.unionPayBindLiveData.postValue(Resource.loading())
        }
    }
}
