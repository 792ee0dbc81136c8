/*
 * Holds the old and new password as LiveData, validates them, and posts a password change to the
 * server, reporting progress through resultLiveData. Both fields start as empty strings. Each
 * check method returns a localized error message or null, and isValid combines the two checks.
 * changePassword hashes each trimmed value with Md5Utils before sending it. Its callback turns the
 * start, failure and success events into loading, error and success Resources on resultLiveData.
 */
package com.zenrelor.auth.view.password

import androidx.lifecycle.MutableLiveData
import app.appsettings.Md5Utils
import com.zenrelor.auth.R
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.model.Resource
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getString

class ChangePasswordViewModel : BaseViewModel() {
    val oldPassword : MutableLiveData<String> = MutableLiveData<String>("")
    val newPassword : MutableLiveData<String> = MutableLiveData<String>("")

    val resultLiveData = MutableLiveData<Resource<Any>>()
    fun isValid() : Boolean{
        // True only when both fields pass their checks, that is, each is non-blank and at least 6
        // characters long after trimming.
        return checkRePassword() == null && checkNewPassword() == null
    }

    /**
     * 检查新密码
     */
    fun checkNewPassword() : String?{
        return when {
            // The blank check runs first, so the `!!` in the next branch only sees a non-null,
            // non-blank value.
            newPassword.currentValue().isNullOrBlank() -> {
                R.string.i_value_not_empty_password.getString()
            }
            (newPassword.currentValue()!!.trim().length < 6) -> {
                R.string.signup_guide_inputpw.getString()
            }
            else -> null
        }
    }

    /**
     * 检查确认密码
     */
    fun checkRePassword() : String?{
        return when {
            oldPassword.currentValue().isNullOrBlank() -> {
                R.string.i_value_not_empty_password.getString()
            }
            (oldPassword.currentValue()!!.trim().length < 6) -> {
                R.string.signup_guide_inputpw.getString()
            }
            else -> null
        }
    }

    /**
     * 修改密码
     */
    fun changePassword() {
        val params = HttpParams()
        // The old value goes under "re_password". A null field is left out of the params rather
        // than sent empty, and values are trimmed before hashing to match the length checks.
        oldPassword.currentValue()?.let { params.put("re_password", Md5Utils.md5(it.trim())) }
        newPassword.currentValue()?.let { params.put("new_password", Md5Utils.md5(it.trim())) }
        // The builder only collects the state handlers; the ViewModelCallback below calls each one
        // after its own base handling.
        val builder = CallbackBuilder<Any>().apply {
            onStart { LiveDataUtils.setValueSafely(resultLiveData, Resource.loading()) }
            // The error Resource keeps the exception's message and code, so observers can show the
            // server's text.
            onFailure { LiveDataUtils.setValueSafely(resultLiveData, Resource.error(it.message, it.code)) }
            onSuccess { LiveDataUtils.setValueSafely(resultLiveData, Resource.success(it)) }
        }
        addDisposable(HttpRequests.post(
            url = "v3/users/modify-password",
            params = params,
            callback = object : ViewModelCallback<Any>(this) {
                override fun onStart() {
                    super.onStart()
                    builder.onStartFunc()
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    builder.onFailureFunc(e)
                }

                override fun onSuccess(result: Any?) {
                    // The server's result is passed on as is, and it may be null.
                    builder.onSuccessFunc(result)
                }

                override fun onCompleted() {
                    super.onCompleted()
                    builder.onCompletedFunc()
                }
            }
        ))

    }

}
