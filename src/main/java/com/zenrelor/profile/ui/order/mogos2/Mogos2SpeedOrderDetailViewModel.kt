/*
 * Detail of a MogoS2 speed (add-on) order: loadDetail publishes loading, then success with the
 * bean or the error, through detailLiveData.
 */
package com.zenrelor.profile.ui.order.mogos2

import androidx.lifecycle.MutableLiveData
import app.model.Resource
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.bean.Mogos2SpeedOrderDetailBean

class Mogos2SpeedOrderDetailViewModel : BaseViewModel() {

    /**
     * Values are posted with postValue, so a callback on any thread can update it; observers see
     * loading, then success or error.
     */
    val detailLiveData = MutableLiveData<Resource<Mogos2SpeedOrderDetailBean>>()

    fun loadDetail(orderSn: String) {
        // The key here is speed_order_sn, not order_sn as in the package order detail request, and
        // the path has no leading slash.
        addDisposable(HttpRequests.post("v3/mogos2/speed/order-details", HttpParams("speed_order_sn", orderSn),
            object : SimpleApiCallback<Mogos2SpeedOrderDetailBean>() {
                // Published before the request runs, so the screen can show its loading state.
                override fun onStart() {
                    detailLiveData.postValue(Resource.loading())
                }

                override fun onSuccess(result: Mogos2SpeedOrderDetailBean?) {
                    detailLiveData.postValue(Resource.success(result))
                }

                // The error keeps both the server message and the code from ApiException for the
                // screen to show.
                override fun onFailure(e: ApiException) {
                    detailLiveData.postValue(Resource.error(e.message, e.code))
                }
            }))
    }
}
