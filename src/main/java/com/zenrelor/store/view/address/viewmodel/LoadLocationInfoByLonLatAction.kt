/*
 * Reverse-geocodes a latitude and longitude on the IO dispatcher and wraps the outcome in a
 * Resource. It then updates the view model on the calling context. A success with an ISO code goes
 * to cacheLocation and is stored as JSON with a lifetime of 300. Any other outcome clears the
 * loading flag and raises the location error flag.
 */
package com.zenrelor.store.view.address.viewmodel

import android.content.Context
import app.api.ApiService
import app.AppHolder
import com.zenrelor.common.bean.ReverseGenCodingBean
import com.zenrelor.common.cache.FileCache
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.http.CoroutineHttpHelper
import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.common.utils.JsonHelper
import com.zenrelor.http.model.ApiResult
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.Resource

internal class LoadLocationInfoByLonLatAction(private val lat:String,private val lon:String,private val viewModel:StoreAddressEditViewModel,private val context: Context){

    suspend operator fun invoke(){
        val resource: Resource<ReverseGenCodingBean> = withContext(Dispatchers.IO) {
            val service = CoroutineHttpHelper.create(ApiService::class.java)
            // Any exception becomes its message, so res is either the API result or a nullable
            // String, which the when below separates.
            val res = try {
                val result = service.reverseGeocode(lat,lon,"en-us")
                result
            }catch (e:java.lang.Exception){
                e.printStackTrace()
                e.message
            }
            when (res) {
                is ApiResult<*> -> {
                    if(res.isOk()){
                        Resource.success(DayFormatter.cast(res.data))
                    }else{
                        // A non-OK API result still carries its message, code and formatted data
                        // into the error Resource.
                        Resource.error(res.msg, res.code.toString(),
                            DayFormatter.cast(res.data)
                        )
                    }
                }
                else -> Resource.error((res as? String)?.replace(ApiConfig.getBaseUrl(),"", ignoreCase = true))
            }
        }


        if (resource.status === Status.SUCCESS) {
            val data = resource.data
            val msg = resource.message
            // A success without data or with a blank ISO code counts as a failure, but no toast is
            // shown.
            if(data != null && !data.isoCode.isNullOrBlank()){
                viewModel.onReverseGenCodeLoaded(context,data)
                FileCache.getInstance(context).put("LocationReverseGenCodeCacheKey",JsonHelper.toJson(data),300)
            }else{
                viewModel.loading.setValue(false)
                viewModel._errorMessage.setValue(true to "")
            }
        }
        if (resource.status === Status.ERROR) {
            val msgStr = resource.message
            val code = resource.code
            val data = resource.data
            viewModel.loading.setValue(false)
            // The toast uses the application held by AppHolder, not the context passed in.
            AppHolder.context.showToast(msgStr)
            viewModel._errorMessage.setValue(true to "")
        }
    }
}
