package com.zenrelor.auth.view.password

import androidx.lifecycle.MutableLiveData
import com.zenrelor.auth.R
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.utils.CountryUtils
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.resourceString
import com.zenrelor.mogosdk.ext.setLiveValue
import com.zenrelor.mogosdk.ext.withInitialValue
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import app.model2.Resource
import auth.request.AuthCodeApi
import app.appsettings.Md5Utils
import app.appsettings.StringUtils2
import java.util.concurrent.TimeUnit

class ForgetPasswordViewModel : BaseViewModel() {
    val codeLength = 4
    var accountType: Int = 1
    val currentStep = MutableLiveData<Int>().withInitialValue(0)
    val phone = MutableLiveData<String>().withInitialValue("")
    val countryCode = MutableLiveData<String>().withInitialValue("+86")
    val email = MutableLiveData<String>().withInitialValue("")
    val password = MutableLiveData<String>().withInitialValue("")
    val verificationCode = MutableLiveData<String>().withInitialValue("")
    val countdownText = MutableLiveData<String>().withInitialValue("60 s")
    var canResend = true
        private set
    val resendVisible = MutableLiveData<Boolean>().withInitialValue(true)
    val sendCodeResult = MutableLiveData<Resource<Any>>()
    val resetPasswordResult = MutableLiveData<Resource<Any>>()
    private var timerDisposable: Disposable? = null
    private var sendMethod: Int = 1
    val verifyResult = MutableLiveData<Resource<Any>>()
    init {
        var saved = LoginManager.savedCountryCode()
        if (saved.isNullOrBlank()) {
            saved = CountryUtils.currentCountry()?.code
        }
        if (saved.isNullOrBlank()) {
            saved = LoginManager.savedCountryCode()
        }
        countryCode.setLiveValue(if(saved.isNullOrBlank()) "+86" else "+$saved")
    }

    fun checkPhone(): String? {
        if (phone.currentValue().isNullOrBlank()) {
            return R.string.i_value_not_empty_phone.resourceString()
        }
        if (!StringUtils2.isPhoneNumber(phone.currentValue()!!.trim())) {
            return R.string.i_value_not_empty_phone.resourceString()
        }
        return null
    }

    fun checkVerifyCode(): String? {
        if (verificationCode.currentValue().isNullOrBlank()) {
            return R.string.i_value_not_empty_verify_code.resourceString()
        }
        if (verificationCode.currentValue()!!.trim().length != codeLength) {
            return R.string.i_value_wrong_format_verify_code.resourceString()
        }
        return null
    }

    fun isFormValid(): Boolean {
        return when (accountType) {
            1 -> {
                checkPhone() == null
                        && checkVerifyCode() == null
                        && checkPassword() == null
            }
            2 -> {
                 checkEmail() == null
                        && checkVerifyCode() == null
                        && checkPassword() == null
            }
            else -> false
        }
    }

    fun checkPassword(): String? {
        if (password.currentValue().isNullOrBlank()) {
            return R.string.i_value_not_empty_password.resourceString()
        }
        if (password.currentValue()!!.trim().length < 6) {
            return R.string.signup_guide_inputpw.resourceString()
        }
        return null
    }

    fun checkEmail(): String? {
        if (email.currentValue().isNullOrBlank()) {
            return R.string.i_value_not_empty_email.resourceString()
        }
        if (!StringUtils2.isEmail(email.currentValue()!!.trim())) {
            return R.string.i_value_wrong_format_email.resourceString()
        }
        return null
    }

    fun sendVerificationCode(method: Int) {
        sendMethod = method
        // method 3 sends the code to the e-mail address, any other method to the phone
        val request = if (method == 3) {
            AuthCodeApi.sendEmailCode(email.currentValue()!!, 3)
        } else {
            AuthCodeApi.sendPhoneCode(countryCode.currentValue()!!, phone.currentValue()!!, 3, method)
        }

        val callback = CallbackBuilder<Any>().apply {
            onSuccess { _ ->
                when (method) {
                    1, 3 -> startCountdown()
                }
                sendCodeResult.setLiveValue(Resource.Factory2.success<Any>())
            }
            onFailure { e ->
                sendCodeResult.setLiveValue(Resource.Factory2.error<Any>(e.message, e.code))
            }
        }

        addDisposable(
            request!!.execute(object : ViewModelCallback<Any>(this) {
                override fun onCompleted() {
                    super.onCompleted()
                    callback.onComplete()
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    callback.failureAction(e)
                }

                override fun onStart() {
                    super.onStart()
                    callback.onStart()
                }

                override fun onSuccess(t: Any) {
                    callback.successAction(t)
                }
            })
        )
    }

    fun resetPassword() {
        val params = HttpParams().apply {
            put("method", accountType.toString())
            put("password", Md5Utils.encrypt(password.currentValue()!!.trim()))
            put("verification_code", verificationCode.currentValue()!!.trim())
            when (accountType) {
                1 -> {
                    put("country_code", countryCode.currentValue()!!.trim().trim('+'))
                    put("phone", phone.currentValue()!!.trim())
                }
                2 -> {
                    put("email", email.currentValue()!!.trim())
                }
            }
        }
        val callback = CallbackBuilder<Any>().apply {
            onSuccess {
                resetPasswordResult.setLiveValue(Resource.Factory2.success<Any>())
            }
            onFailure { e ->
                resetPasswordResult.setLiveValue(Resource.Factory2.error<Any>(e.message, e.code))
            }
        }
        val disposable = HttpRequests.post("v3/users/forget-password", params,
            object : ViewModelCallback<Any>(this) {
                override fun onCompleted() {
                    super.onCompleted()
                    callback.onComplete()
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    callback.failureAction(e)
                }

                override fun onStart() {
                    super.onStart()
                    callback.onStart()
                }

                override fun onSuccess(t: Any) {
                    callback.successAction(t)
                }
            })
        addDisposable(disposable)
    }

    fun toggleStep() {
        currentStep.currentValue()?.let { step ->
            currentStep.setLiveValue(if (step == 1) 2 else 1)
        }
    }

    fun verifyVerificationCode() {
        val request = if (sendMethod == 3) {
            AuthCodeApi.verifyEmailCode(verificationCode.currentValue()!!.trim(), email.currentValue()!!.trim(), 3)
        } else {
            AuthCodeApi.verifyPhoneCode(verificationCode.currentValue()!!.trim(), countryCode.currentValue()!!.trim(), phone.currentValue()!!.trim(), 3, sendMethod)
        }
        val callback = CallbackBuilder<Any>().apply {
            onSuccess { _ ->
                currentStep.setLiveValue(5)
                verifyResult.setLiveValue(Resource.Factory2.success<Any>())
            }
            onFailure { e ->
                verifyResult.setLiveValue(Resource.Factory2.error<Any>(e.message, e.code))
            }
        }
        addDisposable(
            request.execute(object : ViewModelCallback<Any>(this) {
                override fun onCompleted() {
                    super.onCompleted()
                    callback.onComplete()
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    callback.failureAction(e)
                }

                override fun onStart() {
                    super.onStart()
                    callback.onStart()
                }

                override fun onSuccess(t: Any) {
                    callback.successAction(t)
                }
            })
        )
    }

    // Counts down from 60 to 0 once a second, then allows resending the code
    private fun startCountdown() {
        timerDisposable?.let {
            removeDisposable(it)
            timerDisposable = null
        }
        canResend = false
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(61)
            .map { 60 - it }
            .doOnNext { n ->
                countdownText.setLiveValue("$n s")
                if (n == 10L && resendVisible.currentValue() == false) {
                    resendVisible.setLiveValue(true)
                }
            }
            .doOnComplete {
                canResend = true
                countdownText.setLiveValue(R.string.login_guide_resend.resourceString())
                timerDisposable = null
            }
            .subscribe()
        timerDisposable?.let { addDisposable(it) }
    }
}
