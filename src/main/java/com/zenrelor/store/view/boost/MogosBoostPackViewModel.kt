/*
 * Fetches boost-pack data for one order and publishes each stage of the request as a Resource on
 * liveData. requestBoostPackData picks the endpoint from the type and registers loading, success
 * and error handlers on a CallbackBuilder. It then wraps those handlers in a SimpleApiCallback and
 * passes it to HttpRequests.get.
 */
package com.zenrelor.store.view.boost

import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.bean.MogosBoostPackBean
import app.model.Resource
import app.live.util.LiveDataUtils

internal class MogosBoostPackViewModel : BaseViewModel() {

    val liveData = MutableLiveData<Resource<MogosBoostPackBean>>()

    fun requestBoostPackData(type: Int, orderSn: String) {
        // Only type 5 uses the v4 mogos path. Type 6, or any other value, falls through to the v3
        // mifi path.
        val path = if (type == 5) "v4/mogos/speed-package" else "v3/mifi/speed-package"
        val httpParams = HttpParams("order_sn", orderSn)
        val builder = CallbackBuilder<MogosBoostPackBean>()
        builder.onStart {
            // Loading is published when the request starts, before any success or error value.
            LiveDataUtils.setValueSafely(liveData, Resource.loading())
        }
        builder.onSuccess { t ->
            LiveDataUtils.setValueSafely(liveData, Resource.success(t))
        }
        // Failures keep the exception's message and code, so observers can tell kinds of error
        // apart.
        builder.onFailure { e ->
            LiveDataUtils.setValueSafely(liveData, Resource.error(e.message, e.code))
        }
        // Forwards each request event to the handler registered on the builder
        val callback = object : SimpleApiCallback<MogosBoostPackBean>() {
            override fun onStart() {
                builder.onStartFunc.invoke()
            }

            override fun onSuccess(result: MogosBoostPackBean?) {
                builder.onSuccessFunc.invoke(result)
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc.invoke(e)
            }

            override fun onCompleted() {
                builder.onCompletedFunc.invoke()
            }
        }
        addDisposable(HttpRequests.get(path, httpParams, callback))
    }


}
