/*
 * Fetches the user's address list and folds every outcome into a Resource. An ok ApiResult becomes
 * success, and a failed one becomes error with its msg and its code as text. A thrown exception
 * becomes error with only its message. Both ApiResult branches pass the payload through
 * DayFormatter.format.
 */
package com.zenrelor.store.view.address.viewmodel

import app.model.Resource
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.http.CoroutineHttpHelper
import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.http.model.ApiResult
import com.zenrelor.store.api.StoreApiService
import com.zenrelor.store.bean.StoreUserAddress

suspend fun requestUserAddressList(): Resource<List<StoreUserAddress>> {
    val service = CoroutineHttpHelper.create(StoreApiService::class.java)
    // An Exception here is not rethrown; result then holds its message, which may be null.
    val result = try {
        service.getShippingAddresses()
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
            Resource.error(msg = _msg)
        }
    }
}
