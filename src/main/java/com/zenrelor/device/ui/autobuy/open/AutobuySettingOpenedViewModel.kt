/*
 * Loads the auto-renewal package and MiFi auto-order details, and cancels auto-renewal
 * subscriptions over HTTP, putting each outcome into LiveData fields that the UI observes. Each
 * method builds its HttpParams and puts its success and failure handling in a CallbackBuilder. It
 * then passes an anonymous ViewModelCallback to subscribe, which runs the base class hook first
 * and then forwards to the builder. Outcomes are wrapped in Resource, so observers can tell
 * success from error. The three requests share no state, and each field holds whatever its own
 * request last reported.
 */
package com.zenrelor.device.ui.autobuy.open

import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.bean.MifiAutoOrderDetailBean
import com.zenrelor.common.bean.MogosPackageBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.utils.CountryUtils
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.model.Resource
import app.live.util.LiveDataUtils

class AutobuySettingOpenedViewModel: BaseViewModel() {


    /**
     * Set only when a using-package response arrives with a body, so it keeps its earlier value
     * after a failure or an empty body.
     */
    val autoPackage: MutableLiveData<MogosPackageBean.AutoPackage> = MutableLiveData()

    /**
     * Success carries no payload; observers read the package itself from autoPackage. An error
     * carries both the message and the code.
     */
    val usingPackageResult: MutableLiveData<Resource<Any>> = MutableLiveData()

    fun getAutoOrderDetail(iccid: String) {
        val params: HttpParams = HttpParams().apply {
            put("iccid", iccid)
            put("iso_code", CountryUtils.currentCountryIso())
        }
        val callback: CallbackBuilder<MogosPackageBean> = CallbackBuilder<MogosPackageBean>().apply {
            onSuccess {
                it?.run {
                    LiveDataUtils.setValueSafely(autoPackage, this.auto_package)
                }
                LiveDataUtils.setValueSafely(usingPackageResult, Resource.success())
            }
            onFailure {
                LiveDataUtils.setValueSafely(usingPackageResult, Resource.error(it.message, it.code))
            }
        }
        // Each override calls super before forwarding, so the base ViewModelCallback handles
        // start, completion and failure before the builder's handlers run.
        addDisposable(HttpRequests.post("/v3/mogos/using-package", params, object : ViewModelCallback<MogosPackageBean>(this) {
            override fun onStart() {
                super.onStart()
                callback.onStartFunc.invoke()
            }

            override fun onCompleted() {
                super.onCompleted()
                callback.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                callback.onFailureFunc.invoke(e)
            }

            override fun onSuccess(result: MogosPackageBean?) {
                callback.onSuccessFunc.invoke(result)
            }
        }))
    }

    /**
     * A success wraps the response body, which may be null. Unlike usingPackageResult, an error
     * here carries only the message, with no code.
     */
    val mifiAutoOrderDetail: MutableLiveData<Resource<MifiAutoOrderDetailBean>> = MutableLiveData()

    fun getMifiAutoOrderDetail(orderId: String) {
        val params: HttpParams = HttpParams().apply {
            put("auto_order_id", orderId)
        }
        val callback: CallbackBuilder<MifiAutoOrderDetailBean> = CallbackBuilder<MifiAutoOrderDetailBean>().apply {
            onSuccess {
                mifiAutoOrderDetail.postValue(Resource.success(it))
            }
            onFailure {
                mifiAutoOrderDetail.postValue(Resource.error(it.message))
            }
        }
        addDisposable(HttpRequests.post("/v3/mifi/automatic/order-detail", params, object : ViewModelCallback<MifiAutoOrderDetailBean>(this) {
            override fun onStart() {
                super.onStart()
                callback.onStartFunc.invoke()
            }

            override fun onCompleted() {
                super.onCompleted()
                callback.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                callback.onFailureFunc.invoke(e)
            }

            override fun onSuccess(result: MifiAutoOrderDetailBean?) {
                callback.onSuccessFunc.invoke(result)
            }
        }))
    }

    val unsubscribeResult: MutableLiveData<Resource<Any>> = MutableLiveData()

    fun unSubscribe(reason: String?, otherReason: String?, mifiOrderId: String?) {
        val params: HttpParams = HttpParams().apply {
            // Null reasons are sent as empty strings, so both reason keys are present in every
            // unsubscribe request.
            put("unsubscribe_reason", reason ?: "")
            put("unsubscribe_reason_other", otherReason ?: "")
        }

        // MiFi orders are unsubscribed through their own endpoint
        val url: String
        // For example, a mifiOrderId of "42" goes to the MiFi endpoint with auto_order_id=42. A
        // null id goes to the general endpoint and sends no order id.
        if (mifiOrderId != null) {
            url = "/v3/mifi/automatic/unsubscribe"
            params.put("auto_order_id", mifiOrderId)
        } else {
            url = "/v3/automatic/unsubscribe"
        }
        val callback: CallbackBuilder<Any> = CallbackBuilder<Any>().apply {
            onSuccess {
                unsubscribeResult.postValue(Resource.success())
            }
            onFailure {
                unsubscribeResult.postValue(Resource.error(it.message))
            }
        }
        addDisposable(HttpRequests.post(url, params, object : ViewModelCallback<Any>(this) {
            override fun onStart() {
                super.onStart()
                callback.onStartFunc.invoke()
            }

            override fun onCompleted() {
                super.onCompleted()
                callback.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                callback.onFailureFunc.invoke(e)
            }

            // The response body is ignored, and success is posted as an empty Resource.
            override fun onSuccess(result: Any?) {
                callback.onSuccessFunc.invoke(result)
            }
        }))
    }

}
