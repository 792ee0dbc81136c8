/*
 * Declares the Retrofit endpoints that back the home pickers. All six methods are suspend
 * functions returning an ApiResult wrapper, so they must be called from a coroutine, and the
 * caller unpacks success or failure. The four list endpoints take only page_tag. The two location
 * endpoints take latitude and longitude as strings.
 */
package com.zenrelor.home.server

import app.home.bean.HomeCountryCityDataBean
import app.home.bean.HomeCountryDataBean
import app.home.bean.HomeCurrentLocationExchangeRateInfoBean
import app.home.bean.HomeCurrentLocationTimezoneBean
import app.home.bean.HomeExchangeRateBean
import app.home.bean.HomeTimezoneDataBean
import com.zenrelor.http.model.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query

interface CommonApi {
    /**
     * 获取时区列表
     */
    @GET("v4/common/timezones")
    suspend fun getAllTimezone(@Query("page_tag") pageTag: String?): ApiResult<HomeTimezoneDataBean>

    /**
     * 获取币种列表
     */
    @GET("v4/common/exchange-rates")
    suspend fun getAllExchangeRate(@Query("page_tag") pageTag: String?): ApiResult<HomeExchangeRateBean>

    /**
     * 获取国家城市列表
     */
    @GET("v4/common/country-cities")
    suspend fun getAllCountryCity(@Query("page_tag") pageTag: String?): ApiResult<HomeCountryCityDataBean>

    /**
     * 获取国家列表
     */
    @GET("v4/common/country-list")
    suspend fun getAllCountry(@Query("page_tag") pageTag: String?): ApiResult<HomeCountryDataBean>

    /**
     *
     * 定位获取当前时区
     */
    @GET("v4/common/location/timezone")
    suspend fun getCurrentLocationTimezone(@Query("lat") lat: String?, @Query("lon") lon: String?): ApiResult<HomeCurrentLocationTimezoneBean>


    /**
     *
     * 定位获取当前币种
     */
    @GET("v4/common/location/exchange-rate")
    suspend fun getCurrentLocationExchangeRateInfo(@Query("lat") lat: String?, @Query("lon") lon: String?): ApiResult<HomeCurrentLocationExchangeRateInfoBean>

}
