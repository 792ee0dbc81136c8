/*
 * Fetches the user profile for the stored id and token with a POST to v3/user/iapp and publishes
 * the outcome through loginResult as a Resource. A CallbackBuilder holds the start, success and
 * failure lambdas that move loginResult through loading, then success or error. An anonymous
 * SimpleApiCallback forwards each network event to the matching lambda, and the call is handed to
 * the base view model's request().
 */
package com.zenrelor.auth.view.login

import androidx.lifecycle.MutableLiveData
import com.zenrelor.auth.bean.LoginResultBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.model.LoginManager
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.model.Resource
import app.live.util.LiveDataUtils

class IAPPLoginViewModel : BaseViewModel() {

    val loginResult = MutableLiveData<Resource<LoginResultBean>>()

    fun getUserInfoByIAPPUser() {
        val params = HttpParams().apply {
            put("user_id", LoginManager.userId())
            put("user_token", LoginManager.userToken())
        }
        val builder = CallbackBuilder<LoginResultBean>().apply {
            onStart { LiveDataUtils.setValueSafely(loginResult, Resource.loading()) }
            onSuccess { LiveDataUtils.setValueSafely(loginResult, Resource.success(it)) }
            // Errors keep the exception's message and code in the Resource, so the observer
            // receives both.
            onFailure { LiveDataUtils.setValueSafely(loginResult, Resource.error(it.message, it.code)) }
        }
        // Each override only delegates to the builder's matching action, so the state changes stay
        // in the lambdas above.
        addDisposable(HttpRequests.post("v3/user/iapp", params, object : SimpleApiCallback<LoginResultBean>() {
            override fun onCompleted() {
                builder.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                builder.onStartFunc.invoke()
            }

            override fun onSuccess(result: LoginResultBean) {
                builder.onSuccessFunc.invoke(result)
            }
        }))
    }

}
