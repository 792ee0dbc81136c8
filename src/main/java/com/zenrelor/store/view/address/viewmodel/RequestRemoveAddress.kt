/*
 * Deletes one address by id and reports the outcome as a Resource<String>, using the same mapping
 * as the list request. An ok ApiResult becomes success, a failed ApiResult becomes error with msg
 * and code, and an exception becomes error with only its message.
 */
package com.zenrelor.store.view.address.viewmodel

import app.model.Resource
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.http.CoroutineHttpHelper
import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.http.model.ApiResult
import com.zenrelor.store.api.StoreApiService

suspend fun requestRemoveAddress(addressId: Int): Resource<String> {

    val service = CoroutineHttpHelper.create(StoreApiService::class.java)
    val result = try {
        service.deleteShippingAddress(addressId)
    } catch (e: Exception) {
        e.printStackTrace()
        e.message
    }

    return when (result) {
        is ApiResult<*> -> {
            if (result.isOk) {
                Resource.success(data = DayFormatter.cast(result.data))
            } else {
                Resource.error(msg = result.msg, code = result.code.toString(), data = DayFormatter.cast(result.data))
            }
        }
        else -> {
            // the exception message, without the API error prefix
            val _msg = (result as? String)?.replace(ApiConfig.getBaseUrl(), "", true)
            // If the exception had no message, result is null, the safe cast yields null and the
            // error carries no text.
            Resource.error(msg = _msg)
        }
    }
}
