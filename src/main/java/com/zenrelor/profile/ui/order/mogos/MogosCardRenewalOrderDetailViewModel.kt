/*
 * Fetches one renewal order's detail by posting its order number and publishes each stage as a
 * Resource in detailLiveData for the activity to render. Handlers for start, success and failure
 * are stored on a CallbackBuilder. An anonymous SimpleApiCallback forwards the HTTP layer's events
 * to those stored handlers, and the request's disposable is handed to addDisposable.
 */
package com.zenrelor.profile.ui.order.mogos

import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.bean.MogosRenewalOrderDetailBean
import app.model.Resource
import app.live.util.LiveDataUtils

class MogosCardRenewalOrderDetailViewModel : BaseViewModel() {

    val detailLiveData: MutableLiveData<Resource<MogosRenewalOrderDetailBean>> =
        MutableLiveData()

    /**
     * Each call posts loading first, then either success with the bean or error with the message
     * and code. Repeated calls, such as a reload, repeat that sequence on the same LiveData.
     */
    fun requestOrderDetailData(orderSn: String) {
        val params = HttpParams("order_sn", orderSn)
        val builder = CallbackBuilder<MogosRenewalOrderDetailBean>()
        builder.onStart {
            LiveDataUtils.setValueSafely(detailLiveData, Resource.loading())
        }
        builder.onSuccess {
            LiveDataUtils.setValueSafely(detailLiveData, Resource.success(it))
        }
        builder.onFailure {
            LiveDataUtils.setValueSafely(detailLiveData, Resource.error(it.message, it.code))
        }
        // forwards the request's lifecycle events to the handlers registered on the builder
        val callback = object : SimpleApiCallback<MogosRenewalOrderDetailBean>() {
            override fun onCompleted() {
                builder.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                builder.onStartFunc.invoke()
            }

            override fun onSuccess(result: MogosRenewalOrderDetailBean?) {
                builder.onSuccessFunc.invoke(result)
            }
        }
        // The path is relative, resolved by HttpRequests. The returned disposable is registered so
        // the request can be disposed along with this ViewModel.
        addDisposable(HttpRequests.post("v4/mogos/renewal/order-details", params, callback))
    }

}
