/*
 * Runs a set of home-screen network requests on Dispatchers.IO and turns each outcome into a
 * Resource, so callers never see an exception. Every method follows one path: call a service
 * method, catch any Exception and keep only its message, then branch on whether the value is an
 * ApiResult. An ApiResult whose isOk() is true becomes Resource.success of the formatted data;
 * otherwise Resource.error carries msg, error and the formatted data. Most calls share one lazily
 * created CommonApi, while reverse geocoding builds an ApiService per call. The methods need no
 * particular call order.
 */
package com.zenrelor.home.server

import app.api.ApiService
import app.home.bean.HomeCountryCityDataBean
import app.home.bean.HomeCountryDataBean
import app.home.bean.HomeCurrentLocationExchangeRateInfoBean
import app.home.bean.HomeCurrentLocationTimezoneBean
import app.home.bean.HomeExchangeRateBean
import app.home.bean.HomeTimezoneDataBean
import app.model.Resource
import com.zenrelor.common.bean.ReverseGenCodingBean
import com.zenrelor.common.http.CoroutineHttpHelper
import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.http.model.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeApiRepository {

    /**
     * Created on first access and then reused by every method except getReverseGeoCodingInfo;
     * Kotlin's default lazy mode synchronizes that first creation across threads.
     */
    private val apiServer: CommonApi by lazy {
        CoroutineHttpHelper.create(CommonApi::class.java)
    }

    /**
     * Suspends the caller while the request runs on Dispatchers.IO, so it can be called from the
     * main thread; the Resource returned is the last expression of the withContext block.
     */
    suspend fun getAllTimezones(pageTag: String) : Resource<HomeTimezoneDataBean> {
        return (
            withContext(Dispatchers.IO) {
                // a failed request yields the exception's message instead of an ApiResult
                val apiResult: Any? = try {
                    apiServer.getAllTimezone(pageTag)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Only the message survives, and it may be null, in which case the error
                    // Resource below is built from null.
                    e.message
                }
                // Anything that is not an ApiResult (a String message or null) falls to the else
                // branch, where the safe cast yields null instead of throwing for non-String
                // values.
                if (apiResult is ApiResult<*>) {
                    // A response that arrives but is not ok still passes its data through
                    // DayFormatter.format, so an error Resource can carry a payload alongside msg
                    // and error.
                    if (apiResult.isOk()) Resource.success(DayFormatter.cast(apiResult.data)) else Resource.error(apiResult.msg, apiResult.error, DayFormatter.cast(apiResult.data))
                } else Resource.error(apiResult as? String)
            }
        )
    }

    /**
     * Same flow as getAllTimezoneData, differing only in the service method and result type;
     * pageTag is forwarded unchanged.
     */
    suspend fun getExchangeRates(pageTag: String) : Resource<HomeExchangeRateBean> {
        return (
            withContext(Dispatchers.IO) {
                val apiResult: Any? = try {
                    apiServer.getAllExchangeRate(pageTag)
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message
                }
                if (apiResult is ApiResult<*>) {
                    if (apiResult.isOk()) Resource.success(DayFormatter.cast(apiResult.data)) else Resource.error(apiResult.msg, apiResult.error, DayFormatter.cast(apiResult.data))
                } else Resource.error(apiResult as? String)
            }
        )
    }

    /**
     * lat and lon are passed as strings without parsing; lang is optional and forwarded as given.
     */
    suspend fun reverseGenCode(lat: String, lon: String, lang: String = "") : Resource<ReverseGenCodingBean> {
        return (
            withContext(Dispatchers.IO) {
                val apiResult: Any? = try {
                    // Creates a new ApiService through CoroutineHttpHelper on every call instead
                    // of using apiServer, and does so on the IO thread.
                    CoroutineHttpHelper.create(ApiService::class.java).reverseGeocode(lat, lon, lang)
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message
                }
                if (apiResult is ApiResult<*>) {
                    if (apiResult.isOk()) Resource.success(DayFormatter.cast(apiResult.data)) else Resource.error(apiResult.msg, apiResult.error, DayFormatter.cast(apiResult.data))
                } else Resource.error(apiResult as? String)
            }
        )
    }

    /**
     * Takes the same coordinate strings as the geocoding call and maps the response exactly as the
     * other methods do.
     */
    suspend fun getCurrentLocationRate(lat: String, lon: String) : Resource<HomeCurrentLocationExchangeRateInfoBean> {
        return (
            withContext(Dispatchers.IO) {
                val apiResult: Any? = try {
                    apiServer.getCurrentLocationExchangeRateInfo(lat, lon)
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message
                }
                if (apiResult is ApiResult<*>) {
                    if (apiResult.isOk()) Resource.success(DayFormatter.cast(apiResult.data)) else Resource.error(apiResult.msg, apiResult.error, DayFormatter.cast(apiResult.data))
                } else Resource.error(apiResult as? String)
            }
        )
    }

    /**
     * An exception thrown by the request never propagates from here; it becomes Resource.error
     * with the exception's message.
     */
    suspend fun getCurrentLocationTimezone(lat: String, lon: String) : Resource<HomeCurrentLocationTimezoneBean> {
        return (
            withContext(Dispatchers.IO) {
                val apiResult: Any? = try {
                    apiServer.getCurrentLocationTimezone(lat, lon)
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message
                }
                if (apiResult is ApiResult<*>) {
                    if (apiResult.isOk()) Resource.success(DayFormatter.cast(apiResult.data)) else Resource.error(apiResult.msg, apiResult.error, DayFormatter.cast(apiResult.data))
                } else Resource.error(apiResult as? String)
            }
        )
    }

    suspend fun fetchCountryCityData(pageTag: String) :  Resource<HomeCountryCityDataBean> {
        return (
            withContext(Dispatchers.IO) {
                val apiResult: Any? = try {
                    apiServer.getAllCountryCity(pageTag)
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message
                }
                if (apiResult is ApiResult<*>) {
                    if (apiResult.isOk()) Resource.success(DayFormatter.cast(apiResult.data)) else Resource.error(apiResult.msg, apiResult.error, DayFormatter.cast(apiResult.data))
                } else Resource.error(apiResult as? String)
            }
            )
    }

    /**
     * None of these methods share a helper, so any change to the success or error mapping has to
     * be repeated in each one.
     */
    suspend fun fetchCountries(pageTag: String) : Resource<HomeCountryDataBean> {
        return (
                withContext(Dispatchers.IO) {
                    val apiResult: Any? = try {
                        apiServer.getAllCountry(pageTag)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message
                    }
                    if (apiResult is ApiResult<*>) {
                        if (apiResult.isOk()) Resource.success(DayFormatter.cast(apiResult.data)) else Resource.error(apiResult.msg, apiResult.error, DayFormatter.cast(apiResult.data))
                    } else Resource.error(apiResult as? String)
                }
                )
    }

}
