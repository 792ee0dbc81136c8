package com.zenrelor.auth.view.password

import androidx.lifecycle.MutableLiveData
import app.appsettings.Md5Utils
import com.zenrelor.auth.R
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ext.getStringRes
import com.zenrelor.mogosdk.ext.getValueOf
import com.zenrelor.mogosdk.ext.setValueOf
import com.zenrelor.mogosdk.ext.withDefault
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.model2.Resource

class ChangePasswordViewModel : BaseViewModel() {
    val rePassword : MutableLiveData<String> = MutableLiveData<String>().withDefault("")
    val newPassword : MutableLiveData<String> = MutableLiveData<String>().withDefault("")

    val resultLiveData = MutableLiveData<Resource<Any>>()
    fun isValid() : Boolean{
        return checkRePassword() == null && checkNewPassword() == null
    }

    /**
     * 检查新密码
     */
    fun checkNewPassword() : String?{
        return when {
            getValueOf(newPassword).isNullOrBlank() -> {
                getStringRes(R.string.i_value_not_empty_password)
            }
            (getValueOf(newPassword)!!.trim().length < 6) -> {
                getStringRes(R.string.signup_guide_inputpw)
            }
            else -> null
        }
    }

    /**
     * 检查确认密码
     */
    fun checkRePassword() : String?{
        return when {
            getValueOf(rePassword).isNullOrBlank() -> {
                getStringRes(R.string.i_value_not_empty_password)
            }
            (getValueOf(rePassword)!!.trim().length < 6) -> {
                getStringRes(R.string.signup_guide_inputpw)
            }
            else -> null
        }
    }

    /**
     * 修改密码
     */
    fun changePassword() {
        val params = HttpParams()
        getValueOf(rePassword)?.let { params.put("re_password", Md5Utils.md5(it.trim())) }
        getValueOf(newPassword)?.let { params.put("new_password", Md5Utils.md5(it.trim())) }
        val builder = CallbackBuilder<Any>().apply {
            onStart { setValueOf(resultLiveData, Resource.loading()) }
            onError { setValueOf(resultLiveData, Resource.error(it.message, it.code)) }
            onSuccess { setValueOf(resultLiveData, Resource.success(it)) }
        }
        addRequest(HttpRequests.request(
            url = "v3/users/modify-password",
            params = params,
            callback = object : ViewModelCallback<Any>(this) {
                override fun onStart() {
                    super.onStart()
                    builder.startAction()
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    builder.errorAction(e)
                }

                override fun onSuccess(result: Any?) {
                    builder.successAction(result)
                }

                override fun onCompleted() {
                    super.onCompleted()
                    builder.completedAction()
                }
            }
        ))

    }

}
