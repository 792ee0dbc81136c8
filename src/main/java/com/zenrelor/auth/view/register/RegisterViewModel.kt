/*
 * Holds the registration form state in LiveData, checks it locally, and runs the network calls for
 * checking an email, sending and verifying a phone code, and registering. Each request builds a
 * CallbackBuilder of lambdas and wraps it in a ViewModelCallback that forwards start, completion
 * and failure to both the base callback and the builder; results reach the UI as Resource values
 * posted to LiveData. A successful code send by method 1 starts a resend countdown, and switchStep
 * flips between phone and email mode by changing mode and step. sendVerificationCode stores the
 * method that verifyVerificationCode later reuses.
 */
package com.zenrelor.auth.view.register

import androidx.lifecycle.MutableLiveData
import app.appsettings.MmkvStore
import app.appsettings.Md5Utils
import app.appsettings.StringUtils
import app.model.Resource
import auth.request.AuthAccountApi
import auth.request.AuthCodeApi
import com.zenrelor.auth.R
import com.zenrelor.auth.bean.LoginResultBean
import com.zenrelor.common.bean.AppLocationInfo
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.utils.CountryUtils
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.postAsync

class RegisterViewModel : BaseViewModel() {

    companion object {
        /**
         * Countdown length in seconds; startCountdown takes TOTAL_SECONDS + 1 ticks, so the
         * displayed values run 60, 59, down to 0.
         */
        private const val TOTAL_SECONDS = 60L
        private const val EMPTY = ""
    }

    // ==================== UI 状态 ====================

    /** 注册步骤 */
    val step = MutableLiveData(1)

    /** 昵称及手机注册信息 */
    val nickname = MutableLiveData(EMPTY)
    val phone = MutableLiveData(EMPTY)
    val countryCode = MutableLiveData("+86")
    val verifyCode = MutableLiveData(EMPTY)

    /** 邮箱与密码 */
    val email = MutableLiveData(EMPTY)
    val password = MutableLiveData(EMPTY)

    /** 验证码倒计时文本 */
    val resendText = MutableLiveData("60 s")

    /**
     * 是否处于「已结束，可重新发送」状态(即倒计时已 finish).
     */
    private var canResend = true

    /** 倒计时剩余 10 秒时置为 true */
    val resendHint = MutableLiveData<Boolean>(false)

    /** 是否同意协议 */
    val agreeTerms = MutableLiveData(false)

    /** 注册方式: 1=手机, 2=邮箱 */
    var mode = 2

    /**
     * codeError requires the trimmed verification code to have exactly this many characters.
     */
    val codeLength: Int = 4

    /** 注册结果 */
    val registerResult = MutableLiveData<Resource<LoginResultBean>>()

    /** 发送验证码结果 */
    val sendCodeResult = MutableLiveData<Resource<Any>>()

    /** 校验验证码结果 */
    val verifyCodeResult = MutableLiveData<Resource<Any>>()

    /** 校验邮箱是否可用 */
    val checkEmailResult = MutableLiveData<Resource<Any>>()

    /**
     * The running countdown subscription; startCountdown replaces it, and onCountdownFinished
     * clears it.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Set by sendVerificationCode and sent again by verifyVerificationCode, so verification uses
     * the method of the last send; before any send it is 1.
     */
    private var sendMethod = 1
    /**
     * Sent as "iso" only in phone mode and only when not blank.
     */
    var isoCode: String? = null

    /**
     * Picks the initial country code in three steps: the last user's country, then
     * CountryUtils.currentCountry(), then "86" with iso "CN". If the last user's country is blank
     * and no current country is found, the iso read from lastUserIsoCode is overwritten with "CN".
     */
    init {
        val loginManager = LoginManager
        var defaultCountryCode: String? = loginManager.lastUserCountry()
        isoCode = loginManager.lastUserIsoCode()
        if (defaultCountryCode == null || defaultCountryCode.isBlank()) {
            val country = CountryUtils.currentCountry()
            if (country != null) {
                defaultCountryCode = country.code
                isoCode = country.iso
            }
            if (defaultCountryCode == null || defaultCountryCode.isBlank()) {
                isoCode = "CN"
                defaultCountryCode = "86"
            }
        }
        // Stored codes carry no plus sign, so one is prefixed: "44" becomes "+44".
        val formatCode = if (defaultCountryCode.isNullOrBlank()) "+86" else "+$defaultCountryCode"
        countryCode.postAsync(formatCode)
    }

    /**
     * Disposes any running timer first, so two intervals never write resendText at the same time;
     * a resend restarts from 60.
     */
    fun startCountdown() {
        timerDisposable?.let {
            it.dispose()
            timerDisposable = null
        }
        canResend = false
        resendHint.postAsync(false)
        // interval(0, 1) emits immediately. Elapsed 0 maps to 60 and elapsed 60 maps to 0; after
        // that take completes the stream and onCountdownFinished runs.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(TOTAL_SECONDS + 1)
            .map { elapsed -> TOTAL_SECONDS - elapsed }
            .doOnNext { onCountdownTick(it) }
            .doOnComplete { onCountdownFinished() }
            .subscribe()
        // Registered with the base class so it is tracked together with the request disposables.
        timerDisposable?.let { addDisposable(it) }
    }

    // ==================== 校验 ====================

    fun checkEmail() {
        // Throws if email holds no value; the value is trimmed before it is sent.
        val email = email.currentValue()!!
        // Failures reach checkEmailResult with the exception's message and code.
        val callback = CallbackBuilder<Any>().apply {
            onSuccess { any ->
                checkEmailResult.postAsync(Resource.success(any))
            }
            onFailure { e ->
                checkEmailResult.postAsync(Resource.error(e.message, e.code))
            }
        }
        val disposable = AuthAccountApi.checkEmailAccount(email.trim()).execute(object : ViewModelCallback<Any>(this) {

            override fun onCompleted() {
                super.onCompleted()
                callback.onCompletedFunc()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                callback.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                super.onStart()
                callback.onStartFunc()
            }

            // Unlike the other overrides, this does not call super before forwarding to the
            // builder.
            override fun onSuccess(data: Any) {
                callback.onSuccessFunc.invoke(data)
            }
        })
        addDisposable(disposable)
    }

    /**
     * Returns the first error message in a fixed order: nickname, then either email (mode 2) or
     * phone and code (other modes), then password, then terms. Returns null only when every check
     * passes.
     */
    fun validateAll(): String? {
        nicknameError?.let { return it }
        if (mode == 2) {
            emailError?.let { return it }
        } else {
            phoneError?.let { return it }
            codeError?.let { return it }
        }
        passwordError?.let { return it }
        checkAgree()?.let { return it }
        return null
    }

    /**
     * Computed on each read from the current LiveData value, so it always reflects the latest
     * input.
     */
    val nicknameError: String? get() {
        if (nickname.currentValue().isNullOrBlank())
            return R.string.i_value_not_empty_nickname.getString()
        return null
    }

    val emailError: String? get() {
        if (email.currentValue().isNullOrBlank())
            return R.string.i_value_not_empty_email.getString()
        if (!StringUtils.isEmail(email.currentValue()!!.trim()))
            return R.string.i_value_wrong_format_email.getString()
        return null
    }

    /**
     * A blank value and a value rejected by StringUtils.isPhone after trimming both yield a
     * message; otherwise null.
     */
    val phoneError: String? get() {
        if (phone.currentValue().isNullOrBlank())
            return R.string.i_value_not_empty_phone.getString()
        if (!StringUtils.isPhone(phone.currentValue()!!.trim()))
            return R.string.i_value_not_empty_phone.getString()
        return null
    }

    val codeError: String? get() {
        if (verifyCode.currentValue().isNullOrBlank())
            return R.string.i_value_not_empty_verify_code.getString()
        // Length is checked after trimming: " 123 " becomes "123", and its length of 3 is not 4,
        // so the wrong-format message is returned.
        if (verifyCode.currentValue()!!.trim().length != codeLength)
            return R.string.i_value_wrong_format_verify_code.getString()
        return null
    }

    val passwordError: String? get() {
        if (password.currentValue().isNullOrBlank())
            return R.string.i_value_not_empty_password.getString()
        // Length is checked after trimming: "12345" fails and "123456" passes.
        if (password.currentValue()!!.trim().length < 6)
            return R.string.signup_guide_inputpw.getString()
        return null
    }

    fun checkAgree(): String? {
        // A null value counts as not agreed.
        if (agreeTerms.currentValue() == true) return null
        // The terms text is formatted into the toast string.
        return R.string.i_reg_agree_terms_toast.getString(R.string.i_reg_terms.getString())
    }

    // ==================== 注册接口 ====================

    fun register() {
        // The !! reads throw on a missing value, so callers should run validateAll first. The
        // password is sent as the MD5 of its trimmed text, never as plain text.
        val params = HttpParams()
        params.put("method", mode.toString())
        params.put("password", Md5Utils.md5(password.currentValue()!!.trim()))
        params.put("nickname", nickname.currentValue()!!.trim())
        when (mode) {
            1 -> {
                params.put(
                    "country_code",
                    countryCode.currentValue()!!.trim().trim('+')
                )
                params.put("phone", phone.currentValue()!!.trim())
                params.put("code", verifyCode.currentValue()!!.trim())
                // Because of this guard, the elvis fallback below is never used.
                if (!isoCode.isNullOrBlank()) {
                    params.put("iso", isoCode ?: "")
                }
            }
            2 -> {
                // In email mode no code or phone fields are added.
                params.put("email", email.currentValue()!!.trim())
            }
        }

        val callback = CallbackBuilder<LoginResultBean>().apply {
            onSuccess { bean ->
                val common = MmkvStore.getObject("home_location_common", AppLocationInfo.Common::class.java)
                // The city is taken from the cached location; the tracking event is sent only when
                // a city exists, and the result is posted either way.
                val city = common?.city
                if (city != null) {
                    trackEvent("注册成功_新增用户地区收集") { it["city"] = city }
                }
                registerResult.postAsync(Resource.success(bean))
            }
            onFailure { e ->
                registerResult.postAsync(Resource.error(e.message, e.code))
            }
        }
        // The request is a POST to a path relative to the HTTP client's base URL.
        val disposable = HttpRequests.post("v3/users/register", params, object : ViewModelCallback<LoginResultBean>(this) {

            override fun onCompleted() {
                super.onCompleted()
                callback.onCompletedFunc()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                callback.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                super.onStart()
                callback.onStartFunc()
            }

            override fun onSuccess(data: LoginResultBean) {
                callback.onSuccessFunc.invoke(data)
            }
        })
        addDisposable(disposable)
    }

    // ==================== 验证码接口 ====================

    fun sendVerificationCode(method: Int) {
        // Saved before the request, so a later verify reuses this method even if the send fails.
        sendMethod = method
        // Country code and phone are sent as stored, without trimming or removing the plus sign.
        val request = AuthCodeApi.sendCode(
            country_code = countryCode.currentValue()!!,
            phone = phone.currentValue()!!,
            type = 2,
            method = sendMethod
        )
        val callback = CallbackBuilder<Any>().apply {
            onSuccess { _ ->
                if (method == 1) {
                    startCountdown()
                    sendCodeResult.postAsync(Resource.success(null, EMPTY))
                } else {
                    sendCodeResult.postAsync(Resource.success(null, R.string.i_send_code_call_success.getString()))
                }
            }
            onFailure { e ->
                sendCodeResult.postAsync(Resource.error(e.message, e.code))
            }
        }
        val disposable = request.execute(object : ViewModelCallback<Any>(this) {

            override fun onCompleted() {
                super.onCompleted()
                callback.onCompletedFunc()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                callback.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                super.onStart()
                callback.onStartFunc()
            }

            override fun onSuccess(data: Any) {
                callback.onSuccessFunc.invoke(data)
            }
        })
        addDisposable(disposable)
    }

    fun verifyVerificationCode() {
        val request = AuthCodeApi.verifyCode(
            code = verifyCode.currentValue()!!.trim(),
            country_code = countryCode.currentValue()!!.trim(),
            phone = phone.currentValue()!!.trim(),
            type = 2,
            method = sendMethod
        )
        val callback = CallbackBuilder<Any>().apply {
            // The result is posted before step advances to 5.
            onSuccess { _ ->
                verifyCodeResult.postAsync(Resource.success())
                step.postAsync(5)
            }
            onFailure { e ->
                verifyCodeResult.postAsync(Resource.error(e.message, e.code))
            }
        }
        val disposable = request.execute(object : ViewModelCallback<Any>(this) {
            override fun onCompleted() {
                super.onCompleted()
                callback.onCompletedFunc()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                callback.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                super.onStart()
                callback.onStartFunc()
            }

            override fun onSuccess(data: Any) {
                callback.onSuccessFunc.invoke(data)
            }
        })
        addDisposable(disposable)
    }

    // ==================== 步骤 ====================

    /** 在手机与邮箱注册方式之间切换 */
    fun switchStep() {
        // In phone mode (1) it switches to email and step 2. In email mode (2) it switches to
        // phone and step 3, sending a tracking event only when the current step is 2 or 5. Other
        // mode values change nothing.
        when (mode) {
            1 -> {
                trackEvent("注册页_邮箱注册_点击")
                mode = 2
                step.postAsync(2)
            }
            2 -> {
                when (step.currentValue()) {
                    2 -> {
                        trackEvent("注册页_邮箱注册页_手机号注册_点击")
                    }
                    5 -> {
                        trackEvent("注册页_邮箱_设置登录密码_手机号注册_点击")
                    }
                }
                mode = 1
                step.postAsync(3)
            }
        }
    }

    // ==================== 辅助 ====================


    private fun onCountdownTick(remaining: Long) {
        // Shows the remaining time, for example "42 s".
        resendText.postAsync("$remaining s")
        val hint = resendHint.currentValue()
        // Sets the hint once, when 10 seconds remain and the hint is still false. Nothing later in
        // the countdown resets it; only startCountdown sets it back to false.
        if (remaining == 10L && hint != null && !hint) {
            resendHint.postAsync(true)
        }
    }

    private fun onCountdownFinished() {
        // Marks the code as resendable and replaces the seconds text with the resend label.
        canResend = true
        resendText.postAsync(R.string.login_guide_resend.getString())
        // Cleared so the next startCountdown finds nothing to dispose.
        timerDisposable = null
    }
}
