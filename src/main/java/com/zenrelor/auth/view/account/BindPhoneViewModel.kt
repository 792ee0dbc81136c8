/*
 * Holds the state and actions for a screen that binds a phone number to the logged-in account.
 * Views observe the LiveData fields for phone, country code, code, countdown text, resend flag and
 * the two request results. sendVerificationCode requests a code and, for method 1, starts a
 * 60-second countdown that enables resend near its end. bindPhone posts the phone, trimmed code
 * and dial code, then reports through bindResult; callers are expected to check isInputValid
 * first.
 */
package com.zenrelor.auth.view.account

import androidx.lifecycle.MutableLiveData
import app.model.Resource
import auth.request.AuthCodeApi
import app.appsettings.StringUtils
import com.zenrelor.auth.R
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.utils.CountryUtils
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.currentValue

class BindPhoneViewModel : BaseViewModel() {

    val pageIndex = MutableLiveData<Int>(1)
    val phone = MutableLiveData<String>("")
    val countryCode = MutableLiveData<String>("+86")
    val verifyCode = MutableLiveData<String>("")
    val countdownText = MutableLiveData<String>("60 s")
    val resendEnabled = MutableLiveData<Boolean>(false)
    val sendCodeResult = MutableLiveData<Resource<Any>>()
    val bindResult = MutableLiveData<Resource<Any>>()

    /**
     * verifyError compares the trimmed code against this length, so " 1234 " passes while "123"
     * or "12345" fail.
     */
    val codeLength = 4

    var iso: String? = null
    private var timerDisposable: Disposable? = null
    /**
     * Set true only when a countdown completes, and reset to false each time a new one starts.
     */
    var countdownFinished: Boolean = false
        private set

    /**
     * Saved dial code and iso come first; if the dial code is blank the current country is tried,
     * and if that still yields nothing a fixed pair is used.
     */
    init {
        var dial = LoginManager.lastUserCountry()
        iso = LoginManager.lastUserIsoCode()
        if (dial.isNullOrBlank()) {
            val country = CountryUtils.currentCountry()
            if (country != null) {
                dial = country.code
                iso = country.iso
            }
            if (dial.isNullOrBlank()) {
                dial = "86"
                iso = "CN"
            }
        }
        // The dial code is stored without a plus sign, so one is prefixed here; bindPhone strips
        // it again before sending.
        LiveDataUtils.setValueSafely(countryCode, if (dial.isNullOrBlank()) "+86" else "+$dial")
    }

    private fun startCountdown() {
        // Any previous timer is handed to removeDisposable and forgotten, so only one timer is
        // tracked and a resend restarts the count from 60.
        timerDisposable?.let {
            removeDisposable(it)
            timerDisposable = null
        }
        countdownFinished = false
        LiveDataUtils.setValueSafely(resendEnabled, false)
        // With no initial delay and take(61), interval emits 0..60, which map turns into 60 down
        // to 0; completion follows the 0 tick about 60 seconds later.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(61)
            .map { 60L - it }
            .doOnNext { this.onCountdownTick(it) }
            .doOnComplete { this.onCountdownFinished() }
            .subscribe()
        timerDisposable?.let { addDisposable(it) }
    }

    private fun onCountdownTick(l: Long) {
        LiveDataUtils.setValueSafely(countdownText, "$l s")
        // Resend is enabled once when 10 seconds remain, the 51st tick; startCountdown sets it back
        // to false.
        if (l == 10L && resendEnabled.currentValue() != null && !resendEnabled.currentValue()!!) {
            LiveDataUtils.setValueSafely(resendEnabled, true)
        }
    }

    private fun onCountdownFinished() {
        countdownFinished = true
        // Replaces the final "0 s" text with the resend label.
        LiveDataUtils.setValueSafely(countdownText, R.string.login_guide_resend.getString())
        timerDisposable = null
    }

    /**
     * Returns a user-facing error message, or null when the code is usable.
     */
    val verifyError: String? get() {
        if (verifyCode.currentValue().isNullOrBlank()) {
            return R.string.i_value_not_empty_verify_code.getString()
        }
        if (verifyCode.currentValue()!!.trim().length != codeLength) {
            return R.string.i_value_wrong_format_verify_code.getString()
        }
        return null
    }

    val phoneError: String? get() {
        if (phone.currentValue().isNullOrBlank()) {
            return R.string.i_value_not_empty_phone.getString()
        }
        if (!StringUtils.isPhone(phone.currentValue()!!.trim())) {
            return R.string.i_value_not_empty_phone.getString()
        }
        return null
    }

    /**
     * Valid only when both validators return null.
     */
    fun isInputValid(): Boolean {
        return phoneError == null && verifyError == null
    }

    fun bindPhone() {
        val params = HttpParams("method", "1")
        // Whitespace is trimmed before the '+' is removed, so " +86 " is sent as "86".
        params.put("country_code", countryCode.currentValue()!!.trim().trim('+'))
        params.put("phone", phone.currentValue()!!.trim())
        params.put("verification_code", verifyCode.currentValue()!!.trim())
        // The iso parameter is added only when a non-blank value is known.
        if (!this.iso.isNullOrBlank()) {
            params.put("iso", if (this.iso != null) this.iso else "")
        }
        // The builder holds the result handlers; the anonymous callback runs the base-class
        // behaviour for each stage first, then forwards to them.
        val builder = CallbackBuilder<Any>()
            .onSuccess { LiveDataUtils.setValueSafely(bindResult, Resource.success(it)) }
            .onFailure { LiveDataUtils.setValueSafely(bindResult, Resource.error(it.message, it.code)) }
        addDisposable(object : ViewModelCallback<Any>(this) {
            public override fun onSuccess(t: Any) {
                builder.onSuccessFunc.invoke(t)
            }

            public override fun onFailure(it: ApiException) {
                super.onFailure(it)
                builder.onFailureFunc.invoke(it)
            }

            public override fun onStart() {
                super.onStart()
                builder.onStartFunc.invoke()
            }

            public override fun onCompleted() {
                super.onCompleted()
                builder.onCompletedFunc.invoke()
            }
        }.let {
            HttpRequests.post("v3/auth/binding", params, it)
        }
        )
    }

    /**
     * 发送验证码
     * @param method 验证码类型，为 1 时发送成功后开始倒计时
     */
    fun sendVerificationCode(method: Int) {
        // Unlike bindPhone, this request receives the country code with its leading '+'.
        val request = AuthCodeApi.sendCode(
            countryCode.currentValue()!!,
            phone.currentValue()!!,
            6,
            method
        )
        val cb = CallbackBuilder<Any>()
            .onSuccess {
                // Only method 1 starts the countdown, and only after the send succeeds; other
                // methods post a success message instead.
                if (method == 1) {
                    startCountdown()
                    LiveDataUtils.setValueSafely(sendCodeResult, Resource.success(null, ""))
                } else {
                    LiveDataUtils.setValueSafely(sendCodeResult, Resource.success(null, R.string.i_send_code_call_success.getString()))
                }
            }
            .onFailure { LiveDataUtils.setValueSafely(sendCodeResult, Resource.error(it.message, it.code)) }
        val disposable = request.execute(object : ViewModelCallback<Any>(this) {
            public override fun onSuccess(t: Any) {
                cb.onSuccessFunc.invoke(t)
            }

            public override fun onFailure(it: ApiException) {
                super.onFailure(it)
                cb.onFailureFunc.invoke(it)
            }

            public override fun onStart() {
                super.onStart()
                cb.onStartFunc.invoke()
            }

            public override fun onCompleted() {
                super.onCompleted()
                cb.onCompletedFunc.invoke()
            }
        })
        // Registering the request's disposable ties it to this ViewModel's lifetime, as the post
        // in bindPhone is.
        addDisposable(disposable)
    }
}
