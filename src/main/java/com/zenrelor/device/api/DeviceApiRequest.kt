/*
 * Fetches the user's eSIM data on the IO dispatcher through the ESimApi service that
 * BaseHttpFactory supplies, and turns either the ApiResult or a thrown exception into an
 * Resource success or error. DayFormatter.cast is applied to the payload on both
 * the success and the server-error paths.
 */
package com.zenrelor.device.api

import app.model.Resource
import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.core.mvvm.view.http.BaseHttpFactory
import com.zenrelor.device.bean.DevicesUserESimDataBean
import com.zenrelor.http.model.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 网络相关的接口请求
 */
class DeviceApiRequest : BaseHttpFactory<ESimApi>(ESimApi::class.java){
    /**
     * 获取用户eSIM数据
     */
    suspend fun getMyESimList(): Resource<DevicesUserESimDataBean> = withContext(Dispatchers.IO) {
        // 请求异常时以异常信息作为结果
        val response: Any? = try {
            api.getESimData()
        } catch (e: Exception) {
            e.printStackTrace()
            // A thrown exception becomes its message, so the non-ApiResult branch below receives a
            // String or null.
            e.message
        }
        return@withContext if (response is ApiResult<*>) {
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
