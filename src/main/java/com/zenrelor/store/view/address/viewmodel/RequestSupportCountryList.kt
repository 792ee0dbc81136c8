/*
 * Fetches the list of supported countries and wraps it in a Resource. An ok ApiResult becomes
 * success, and a failed one becomes error carrying its msg and its code converted with toString. A
 * caught exception becomes error carrying only the message.
 */
package com.zenrelor.store.view.address.viewmodel

import app.model.Resource
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.http.CoroutineHttpHelper
import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.http.model.ApiResult
import com.zenrelor.store.api.StoreApiService
import com.zenrelor.store.bean.StoreCountryBeanItem

suspend fun requestSupportCountryList(): Resource<List<StoreCountryBeanItem>> {
    val service = CoroutineHttpHelper.create(StoreApiService::class.java)
    val result = try {
        service.getCountries()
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
            // replace ignores case, so the error prefix is stripped whatever its letter case in
            // the message.
            Resource.error(msg = _msg)
        }
    }
}
