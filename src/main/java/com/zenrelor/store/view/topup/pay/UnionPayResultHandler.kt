/*
 * Turns a successful UnionPay response into a success Resource posted to the view model's LiveData
 * chosen by type: 1 is start, 2 is result and 3 is query. Any other type posts nothing.
 */
package com.zenrelor.store.view.topup.pay

import com.zenrelor.store.bean.UnionPayResult
import app.model.Resource

class UnionPayResultHandler(private val type: Int,
                            private val viewModel: TopUpPayViewModel) : (UnionPayResult?) -> Unit {

    override fun invoke(data: UnionPayResult?) {
        // Only a type 1 response has its thpinfo saved, and a null response or null thpinfo skips
        // the save. The save runs before the start LiveData is posted.
        if (type == 1) {
            // 返回信息中包含有thpinfo信息
            if (data != null && data.thpinfo != null) {
                // 保存下来
                viewModel.thpInfo = data.thpinfo
            }
        }
        when(type) {
            1 -> viewModel.unionPayCheckLiveData.postValue(Resource.success(data))
            2 -> {
                viewModel.unionPayPayLiveData.postValue(Resource.success(data))
                // Only the result call (type 2) also reports the UnionPay payment as finished
                // successfully.
                viewModel.onPayResult(2, "UNIONPAY")
            }
            3 -> viewModel.unionPayBindLiveData.postValue(Resource.success(data))
        }
    }
}
