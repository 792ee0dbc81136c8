/*
 * Queries the purchase result for an order and folds every outcome into a Resource: an OK
 * ApiResult becomes success, a non-OK one an error, and a thrown exception an error from its
 * message.
 */
package com.zenrelor.store.view.topup.pay

import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.http.CoroutineHttpHelper
import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.http.model.ApiResult
import com.zenrelor.store.api.StoreApiService
import com.zenrelor.store.bean.StorePurchaseResultBean
import app.model.Resource

/**
 * 购卡结果获取器
 */
internal object StoreBuyCardResultFetcher {

    suspend fun fetch(newOrderSn: String?): Resource<StorePurchaseResultBean> {
        val api = CoroutineHttpHelper.create(StoreApiService::class.java)
        return when (val data = try {
            // A null order number throws here and is caught, so it yields an error whose text is
            // the exception message, possibly null.
            api.getMogosCardOrder(newOrderSn!!)
        } catch (e: Exception) {
            e.printStackTrace()
            // The message, not the exception, becomes the when subject, which is why the else
            // branch casts it to String.
            e.message
        }) {
            is ApiResult<*> -> {

                if (data.isOk()) {
                    Resource.success(DayFormatter.cast<StorePurchaseResultBean>(data.data))
                } else {
                    // The code is passed as text, so a code of 1001 becomes "1001".
                    Resource.error(data.msg, "${data.code}", DayFormatter.cast<StorePurchaseResultBean>(data.data))
                }
            }
            else -> {
                // 去掉错误信息中的通用前缀
                Resource.error((data as? String)?.replace(ApiConfig.getBaseUrl(), "", true))
            }
        }
    }
}
