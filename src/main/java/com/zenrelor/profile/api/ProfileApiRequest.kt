/*
 * Wraps each ProfileApi call in a suspend function that switches to Dispatchers.IO, runs the
 * request and turns whatever comes back into a Resource. All four methods share one api instance
 * and the same three outcomes. An ok ApiResult becomes success, and a non-ok ApiResult becomes
 * error carrying msg, error and data. A thrown exception becomes error carrying only its message.
 * On both ApiResult paths the data goes through DayFormatter.cast before it is wrapped.
 */
package com.zenrelor.profile.api

import com.google.gson.JsonElement
import com.zenrelor.common.bean.AppLocationInfo
import com.zenrelor.common.http.CoroutineHttpHelper
import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.http.model.ApiResult
import com.zenrelor.profile.bean.ProfileFavoriteIGoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.Resource

class ProfileApiRequest {

    /**
     * Built once in init by CoroutineHttpHelper and reused by every request method, so one
     * ProfileApiRequest can serve any number of calls.
     */
    private val api: ProfileApi
    init {
        api = CoroutineHttpHelper.create(ProfileApi::class.java)
    }

    suspend fun requestFavoriteIGo(): Resource<List<ProfileFavoriteIGoBean>> {
        return withContext(Dispatchers.IO) {
            // a failed request yields the exception message instead of a result
            val response: Any? = try {
                api.getFavoriteIGo()
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            // Typing response as Any? lets one value hold either an ApiResult or the caught
            // message. The is-check separates them, so reaching the else branch means the request
            // threw.
            if (response is ApiResult<*>) {
                if (response.isOk) {
                    Resource.success(DayFormatter.cast(response.data))
                } else {
                    Resource.error(response.msg, response.error, DayFormatter.cast(response.data))
                }
            } else {
                // If the exception had no message, response is null, and the error Resource gets a
                // null message.
                Resource.error(response as? String)
            }
        }
    }

    /**
     * lat, lon and type are passed unchanged as query parameters of the location request.
     */
    suspend fun getCommonlyUsedLocationInfo(lat: Double, lon: Double, type: Int) :Resource<AppLocationInfo>{
        return withContext(Dispatchers.IO) {
            // a failed request yields the exception message instead of a result
            val response: Any? = try {
                api.getCommonlyUsedLocationInfo(lat, lon, type)
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            if (response is ApiResult<*>) {
                if (response.isOk) {
                    Resource.success(DayFormatter.cast(response.data))
                } else {
                    Resource.error(response.msg, response.error, DayFormatter.cast(response.data))
                }
            } else {
                Resource.error(response as? String)
            }
        }
    }

    suspend fun cancelAccount() : Resource<JsonElement?>{
        return withContext(Dispatchers.IO) {
            // a failed request yields the exception message instead of a result
            val response: Any? = try {
                api.cancelAccount()
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            if (response is ApiResult<*>) {
                if (response.isOk) {
                    Resource.success(DayFormatter.cast(response.data))
                } else {
                    Resource.error(response.msg, response.error, DayFormatter.cast(response.data))
                }
            } else {
                Resource.error(response as? String)
            }
        }
    }


    /**
     * id is sent as the collect_id form field, and on success the caller gets the String? data.
     */
    suspend fun cancelCollect(id : Int) : Resource<String?>{
        return withContext(Dispatchers.IO) {
            // a failed request yields the exception message instead of a result
            val response: Any? = try {
                api.cancelCollect(id)
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            if (response is ApiResult<*>) {
                if (response.isOk) {
                    Resource.success(DayFormatter.cast(response.data))
                } else {
                    Resource.error(response.msg, response.error, DayFormatter.cast(response.data))
                }
            } else {
                Resource.error(response as? String)
            }
        }
    }

}
