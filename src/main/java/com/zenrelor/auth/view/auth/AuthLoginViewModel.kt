/*
 * Sends the app id and token as a POST to v3/auth/info and publishes the outcome through the
 * result LiveData that AuthLoginActivity observes. login builds the parameters and registers
 * success and failure actions on a CallbackBuilder. It then passes an anonymous ViewModelCallback
 * whose overrides forward each event to those actions. The request subscription is handed to
 * addDisposable.
 */
package com.zenrelor.auth.view.auth

import androidx.lifecycle.MutableLiveData
import com.zenrelor.auth.bean.AuthLoginResultBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.model.Resource
import app.live.util.LiveDataUtils

class AuthLoginViewModel : BaseViewModel() {


    /**
     * Holds either a success Resource with the parsed bean, which may be null, or an error
     * Resource with the exception's message and code.
     */
    val result = MutableLiveData<Resource<AuthLoginResultBean?>>()

    fun login(appId: String, token: String) {
        val requestBody = HttpParams("app_id", appId)
        requestBody.put("token", token)
        val builder = CallbackBuilder<AuthLoginResultBean?>()
        builder.onSuccess { bean ->
            LiveDataUtils.setValueSafely(result, Resource.success(bean))
        }
        builder.onFailure {
            LiveDataUtils.setValueSafely(result, Resource.error(it.message, it.code))
        }
        addDisposable(
            HttpRequests.post("v3/auth/info", requestBody, object :
                ViewModelCallback<AuthLoginResultBean?>(this@AuthLoginViewModel) {

                // Every callback event is forwarded to the actions registered on the builder
                override fun onStart() {
                    super.onStart()
                    builder.onStartFunc.invoke()
                }

                override fun onSuccess(bean: AuthLoginResultBean?) {
                    builder.onSuccessFunc.invoke(bean)
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    builder.onFailureFunc.invoke(e)
                }

                override fun onCompleted() {
                    super.onCompleted()
                    builder.onCompletedFunc.invoke()
                }
            })
        )
    }
}
