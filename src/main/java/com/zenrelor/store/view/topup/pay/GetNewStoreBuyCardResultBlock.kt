/*
 * Runs the purchase-result fetch on the IO dispatcher, then posts a success payload to the view
 * model's purchase data or a message-and-code error to its error data.
 */
package com.zenrelor.store.view.topup.pay

import com.zenrelor.mogosdk.ui.state.Status
import app.model.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.zenrelor.mogosdk.ext.postAsync

/**
 * 查询购卡结果，并将结果或错误状态发布到 TopUpPayViewModel
 */
internal class GetNewStoreBuyCardResultBlock(
    private val newOrderSn: String?,
    private val model: TopUpPayViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val data = withContext(Dispatchers.IO) {
            StoreBuyCardResultFetcher.fetch(newOrderSn)
        }
        // Statuses other than SUCCESS and ERROR post nothing.
        if (data.status == Status.SUCCESS) {
            model.storePurchaseLiveData.postValue(data.data)
        }
        if (data.status == Status.ERROR) {
            // The error is rebuilt from message and code only, so any fetched data is dropped.
            model.topUpResultLiveData.postAsync(Resource.error(data.message, data.code))
        }
    }
}
