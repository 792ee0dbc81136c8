/*
 * Builds Retrofit service interfaces from one lazily made builder carrying ApiConfig's base URL;
 * each create() builds a fresh Retrofit.
 */
package com.zenrelor.common.http

import com.zenrelor.http.IFreeHttp
import retrofit2.Retrofit

object CoroutineHttpHelper {

    private val retrofitBuilder: Retrofit.Builder by lazy {
        IFreeHttp.getRetrofitBuilder()
            .baseUrl(ApiConfig.getBaseUrl())
    }

    fun <T> create(clazz: Class<T>): T {
        return retrofitBuilder.build().create(clazz)
    }
}
