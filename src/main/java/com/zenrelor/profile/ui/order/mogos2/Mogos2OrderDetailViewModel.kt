/*
 * Detail of a MogoS2 package order: loadDetail publishes loading, then success with the bean or
 * the error, through detail. cancelOrder and turnOffAutoBoost post their outcome to cancelResult
 * and turnOffResult; the screen reloads the detail after either succeeds.
 */
package com.zenrelor.profile.ui.order.mogos2

import androidx.lifecycle.MutableLiveData
import app.model.Resource
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.bean.Mogos2OrderDetailBean

class Mogos2OrderDetailViewModel : BaseViewModel() {

    val detail = MutableLiveData<Resource<Mogos2OrderDetailBean>>()
    val cancelResult = MutableLiveData<Resource<Any>>()
    val turnOffResult = MutableLiveData<Resource<Any>>()

    fun loadDetail(orderSn: String) {
        addDisposable(HttpRequests.post("v3/mogos2/order-details", HttpParams("order_sn", orderSn),
            object : SimpleApiCallback<Mogos2OrderDetailBean>() {
                override fun onStart() {
                    detail.postValue(Resource.loading())
                }

                override fun onSuccess(result: Mogos2OrderDetailBean?) {
                    detail.postValue(Resource.success(result))
                }

                override fun onFailure(e: ApiException) {
                    detail.postValue(Resource.error(e.message, e.code))
                }
            }))
    }

    fun cancelOrder(orderSn: String) {
        addDisposable(HttpRequests.post("/v3/mogos2/cancel", HttpParams("order_sn", orderSn),
            resultCallback(cancelResult)))
    }

    /** Turns off the order's automatic boost (the same endpoint the device page uses). */
    fun turnOffAutoBoost(orderSn: String) {
        addDisposable(HttpRequests.post("/v3/mogos2/cancel-auto-speed", HttpParams("order_sn", orderSn),
            resultCallback(turnOffResult)))
    }

    private fun resultCallback(target: MutableLiveData<Resource<Any>>) =
        object : SimpleApiCallback<Any>() {
            override fun onSuccess(result: Any?) {
                target.postValue(Resource.success(result))
            }

            override fun onFailure(e: ApiException) {
                target.postValue(Resource.error(e.message, e.code))
            }
        }
}
