/*
 * Backs a password-reset screen. It keeps the phone, country code, e-mail, password and code
 * fields as LiveData, validates them, and drives the server calls that send a verification code,
 * check it and reset the password. Each network call wraps a CallbackBuilder in a
 * ViewModelCallback and publishes the outcome as a Resource on its own LiveData.
 * sendVerificationCode records the delivery method that verifyVerificationCode later reuses, so
 * the two are expected in that order. A successful send with method 1 or 3 starts a 60-second
 * countdown that updates countdownText, resendVisible and canResend.
 */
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
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import app.model.Resource
import auth.request.AuthCodeApi
import app.appsettings.Md5Utils
import app.appsettings.StringUtils
import java.util.concurrent.TimeUnit
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.getString

class ForgetPasswordViewModel : BaseViewModel() {
    /**
     * Exact length that a trimmed verification code must have to pass checkVerifyCode.
     */
    val codeLength = 4
    /**
     * Selects phone (1) or e-mail (2) in isFormValid and resetPassword, and is sent as the method
     * parameter; toggleStep and verifyVerificationCode change stepLiveData, not this field.
     */
    var step: Int = 1
    /**
     * Starts at 0; toggleStep moves it between 1 and 2, and a successful code check sets it to 5.
     */
    val stepLiveData = MutableLiveData<Int>(0)
    val phone = MutableLiveData<String>("")
    val countryCode = MutableLiveData<String>("+86")
    val email = MutableLiveData<String>("")
    val password = MutableLiveData<String>("")
    val verificationCode = MutableLiveData<String>("")
    val countdownText = MutableLiveData<String>("60 s")
    /**
     * False from the start of a countdown until the countdown completes; only this class can
     * change it.
     */
    var canResend = true
        private set
    val resendVisible = MutableLiveData<Boolean>(true)
    val sendCodeResult = MutableLiveData<Resource<Any>>()
    val resetPasswordResult = MutableLiveData<Resource<Any>>()
    /**
     * Holds the running countdown subscription so that a new countdown can remove it first.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Delivery method of the last sendVerificationCode call, which verifyVerificationCode uses to
     * choose the e-mail or phone check; it stays 1 until a code is sent.
     */
    private var sendMethod: Int = 1
    val verifyResult = MutableLiveData<Resource<Any>>()
    /**
     * Tries the last used country, then the device country. A code such as 44 is shown as +44, and
     * +86 is used when nothing is found.
     */
    init {
        var saved: String? = LoginManager.lastUserCountry()
        if (saved.isNullOrBlank()) {
            saved = CountryUtils.currentCountry()?.code
        }
        if (saved.isNullOrBlank()) {
            saved = LoginManager.lastUserCountry()
        }
        LiveDataUtils.setValueSafely(countryCode, if(saved.isNullOrBlank()) "+86" else "+$saved")
    }

    /**
     * Returns null when the phone is valid, otherwise a message to show; the number is trimmed
     * before the format check.
     */
    fun checkPhone(): String? {
        if (phone.currentValue().isNullOrBlank()) {
            return R.string.i_value_not_empty_phone.getString()
        }
        if (!StringUtils.isPhone(phone.currentValue()!!.trim())) {
            return R.string.i_value_not_empty_phone.getString()
        }
        return null
    }

    /**
     * Surrounding spaces don't count: " 1234 " trims to four characters and passes, while "123"
     * returns the wrong-format message.
     */
    fun checkVerifyCode(): String? {
        if (verificationCode.currentValue().isNullOrBlank()) {
            return R.string.i_value_not_empty_verify_code.getString()
        }
        if (verificationCode.currentValue()!!.trim().length != codeLength) {
            return R.string.i_value_wrong_format_verify_code.getString()
        }
        return null
    }

    /**
     * The checks run in order and stop at the first failure; any step other than 1 or 2 makes the
     * form invalid.
     */
    fun isFormValid(): Boolean {
        return when (step) {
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
            return R.string.i_value_not_empty_password.getString()
        }
        // The trimmed length must reach 6, so "12345" fails and "123456" passes.
        if (password.currentValue()!!.trim().length < 6) {
            return R.string.signup_guide_inputpw.getString()
        }
        return null
    }

    /**
     * A blank value yields the empty message, and a trimmed address that fails the format check
     * yields the format message.
     */
    fun checkEmail(): String? {
        if (email.currentValue().isNullOrBlank()) {
            return R.string.i_value_not_empty_email.getString()
        }
        if (!StringUtils.isEmail(email.currentValue()!!.trim())) {
            return R.string.i_value_wrong_format_email.getString()
        }
        return null
    }

    /**
     * The phone or e-mail must be set first, because the !! reads throw if the needed LiveData
     * holds null.
     */
    fun sendVerificationCode(method: Int) {
        sendMethod = method
        // method 3 sends the code to the e-mail address, any other method to the phone
        val request = if (method == 3) {
            AuthCodeApi.sendEmailCode(email.currentValue()!!, 3)
        } else {
            AuthCodeApi.sendCode(countryCode.currentValue()!!, phone.currentValue()!!, 3, method)
        }

        val callback = CallbackBuilder<Any>().apply {
            onSuccess { _ ->
                when (method) {
                    // Other methods report success without starting the countdown, so canResend
                    // keeps its current value.
                    1, 3 -> startCountdown()
                }
                LiveDataUtils.setValueSafely(sendCodeResult, Resource.Factory.success<Any>())
            }
            onFailure { e ->
                LiveDataUtils.setValueSafely(sendCodeResult, Resource.Factory.error<Any>(e.message, e.code))
            }
        }

        // For start, failure and completion, the anonymous callback runs the base behaviour first
        // and then forwards to the builder; success goes straight to the builder.
        addDisposable(
            request!!.execute(object : ViewModelCallback<Any>(this) {
                override fun onCompleted() {
                    super.onCompleted()
                    callback.onCompletedFunc()
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    callback.onFailureFunc(e)
                }

                override fun onStart() {
                    super.onStart()
                    callback.onStartFunc()
                }

                override fun onSuccess(t: Any) {
                    callback.onSuccessFunc(t)
                }
            })
        )
    }

    /**
     * Reads step, not stepLiveData, to decide which identifier to send alongside the trimmed code
     * and the MD5 of the trimmed password.
     */
    fun resetPassword() {
        val params = HttpParams().apply {
            put("method", step.toString())
            put("password", Md5Utils.md5(password.currentValue()!!.trim()))
            put("verification_code", verificationCode.currentValue()!!.trim())
            when (step) {
                1 -> {
                    // The field holds values like "+86"; trimming '+' sends "86".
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
                LiveDataUtils.setValueSafely(resetPasswordResult, Resource.Factory.success<Any>())
            }
            onFailure { e ->
                LiveDataUtils.setValueSafely(resetPasswordResult, Resource.Factory.error<Any>(e.message, e.code))
            }
        }
        // The outcome is published on resetPasswordResult through the same forwarding pattern as
        // the code requests.
        val disposable = HttpRequests.post("v3/users/forget-password", params,
            object : ViewModelCallback<Any>(this) {
                override fun onCompleted() {
                    super.onCompleted()
                    callback.onCompletedFunc()
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    callback.onFailureFunc(e)
                }

                override fun onStart() {
                    super.onStart()
                    callback.onStartFunc()
                }

                override fun onSuccess(t: Any) {
                    callback.onSuccessFunc(t)
                }
            })
        addDisposable(disposable)
    }

    fun toggleStep() {
        // Any value other than 1 becomes 1, so the initial 0 goes to 1 and 5 goes back to 1, while
        // 1 becomes 2; null leaves the value untouched.
        stepLiveData.currentValue()?.let { step ->
            LiveDataUtils.setValueSafely(stepLiveData, if (step == 1) 2 else 1)
        }
    }

    fun verifyVerificationCode() {
        // An e-mail code is checked only if the last send used method 3; otherwise the phone
        // fields are used.
        val request = if (sendMethod == 3) {
            AuthCodeApi.verifyEmailCode(verificationCode.currentValue()!!.trim(), email.currentValue()!!.trim(), 3)
        } else {
            AuthCodeApi.verifyCode(verificationCode.currentValue()!!.trim(), countryCode.currentValue()!!.trim(), phone.currentValue()!!.trim(), 3, sendMethod)
        }
        val callback = CallbackBuilder<Any>().apply {
            onSuccess { _ ->
                LiveDataUtils.setValueSafely(stepLiveData, 5)
                LiveDataUtils.setValueSafely(verifyResult, Resource.Factory.success<Any>())
            }
            onFailure { e ->
                LiveDataUtils.setValueSafely(verifyResult, Resource.Factory.error<Any>(e.message, e.code))
            }
        }
        addDisposable(
            request.execute(object : ViewModelCallback<Any>(this) {
                override fun onCompleted() {
                    super.onCompleted()
                    callback.onCompletedFunc()
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    callback.onFailureFunc(e)
                }

                override fun onStart() {
                    super.onStart()
                    callback.onStartFunc()
                }

                override fun onSuccess(t: Any) {
                    callback.onSuccessFunc(t)
                }
            })
        )
    }

    // Counts down from 60 to 0 once a second, then allows resending the code
    private fun startCountdown() {
        // Removing the old subscription stops two timers from writing countdownText at once.
        timerDisposable?.let {
            removeDisposable(it)
            timerDisposable = null
        }
        canResend = false
        // With zero delay, interval emits 0 at once, take(61) keeps 0 to 60, and the map turns
        // them into 60 down to 0. Observable.interval emits on RxJava's computation scheduler by
        // default.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(61)
            .map { 60 - it }
            .doOnNext { n ->
                LiveDataUtils.setValueSafely(countdownText, "$n s")
                // At 10 seconds left, the resend option is shown again if it was hidden.
                if (n == 10L && resendVisible.currentValue() == false) {
                    LiveDataUtils.setValueSafely(resendVisible, true)
                }
            }
            .doOnComplete {
                // Completion runs after "0 s" has been shown; it replaces that text with the
                // resend label and clears the stored subscription.
                canResend = true
                LiveDataUtils.setValueSafely(countdownText, R.string.login_guide_resend.getString())
                timerDisposable = null
            }
            .subscribe()
        // The timer is also registered with addDisposable, alongside the request subscriptions.
        timerDisposable?.let { addDisposable(it) }
    }
}
