/*
 * Holds the saved payment method list and exposes the load and delete requests as LiveData states
 * for the activity. Each request builds a CallbackBuilder of lambdas and an anonymous HTTP
 * callback that forwards start, success, failure and completion to them. The request is then
 * handed to execute. A successful load replaces the list, and a successful delete trims it.
 */
package com.zenrelor.profile.ui.payment

import androidx.lifecycle.MutableLiveData
import app.model.Resource
import com.zenrelor.common.bean.SavedPaymentMethodBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.live.util.LiveDataUtils

class PaymentMethodViewModel : BaseViewModel() {

    /**
     * Shared with the activity's adapter, which displays this list. The activity also appends to
     * it.
     */
    val paymentMethods = arrayListOf<SavedPaymentMethodBean>()

    val listState = MutableLiveData<Resource<Any>>()

    /**
     * 删除支付方式-数据状态
     */
    val deleteState = MutableLiveData<Resource<Any>>()

    /**
     * 查询支付方式
     */
    fun loadPaymentMethods() {
        val callback = CallbackBuilder<ArrayList<SavedPaymentMethodBean>>().apply {
            onStart {
                LiveDataUtils.setValueSafely(listState, Resource.Factory.loading())
            }
            // A null result counts as an empty list. The list is cleared before refilling, so
            // entries from earlier loads or local additions do not survive.
            onSuccess { methods ->
                paymentMethods.clear()
                paymentMethods.addAll(methods ?: arrayListOf())
                LiveDataUtils.setValueSafely(listState, Resource.Factory.success())
            }
            // The error carries the exception's message and code, and the activity shows it as the
            // error view.
            onFailure { exception ->
                LiveDataUtils.setValueSafely(listState, Resource.Factory.error(exception.message, exception.code))
            }
        }
        HttpRequests.get("v3/pay/custom", null, object : SimpleApiCallback<ArrayList<SavedPaymentMethodBean>>() {
            override fun onCompleted() {
                callback.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                callback.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                callback.onStartFunc.invoke()
            }

            override fun onSuccess(result: ArrayList<SavedPaymentMethodBean>?) {
                callback.onSuccessFunc.invoke(result)
            }
        }).also {
            addDisposable(it)
        }
    }

    /**
     * 删除支付方式
     */
    fun deletePaymentMethod(customerId: String) {
        val params = HttpParams("customer_id", customerId)
        val callback = CallbackBuilder<Any>().apply {
            // Success is signalled before the local entry is removed. Only the first entry with
            // the same customer_id is dropped, and nothing changes if none matches.
            onSuccess { result: Any? ->
                LiveDataUtils.setValueSafely(deleteState, Resource.Factory.success())

                val it = paymentMethods.find {
                    it?.customer_id == customerId
                }
                if (it != null) {
                    paymentMethods.remove(it)
                }
            }
            onFailure { exception ->
                LiveDataUtils.setValueSafely(deleteState, Resource.Factory.error(exception.message, exception.code))
            }
        }
        // Start, failure and completion go to the ViewModelCallback base as well as to the
        // builder, while success goes only to the builder.
        HttpRequests.post("v3/pay/delCustom", params, object : ViewModelCallback<Any>(this) {
            override fun onCompleted() {
                super.onCompleted()
                callback.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                callback.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                super.onStart()
                callback.onStartFunc.invoke()
            }

            override fun onSuccess(result: Any?) {
                callback.onSuccessFunc.invoke(result)
            }
        }).also {
            addDisposable(it)
        }
    }
}
