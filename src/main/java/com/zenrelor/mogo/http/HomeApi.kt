/*
 * Declares the Retrofit GET request that fetches the home module configuration list, wrapped in
 * ApiResult.
 */
package com.zenrelor.mogo.http

import com.zenrelor.http.model.ApiResult
import com.zenrelor.mogo.bean.HomeModuleConfigBean
import retrofit2.http.GET

interface HomeApi {
    /**
     * 首页模块配置
     */
    @GET("/v4/module-config")
    suspend fun getModuleConfig(): ApiResult<List<HomeModuleConfigBean>>
}
