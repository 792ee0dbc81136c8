/*
 * Emails the receipt for one order and reports the outcome through result. getOrderReceipt packs
 * the email, order number and method into HttpParams and posts them. A ViewModelCallback forwards
 * each request stage to the matching CallbackBuilder lambda, and only onSuccess and onFailure are
 * set, so observers get no loading state, just one success or error per call.
 */
package com.zenrelor.profile.ui.order

import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.model.Resource
import app.live.util.LiveDataUtils

class OrderReceiptViewModel : BaseViewModel() {

    /**
     * On success this holds the email the receipt was sent to, not anything read from the
     * response.
     */
    val result = MutableLiveData<Resource<String>>()

    fun getOrderReceipt(email: String, orderSN: String, method: Int) {
        val params = HttpParams()
        params.put("email", email)
        params.put("order_sn", orderSN)
        // The numeric method is sent as its decimal string, so 2 goes out as "2".
        params.put("method", method.toString())

        val builder = CallbackBuilder<Any>().apply {
            // The response body is ignored and the caller's email is echoed back, so the UI can
            // name the recipient.
            onSuccess {
                LiveDataUtils.setValueSafely(result, Resource.success(email))
            }

            onFailure { e ->
                LiveDataUtils.setValueSafely(result, Resource.error(e.message, e.code))
            }
        }

        addDisposable(
            HttpRequests.post(
                url = "v4/order/send-receipt",
                params = params,
                callback = object : ViewModelCallback<Any>(this@OrderReceiptViewModel) {
                    override fun onSuccess(result: Any) {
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

                    override fun onStart() {
                        super.onStart()
                        builder.onStartFunc.invoke()
                    }

                }
            )
        )
    }

}
