/*
 * Fetches the home module configuration through the HomeApi proxy from BaseHttpFactory and turns
 * every outcome into one Resource. A thrown exception becomes a failure that
 * carries its message. A returned ApiResult becomes success or error, depending on its isOk flag.
 */
package com.zenrelor.mogo.http

import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.core.mvvm.view.http.BaseHttpFactory
import com.zenrelor.http.model.ApiResult
import com.zenrelor.mogo.bean.HomeModuleConfigBean
import app.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeApiFactory: BaseHttpFactory<HomeApi>(HomeApi::class.java) {

    /**
     * 模块配置
     */
    suspend fun getHomeModuleConfig():
            Resource<List<HomeModuleConfigBean>?> {
        // Suspends the caller while both the network call and the mapping run on the IO
        // dispatcher.
        return withContext(Dispatchers.IO) {
            // On failure the result holds the exception message instead of an ApiResult
            val result: Any? = try {
                api.getModuleConfig()
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            if(result is ApiResult<*>){
                if (result.isOk) {
                    Resource.Factory.success(DayFormatter.cast(result.data))
                } else {
                    // A reply that is not ok still passes on its msg, its error and its converted
                    // data.
                    Resource.Factory.error<List<HomeModuleConfigBean>?>(
                        result.msg,
                        result.error,
                        DayFormatter.cast(
                            result.data
                        )
                    )
                }
            }else{
                // Reached only when the call threw. An exception with a null message gives a
                // failure with null.
                Resource.Factory.error<List<HomeModuleConfigBean>?>(
                    result as? String?)
            }
        }
    }

}
