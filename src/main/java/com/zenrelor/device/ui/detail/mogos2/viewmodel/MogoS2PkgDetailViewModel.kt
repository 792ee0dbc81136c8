/*
 * Loads the state of a MogoS2 package detail screen and exposes it through four LiveData streams,
 * each carrying a Resource that is either success or error. Each request method builds a
 * CallbackBuilder that holds the LiveData updates, and the HTTP callback forwards its start,
 * success, failure and completion to that builder. Fetching the package in use can chain into the
 * residual request when its status is 4, reusing the order number that the first call returned.
 * Cancelling auto speed also sends an order update event and a Flutter notification when it
 * succeeds.
 */
package com.zenrelor.device.ui.detail.mogos2.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.bean.MifiStoreAutoServerBean
import com.zenrelor.common.bean.MogosCancelOrderBean
import com.zenrelor.common.event.UpdateMogos2OrderEvent
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.utils.CountryUtils
import com.zenrelor.device.bean.MogoS2ResidualBean
import com.zenrelor.device.bean.MogoS2UsingPkgBean
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.model.Resource
import org.greenrobot.eventbus.EventBus

class MogoS2PkgDetailViewModel(
) : BaseViewModel(){
    val usingPkgLiveData = MutableLiveData<Resource<MogoS2UsingPkgBean>>()
    val autoServiceLiveData  = MutableLiveData<Resource<MifiStoreAutoServerBean>>()
    val residualLiveData  = MutableLiveData<Resource<MogoS2ResidualBean>>()
    val cancelLiveData = MutableLiveData<Resource<MogosCancelOrderBean>>()
    private var residual : MogoS2ResidualBean? = null
    /**
     * Holds the last non-empty order number given to getOrderResidual. It starts empty, so a first
     * call with a null or empty argument sends an empty order_sn.
     */
    private var currentOrderSn = ""

    fun getCountryIso(): String {
        return CountryUtils.currentCountryIso()
    }

    fun refreshResidual(orderSn: String?) {
        val httpParams = HttpParams()
        // A null or empty argument keeps the previous order number, so the residual can be
        // refreshed without passing the number again.
        if (!orderSn.isNullOrEmpty()) {
            currentOrderSn = orderSn
        }
        httpParams.put("order_sn", currentOrderSn)
        val builder = CallbackBuilder<MogoS2ResidualBean>().apply {
            // Stores the result before posting it, so the cached residual matches what observers
            // receive.
            onSuccess {
                setResidual(it)
                residualLiveData.postValue(Resource.success(it))
            }
            onFailure {
                residualLiveData.postValue(Resource.error(msg = it.message))
            }
        }
        val disposable = HttpRequests.get("/v3/mogos2/order-residual",httpParams,object : SimpleApiCallback<MogoS2ResidualBean?>(){
            override fun onSuccess(result: MogoS2ResidualBean?) {
                builder.onSuccessFunc(result)
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc(e)
            }

            override fun onCompleted() {
                builder.onCompletedFunc()
            }

            override fun onStart() {
                builder.onStartFunc()
            }
        })
        addDisposable(disposable)
    }

    fun refresh(){
        val httpParams = HttpParams()
        val countryIso = getCountryIso()
        httpParams.put("country_iso", countryIso)
        // Posts loading before the request starts so observers can show progress; no other method
        // in this class posts a loading state.
        usingPkgLiveData.postValue(Resource.loading())
        val builder = CallbackBuilder<MogoS2UsingPkgBean>().apply {
            onSuccess {
               usingPkgLiveData.postValue(Resource.success(it))
                if (it?.status != null && it!!.status == 4){
                    refreshResidual(it.using_order?.order_sn?:"")
                }
            }
            onFailure {
               usingPkgLiveData.postValue(Resource.error(msg = it.message))
            }
        }
        val disposable = HttpRequests.get("/v3/mogos2/using-package",httpParams,object : SimpleApiCallback<MogoS2UsingPkgBean?>(){
            override fun onSuccess(result: MogoS2UsingPkgBean?) {
                builder.onSuccessFunc(result)
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc(e)
            }

            override fun onCompleted() {
                builder.onCompletedFunc()
            }

            override fun onStart() {
                builder.onStartFunc()
            }
        })
        addDisposable(disposable)
    }

    fun getAutoServiceDetail(){
        val httpParams = HttpParams()
        httpParams.put("device_type","2")
        val builder = CallbackBuilder<MifiStoreAutoServerBean>().apply {
            onSuccess {
                autoServiceLiveData.postValue(Resource.success(it))
            }
            onFailure {
                autoServiceLiveData.postValue(Resource.error(msg = it.message))
            }
        }
        val disposable = HttpRequests.post("/v3/mifi/automatic/status",httpParams,object : SimpleApiCallback<MifiStoreAutoServerBean?>(){
            override fun onSuccess(result: MifiStoreAutoServerBean?) {
                builder.onSuccessFunc(result)
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc(e)
            }

            override fun onCompleted() {
                builder.onCompletedFunc()
            }

            override fun onStart() {
                builder.onStartFunc()
            }
        })
        addDisposable(disposable)
    }


    fun cancelAutoSpeed(orderSn: String?){
        // Builds the parameters from a single key and value pair; orderSn is passed through as
        // given, including null.
        val httpParams = HttpParams(
            "order_sn",orderSn
        )
        val builder = CallbackBuilder<MogosCancelOrderBean>().apply {
            onSuccess {
                cancelLiveData.postValue(Resource.success(it))
                if (it != null){
                    EventBus.getDefault().post(UpdateMogos2OrderEvent())
                    val dtaMap = hashMapOf("notification_name" to "update_mogos2_order")
                    // The bridge receives a notification named update_mogos2_order; if getInstance
                    // returns null, nothing is sent.
                    MogoFlutterBridge.instance?.sendEvent("notification", dtaMap)
                }
            }
            onFailure {
                cancelLiveData.postValue(Resource.error(msg = it.message, code = it.code))
            }
        }
        // Uses a POST request and a ViewModelCallback tied to this view model.
        // Each override calls super first, so the base callback's handling runs before the
        // builder's.
        val disposable = HttpRequests.post("/v3/mogos2/cancel-auto-speed",httpParams,object : ViewModelCallback<MogosCancelOrderBean>(this){
            override fun onSuccess(result: MogosCancelOrderBean?) {
                builder.onSuccessFunc(result)
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                builder.onFailureFunc(e)
            }

            override fun onCompleted() {
                super.onCompleted()
                builder.onCompletedFunc()
            }

            override fun onStart() {
                super.onStart()
                builder.onStartFunc()
            }
        })
        addDisposable(disposable)
    }

    /**
     * Public, so the residual can also be set from outside; getOrderResidual sets it on every
     * successful response.
     */
    public fun setResidual(residual: MogoS2ResidualBean?){
        this.residual = residual
    }

}
