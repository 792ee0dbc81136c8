/*
 * Submits a new or edited delivery address to the store API on an IO coroutine and reports the
 * outcome through updateResult. The HTTP response, or the message of any thrown exception, is
 * turned into a Resource and then handled back on the main thread. On success the server's
 * addressId is written into the caller's address object, which is then published. On error a toast
 * is shown and null is published, so observers must treat null as failure.
 */
package com.zenrelor.store.view.address.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.http.CoroutineHttpHelper
import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.http.model.ApiResult
import com.zenrelor.mogosdk.ext.setLiveValue
import com.zenrelor.mogosdk.ext.toast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.api.StoreApiService
import com.zenrelor.store.bean.StoreUpdateAddressResult
import com.zenrelor.store.bean.StoreUserAddress
import app.AppHolder
import app.model2.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 添加与更新收货地址的方法封装
 */
class StoreAddressEditViewModel : BaseViewModel() {

    // 更新后的地址信息
    val updateResult = MutableLiveData<StoreUserAddress?>()
    /**
     * 添加或更新用户的收货地址
     * @param map 提交的body请求
     */
    fun updateOrAddNewAddress(map: Map<String, String>, userAddress: StoreUserAddress) {
        viewModelScope.launch(Dispatchers.Main) {
            // The IO block evaluates to a Resource, and its status alone decides which branch runs
            // below.
            val result = withContext<Resource<StoreUpdateAddressResult>>(Dispatchers.IO) {
                val bean = CoroutineHttpHelper.create(StoreApiService::class.java)
                // 提交收货地址，请求异常时以异常信息作为结果
                val response: Any? = try {
                    bean.updateAddress(map)
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message
                }
                // Anything other than an ApiResult here is the caught exception's message, or null
                // if the exception had none; the cast below then gives a null message.
                if (response is ApiResult<*>) {
                    if (response.isOk) {
                        Resource.success(DayFormatter.convert(response.data))
                    } else {
                        Resource.error(response.msg, response.code.toString(), DayFormatter.convert(response.data))
                    }
                } else {
                    // 去除错误信息中的接口地址
                    Resource.error((response as? String)?.replace(ApiConfig.baseUrl, "", ignoreCase = true))
                }
            }
            when (result.status) {
                Status.SUCCESS   -> {
                    // 将返回的地址编号写回提交的地址
                    userAddress.addressId = result.data?.addressId
                    // The same userAddress instance the caller passed in is changed and published,
                    // not a copy of it.
                    updateResult.setLiveValue(userAddress)
                }
                Status.ERROR -> {
                    // result.message is either the server's msg or the exception text with baseUrl
                    // removed.
                    AppHolder.getApp().toast(result.message)
                    updateResult.setLiveValue(null)
                }
            }
        }
    }
}
