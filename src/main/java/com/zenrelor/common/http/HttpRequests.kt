/*
 * Wraps a global HTTP client. init configures it once with the base URL, a Gson disk cache,
 * timeouts, SignInterceptor and Gson conversion. post and get then build per-request calls on that
 * client, run them with an ApiCallback, and return a Disposable the caller can dispose to stop the
 * request.
 */
package com.zenrelor.common.http

import android.app.Application
import com.zenrelor.common.http.callabck.ApiCallback
import com.zenrelor.http.IFreeHttp
import com.zenrelor.http.cache.converter.GsonDiskConverter
import com.zenrelor.http.cache.model.CacheMode
import com.zenrelor.http.model.HttpParams
import io.reactivex.disposables.Disposable
import retrofit2.converter.gson.GsonConverterFactory
import app.signing.SignInterceptor

object HttpRequests {
    private fun configure(application: Application, isDebug: Boolean) {
        IFreeHttp.init(application)
        // The cache is capped at 200 MiB (200 * 1024 * 1024 bytes) and the connect, write and read
        // timeouts are 60 000 each. A retry count of 0 means a failed call is not retried.
        IFreeHttp.getInstance().setBaseUrl(ApiConfig.getBaseUrl())
            .setCacheDiskConverter(GsonDiskConverter())
            .setCacheMaxSize(200 * 1024 * 1024)
            .setCacheVersion(1)
            .setConnectTimeout(60 * 1000)
            .setWriteTimeOut(60 * 1000)
            .setReadTimeOut(60 * 1000)
            .setRetryCount(0)
            .setRetryDelay(500)
            .addConverterFactory(GsonConverterFactory.create())
            .addInterceptor(SignInterceptor())
            .debug("APP_HTTP", isDebug)
    }


    fun <T> post(
        url: String,
        params: HttpParams? = null,
        callback: ApiCallback<T>,
        isCache: Boolean? = false,
        key: String? = url,
        cacheMode: CacheMode? = CacheMode.FIRSTREMOTE,
        cacheTime: Long = -1,
    ): Disposable {
        // Params are attached only when non-null. Caching applies only when isCache is exactly
        // true, so null behaves like false, and the cache key defaults to the URL.
        val request =
            IFreeHttp.post(url).let { if (params != null) it.params(params) else it }
                .let {
                    if (isCache == true) it.cacheMode(cacheMode).cacheKey(key).cacheTime(cacheTime)
                    else it
                }
        return request.execute(callback)
    }

    fun <T> get(
        url: String,
        params: HttpParams? = null,
        callback: ApiCallback<T>,
        isCache: Boolean? = false,
        key: String? = url,
        cacheMode: CacheMode? = CacheMode.FIRSTREMOTE,
        cacheTime: Long = -1,
        timeout: Long? = -1,
    ): Disposable {
        val request =
            IFreeHttp.get(url).let { if (params != null) it.params(params) else it }
                .let {
                    if (isCache == true) it.cacheMode(cacheMode).cacheKey(key).cacheTime(cacheTime)
                    else it
                }.let {
                    // timeout is given in seconds
                    if (timeout != null && timeout != -1L) it.connectTimeout((timeout * 1000))
                        .readTimeOut((timeout * 1000))
                        .writeTimeOut(timeout * 1000) else it
                }
        return request.execute(callback)
    }

    fun init(application: Application, isDebug: Boolean) {
        configure(application, isDebug)
    }
}
