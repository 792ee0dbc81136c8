/*
 * Loads the user's delivery address list from the store API and exposes it through three read-only
 * LiveData: addressList, error and loading. loadUserAddressList raises loading first, then fetches
 * on an IO coroutine and turns the response, or any exception message, into a Resource. Back on
 * the main thread both outcomes clear loading. Success publishes the list, and failure sets error.
 * error only ever receives true here, so after one failure it stays true.
 */
package com.zenrelor.store.view.address.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.http.CoroutineHttpHelper
import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.http.model.ApiResult
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.api.StoreApiService
import com.zenrelor.store.bean.StoreUserAddress
import app.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.live.util.LiveDataUtils

/**
 * 用户收货地址列表
 */
class StoreAddressListViewModel : BaseViewModel() {

    // 地址信息
    private  val  _addressList= MutableLiveData<List<StoreUserAddress>>()
    /**
     * Each public LiveData hides its mutable backing field, so only this ViewModel can write to
     * it.
     */
    val addressList: LiveData<List<StoreUserAddress>> = _addressList

    // 获取用户收货地址数据失败
    private val _error= MutableLiveData<Boolean>()
    val error : LiveData<Boolean> = _error

    // 进行页面跳转Loading提示
    private val _loading= MutableLiveData<Boolean>()
    override val loading = _loading

    /**
     * 拉去用户的收货地址列表
     */
    fun loadUserAddressList() {
        // This is set before the coroutine is launched, so loading is already true while the
        // request runs.
        LiveDataUtils.setValueSafely(_loading, true)

        viewModelScope.launch (Dispatchers.Main) {
            val result = withContext<Resource<List<StoreUserAddress>>>(Dispatchers.IO) {
                val bean = CoroutineHttpHelper.create(StoreApiService::class.java)
                // 请求用户的收货地址列表，请求异常时以异常信息作为结果
                val response: Any? = try {
                    bean.getShippingAddresses()
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message
                }
                // A response that is not an ApiResult is the caught exception's message, which may
                // be null.
                if (response is ApiResult<*>) {
                    if (response.isOk) {
                        Resource.success(DayFormatter.cast(response.data))
                    } else {
                        // A failure reported by the server still gives an ERROR Resource. Here
                        // only the status is used, so msg and code are dropped.
                        Resource.error(response.msg, response.code.toString(), DayFormatter.cast(response.data))
                    }
                } else {
                    // 去除错误信息中的接口地址
                    Resource.error((response as? String)?.replace(ApiConfig.getBaseUrl(), "", ignoreCase = true))
                }
            }
            when (result.status) {
                Status.SUCCESS   -> {
                    LiveDataUtils.setValueSafely(_loading, false)
                    // Whatever data the success Resource holds is published unchanged, with no
                    // empty-list check.
                    LiveDataUtils.setValueSafely(_addressList, result.data)
                }
                Status.ERROR -> {
                    LiveDataUtils.setValueSafely(_loading, false)
                    // No message is shown for the failure; observers only get the error flag.
                    LiveDataUtils.setValueSafely(_error, true)
                }
                else -> {}
            }
        }
    }
}
