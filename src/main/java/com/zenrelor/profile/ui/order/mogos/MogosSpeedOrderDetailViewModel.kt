/*
 * Loads the detail of a speed order and exposes its state as `Resource` values for the screen to
 * observe. `isMogos` picks a v4 mogos endpoint or a v3 mifi endpoint. The request is registered
 * through `addDisposable`, and its callback publishes loading, then success or error.
 */
package com.zenrelor.profile.ui.order.mogos

import androidx.lifecycle.MutableLiveData
import app.model.Resource
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.bean.MogosSpeedDetailBean
import app.live.util.LiveDataUtils

/**
 * mogos/mifi订单详情
 */
class MogosSpeedOrderDetailViewModel : BaseViewModel() {
    /**
     * Kept private and written only by the callback below.
     */
    private val detailLiveData = MutableLiveData<Resource<MogosSpeedDetailBean>>()
    /**
     * Points to the same object as `detailLiveData`, but its declared type is still
     * `MutableLiveData`.
     */
    val liveData = detailLiveData
    var isMogos = true

    /**
     * 获取订单
     */
    fun requestOrderDetailData(orderSn: String) {
        val url = if (isMogos) {
            "v4/mogos/speed/order-details"
        } else {
            "v3/mifi/speed/order-details"
        }
        addDisposable(HttpRequests.post(url,
                HttpParams("speed_order_sn", orderSn),
                object : SimpleApiCallback<MogosSpeedDetailBean?>() {
                    override fun onStart() {
                        LiveDataUtils.setValueSafely(detailLiveData, Resource.loading())
                    }

                    override fun onSuccess(result: MogosSpeedDetailBean?) {
                        // Data is null when the result is not a `MogosSpeedDetailBean`.
                        LiveDataUtils.setValueSafely(detailLiveData, Resource.success(result as? MogosSpeedDetailBean))
                    }

                    override fun onFailure(e: ApiException) {
                        LiveDataUtils.setValueSafely(detailLiveData, Resource.error(e.message, e.code))
                    }
                }))
    }


}
