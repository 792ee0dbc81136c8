/*
 * Fetches a reverse-geocoded address for a latitude/longitude pair on the IO dispatcher and turns
 * the outcome into a Resource: success, a server-reported error, or a failure.
 */
package com.zenrelor.store.api

import app.api.ApiService
import com.zenrelor.common.bean.ReverseGenCodingBean
import com.zenrelor.common.http.CoroutineHttpHelper
import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.http.model.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model2.Resource

/**
 * Holds no state of its own, and each call asks CoroutineHttpHelper for a service.
 */
object StoreRepository {

    /**
     * 根据经纬度获取反向地理编码（逆地址）
     *      @param lat The location latitude for getting address.
     *      @param lon The location longitude for getting address.
     *      @param lang The lang.
     */
    suspend fun getReverseGeoCodingInfo(lat: String, lon: String, lang: String): Resource<ReverseGenCodingBean> =
        withContext(Dispatchers.IO) {
            // 请求失败时结果为异常信息
            val data: Any? = try {
                val field = CoroutineHttpHelper.create(ApiService::class.java)
                field.getReverseGeoCodingInfo(lat, lon, lang)
            } catch (e: Exception) {
                e.printStackTrace()
                // When the request throws, the exception message becomes the value, so data is an
                // ApiResult, a String message, or null if the exception had no message.
                e.message
            }
            when (data) {
                is ApiResult<*> -> {
                    val apiModel = data as ApiResult<ReverseGenCodingBean>
                    if (apiModel.isOk) {
                        Resource.success(DayFormatter.format(apiModel.data))
                    } else {
                        // A non-ok response still carries its msg, error code and formatted
                        // payload to the caller.
                        Resource.error(apiModel.msg, apiModel.error, DayFormatter.format(apiModel.data))
                    }
                }
                is String -> {
                    Resource.fail(data)
                }
                else -> {
                    // This branch is reached when the exception message was null.
                    Resource.fail(null)
                }
            }
        }

}
