/*
 * Holds an email address, checks it locally for blankness and format, and asks the server through
 * AuthAccountApi whether it can be used. checkEmailViable sends that request and posts the outcome
 * into result as a success Resource or an error Resource carrying the exception's message and code,
 * which observers of result then receive.
 */
package com.zenrelor.auth.view.account

import androidx.lifecycle.MutableLiveData
import com.zenrelor.auth.R
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.request.PostRequest
import com.zenrelor.mogosdk.ext.*
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.model.Resource
import auth.request.AuthAccountApi
import app.appsettings.StringUtils

class BindEmailViewModel : BaseViewModel() {
    val email = MutableLiveData<String>("")
    val result = MutableLiveData<Resource<Any>>()

    fun checkEmailViable() {
        // A null value ends the call here, so no request is sent and result keeps its old value.
        val value = email.currentValue() ?: return
        val request: PostRequest = AuthAccountApi.checkEmailAccount(value)
        val builder = CallbackBuilder<Any>()
        builder.onSuccess {
            result.postAsync(Resource.success(it))
        }
        builder.onFailure {
            result.postAsync(Resource.error(it.message, it.code))
        }
        // Forwards each request event to the handlers registered on the builder
        val d = request.execute(object : ViewModelCallback<Any>(this) {
            override fun onStart() {
                super.onStart()
                builder.onStartFunc.invoke()
            }

            override fun onSuccess(data: Any) {
                builder.onSuccessFunc.invoke(data)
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
        addDisposable(d)
    }

    fun validateEmail(): String? {
        if (email.currentValue().isNullOrBlank()) {
            return R.string.i_value_not_empty_email.getString()
        }
        if (!StringUtils.isEmail(email.currentValue()!!.trim())) {
            return R.string.i_value_wrong_format_email.getString()
        }
        return null
    }
}
