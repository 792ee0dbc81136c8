/*
 * Loads the current balance and submits top-up requests over HTTP, and exposes the outcomes as
 * LiveData for the activity to observe. Each request fills a CallbackBuilder with its actions,
 * then passes execute an anonymous callback that relays every lifecycle event to them. The top-up
 * callback also calls through to ViewModelCallback, while the balance request uses
 * SimpleApiCallback.
 */
package com.zenrelor.store.view.iglobal.topup

import androidx.lifecycle.MutableLiveData
import app.model.Resource
import com.google.gson.JsonObject
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.model.UserManager
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.bean.PurchaseResultBean
import app.live.util.LiveDataUtils

class IGlobalTopUpViewModel : BaseViewModel() {

    /**
     * Moves to loading and then to success or error for each top-up; the activity reacts only to
     * success and error.
     */
    val purchaseResult = MutableLiveData<Resource<PurchaseResultBean>>()

    /**
     * The activity prefixes this text with "USD", and "--" is the placeholder used while no figure
     * is known.
     */
    val balance = MutableLiveData<String>("--")

    fun getIGlobalInfo() {
        val builder = CallbackBuilder<JsonObject>()
        builder.onSuccess {
            it?.let {
                // A response without a balance key leaves the current text untouched, and failures
                // are ignored by the empty onFailure below.
                if (it.has("balance")) LiveDataUtils.setValueSafely(balance, it["balance"].asString)
            }
        }
        builder.onFailure { }
        // Forwards the request's lifecycle to the actions set on the builder
        addDisposable(HttpRequests.get("/v3/home/card/iglobal", null, object : SimpleApiCallback<JsonObject>() {
            override fun onStart() {
                builder.onStartFunc.invoke()
            }

            override fun onSuccess(result: JsonObject?) {
                builder.onSuccessFunc.invoke(result)
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc.invoke(e)
            }

            override fun onCompleted() {
                builder.onCompletedFunc.invoke()
            }
        }))
    }

    fun topUp(amount: Int) {
        // The amount is sent as its decimal string, so 15 becomes "15".
        val params = HttpParams("amount", amount.toString())
        val builder = CallbackBuilder<PurchaseResultBean>()
        builder.onStart { LiveDataUtils.setValueSafely(purchaseResult, Resource.loading()) }
        builder.onSuccess {
            it?.let {
                // The iPoint figure is updated before success is published. A null result
                // publishes nothing, so the activity never sees a success for it.
                UserManager.updateIPoint(it.user_ipoint)
                LiveDataUtils.setValueSafely(purchaseResult, Resource.success(it))
            }
        }
        // The error carries the exception's message and code, and the activity toasts the message.
        builder.onFailure { LiveDataUtils.setValueSafely(purchaseResult, Resource.error(it.message, it.code)) }
        // Forwards the request's lifecycle to the actions set on the builder
        addDisposable(HttpRequests.post("/v3/iglobal/topup", params, object : ViewModelCallback<PurchaseResultBean>(this@IGlobalTopUpViewModel) {
            override fun onStart() {
                super.onStart()
                builder.onStartFunc.invoke()
            }

            override fun onSuccess(result: PurchaseResultBean?) {
                builder.onSuccessFunc.invoke(result)
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                builder.onFailureFunc.invoke(e)
            }

            override fun onCompleted() {
                super.onCompleted()
                builder.onCompletedFunc.invoke()
            }
        }))
    }
}
