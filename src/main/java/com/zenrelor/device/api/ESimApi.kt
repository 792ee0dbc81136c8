/*
 * Declares the suspending Retrofit GET that DeviceApiRequest calls for eSIM data wrapped in
 * ApiResult.
 */
package com.zenrelor.device.api

import com.zenrelor.device.bean.DevicesUserESimDataBean
import com.zenrelor.http.model.ApiResult
import retrofit2.http.GET

interface ESimApi {

    /**
     *  获取用户eSIM数据
     */
    @GET("/v4/esim/data")
    suspend fun getESimData(): ApiResult<DevicesUserESimDataBean>

}
