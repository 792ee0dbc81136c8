/*
 * Loads and cancels one order for the detail screen, switching between the mogos and mifi
 * endpoints with `isMogos`. Each request is registered through `addDisposable`, and its callback
 * publishes a loading, success or error `Resource` into a LiveData that the screen observes. A
 * successful cancel also stores the returned ipoint value and posts event-bus and Flutter
 * notifications so that other order views refresh. The detail should be loaded before cancelling,
 * because the mogos refresh reads the device number from the stored detail.
 */
package com.zenrelor.profile.ui.order.mogos

import androidx.lifecycle.MutableLiveData
import app.appsettings.EventBusHelper
import app.model.Resource
import com.zenrelor.common.bean.MogosCancelOrderBean
import com.zenrelor.common.event.OrderCancelEvent
import com.zenrelor.common.event.UpdateMogos1OrderEvent
import com.zenrelor.common.event.UpdateMogosOrderEvent
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.model.UserManager
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.bean.MogosOrderDetailBean
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.currentValue

/**
 * mogos/mifi订单详情
 */
class MogosOrderDetailViewModel : BaseViewModel() {
    /**
     * Holds the latest detail state; `cancelOrder` also reads the device number back from it.
     */
    val detailLiveData = MutableLiveData<Resource<MogosOrderDetailBean>>()
    /**
     * Its success data is the cast `MogosCancelOrderBean`, or null when the result is another
     * type.
     */
    val cancelLiveData = MutableLiveData<Resource<Any>>()
    /**
     * Set this before calling either request; it picks the URL set and the event type for both.
     */
    var isMogos = true

    /**
     * 取消订单
     */
    fun cancelOrder(orderSn: String) {
        val url = if (isMogos) {
            "/v3/mogos/cancel"
        } else {
            "/v3/mifi/cancel"
        }
        addDisposable(
                HttpRequests.post(url,
                        HttpParams("order_sn", orderSn),
                        object : ViewModelCallback<MogosCancelOrderBean?>(this) {

                            override fun onSuccess(result: MogosCancelOrderBean?) {
                                // A result that is not a `MogosCancelOrderBean` still counts as
                                // success, with null data, and then skips the ipoint and
                                // cancel-event steps below.
                                LiveDataUtils.setValueSafely(cancelLiveData, Resource.success(result as? MogosCancelOrderBean))
                                (result as? MogosCancelOrderBean)?.let {
                                    // The ipoint is only written when `user_ipoint` is present; a
                                    // null value leaves the stored user value unchanged.
                                    it.user_ipoint?.toInt().also { it?.also { UserManager.updateIPoint(it) } }
                                    // The second argument is 1 for mogos and 2 for mifi.
                                    EventBusHelper.post((OrderCancelEvent(orderSn, if (isMogos) 1 else 2, 1, "")))
                                }
                                if (isMogos) {
                                    // If no detail has loaded yet, or it has no `deviceNumber`,
                                    // neither the mogos event nor the Flutter notification is
                                    // sent.
                                    detailLiveData.currentValue()?.data?.deviceNumber?.also {
                                        EventBusHelper.post(UpdateMogosOrderEvent(it))
                                        val map = hashMapOf("notification_name" to "update_mogos_order")
                                        // The Flutter side is notified through a map with the
                                        // `notification_name` key, sent on the "notification"
                                        // channel.
                                        MogoFlutterBridge.instance?.sendEvent("notification", map)
                                    }
                                } else {
                                    // The mifi refresh needs no device number, so it always fires
                                    // after a successful cancel.
                                    EventBusHelper.post(UpdateMogos1OrderEvent())
                                    val map = hashMapOf("notification_name" to "update_mogos1_order")
                                    MogoFlutterBridge.instance?.sendEvent("notification", map)
                                }
                            }

                            override fun onFailure(e: ApiException) {
                                // The base callback's failure handling runs before the error is
                                // published.
                                super.onFailure(e)
                                LiveDataUtils.setValueSafely(cancelLiveData, Resource.error(e.message, e.code))
                            }

                        }))
    }

    /**
     * 获取订单
     */
    fun requestOrderDetailData(orderSn: String) {
        // These paths have no leading slash, unlike the cancel paths.
        val url = if (isMogos) {
            "v3/mogos/order-details"
        } else {
            "v3/mifi/order-details"
        }
        addDisposable(HttpRequests.post(url,
                HttpParams("order_sn", orderSn),
                object : SimpleApiCallback<MogosOrderDetailBean?>() {
                    override fun onStart() {
                        // Loading is published only here, so the detail screen sees loading, then
                        // success or error.
                        LiveDataUtils.setValueSafely(detailLiveData, Resource.loading())
                    }

                    override fun onSuccess(result: MogosOrderDetailBean?) {
                        // An unexpected result type gives success with null data, not an error.
                        LiveDataUtils.setValueSafely(detailLiveData, Resource.success(result as? MogosOrderDetailBean))
                    }

                    override fun onFailure(e: ApiException) {
                        LiveDataUtils.setValueSafely(detailLiveData, Resource.error(e.message, e.code))
                    }
                }))
    }


}
