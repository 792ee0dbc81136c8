/*
 * Declares Retrofit endpoints for the favorite list, commonly used location, account cancel and
 * collection cancel. Each is a suspend call whose body is parsed into an ApiResult envelope.
 */
package com.zenrelor.profile.api

import com.google.gson.JsonElement
import com.zenrelor.common.bean.AppLocationInfo
import com.zenrelor.http.model.ApiResult
import com.zenrelor.profile.bean.ProfileFavoriteIGoBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ProfileApi {
    //获取igo列表
    @GET("v4/collection/igo")
    suspend fun getFavoriteIGo(): ApiResult<List<ProfileFavoriteIGoBean>>

    //获取常用定位信息
    @GET("v3/home/location")
    suspend fun getCommonlyUsedLocationInfo(@Query("lat") lat: Double,@Query("lon") lon: Double, @Query("type")type: Int) : ApiResult<AppLocationInfo>

    @POST("v4/users/account-cancel")
    suspend fun cancelAccount() : ApiResult<JsonElement?>

    /**
     * FormUrlEncoded is required for the Field parameter, so the id goes in a form body rather
     * than the URL.
     */
    @POST("v3/im/collection-cancel")
    @FormUrlEncoded
    suspend fun cancelCollect(@Field("collect_id") collectId : Int) : ApiResult<String?>

}
