/*
 * Fetches the details of one order by its order number and publishes them through result.
 * requestOrderDetailData sends a GET request, and a SimpleApiCallback forwards each stage to the
 * CallbackBuilder lambdas. Those lambdas turn the stages into loading, success and error Resource
 * values.
 */
package com.zenrelor.profile.ui.order.ivoice

import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.bean.IVoiceNumberOrderDetailBean
import app.model.Resource
import app.live.util.LiveDataUtils

class IVoiceNumberOrderDetailViewModel : BaseViewModel() {

    /**
     * For each request, observers first get loading from onStart, then either the parsed bean or
     * the error's message and code.
     */
    val result = MutableLiveData<Resource<IVoiceNumberOrderDetailBean>>()

    fun requestOrderDetailData(orderSn: String) {
        val params = HttpParams("order_sn", orderSn)

        val builder = CallbackBuilder<IVoiceNumberOrderDetailBean>().apply {

            onStart {

                LiveDataUtils.setValueSafely(result, Resource.loading())
            }

            onSuccess {
                LiveDataUtils.setValueSafely(result, Resource.success(it))
            }

            onFailure { e ->
                LiveDataUtils.setValueSafely(result, Resource.error(e.message, e.code))
            }
        }

        addDisposable(
            HttpRequests.get(
                url = "v3/ivoice/order-details",
                params = params,
                callback = object : SimpleApiCallback<IVoiceNumberOrderDetailBean>() {
                    override fun onSuccess(result: IVoiceNumberOrderDetailBean) {
                        builder.onSuccessFunc.invoke(result)
                    }

                    override fun onFailure(e: ApiException) {
                        builder.onFailureFunc.invoke(e)
                    }

                    // No onCompleted lambda is set above, so completion puts nothing new into
                    // result.
                    override fun onCompleted() {
                        builder.onCompletedFunc.invoke()
                    }

                    override fun onStart() {
                        builder.onStartFunc.invoke()
                    }
                }


            )
        )
    }

}
