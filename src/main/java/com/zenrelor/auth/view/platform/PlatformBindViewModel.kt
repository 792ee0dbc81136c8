/*
 * Holds the form state and requests for linking a third-party login to a phone or email account,
 * exposing every field and result as LiveData for the screen to observe. verifyAccount posts the
 * account identity and stores the returned type, which then decides what validateInput checks and
 * what loginRegBind sends. For phone accounts, sendVerificationCode starts a 60-second resend
 * countdown, and verifyVerificationCode moves authStepLive to 5 on success. loginRegBind posts the
 * bind request with an MD5 of the password and publishes the result in loginResultLive. Each
 * request and the countdown are registered through addDisposable.
 */
package com.zenrelor.auth.view.platform

import androidx.lifecycle.MutableLiveData
import com.zenrelor.auth.R
import com.zenrelor.auth.bean.LoginResultBean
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
import auth.request.AuthCodeApi
import app.model.Resource
import app.appsettings.Md5Utils
import app.appsettings.StringUtils
import java.util.concurrent.TimeUnit
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.postAsync

class PlatformBindViewModel : BaseViewModel() {
    /**
     * Only one countdown runs at a time: startCountdown disposes any earlier subscription before
     * starting a new one, and the completion handler clears this field.
     */
    private var disposable: Disposable? = null

    /**
     * Starts at 2. switchAuthStep toggles it between 1 and 2, and a successful
     * verifyVerificationCode sets it to 5.
     */
    val authStepLive = MutableLiveData<Int>(2)
    /**
     * Placeholder until init posts the resolved country code, which always carries a leading "+".
     */
    val countryCodeLive = MutableLiveData<String>("+86")
    val phoneLive = MutableLiveData<String>("")
    val emailLive = MutableLiveData<String>("")
    val passwordLive = MutableLiveData<String>("")
    val verifyCodeLive = MutableLiveData<String>("")
    val resendTextLive = MutableLiveData<String>("")
    val phoneVerifyTipsLive = MutableLiveData<Boolean>(false)
    val agreeTermsLive = MutableLiveData<Boolean>(false)
    val loginResultLive = MutableLiveData<Resource<LoginResultBean>>()
    val sendCodeLive = MutableLiveData<Resource<Any?>>()
    val verifyAccountLive = MutableLiveData<Resource<Any?>>()
    val verifyResultLive = MutableLiveData<Resource<Any?>>()

    /**
     * validateVerifyCode accepts only a trimmed code of exactly this many characters.
     */
    val codeLength = 4
    /**
     * Sent as cache_key in both the verify and bind requests.
     */
    var cacheKey = ""
    /**
     * Selects which fields are validated and sent; a value other than 1 or 2 sends neither phone
     * nor email.
     */
    var accountType = 1// 1手机 2邮箱
    /**
     * Cleared when a countdown starts and set back only when it completes, so it stays false for
     * the whole countdown.
     */
    var canResend = true
    // 账号验证接口返回的类型
    var type = 0
    /**
     * Remembers the method of the last sendVerificationCode call so that verifyVerificationCode
     * checks the code against the same method; it defaults to 1.
     */
    private var codeMethod = 1

    /**
     * Sent as iso only when non-blank; init fills it from the last login or the current country.
     */
    var iso: String? = null

    init {
        // Resolution order is the last user's country, then CountryUtils.currentCountry, then
        // "86". For example, a last country of "44" gives "+44", and no stored or detected country
        // gives "+86" with iso "".
        var code: String? = LoginManager.lastUserCountry()
        iso = LoginManager.lastUserIsoCode()
        // When a last country exists, the iso from LoginManager is kept as is, even if it is null.
        if (code.isNullOrBlank()) {
            val re = CountryUtils.currentCountry()
            if (null != re) {
                code = re.code
                iso = re.iso
            }
            if (code.isNullOrBlank()) {
                iso = ""
                code = "86"
            }
        }
        countryCodeLive.postAsync(if (code.isNullOrBlank()) "+86" else "+$code")
    }

    /**
     * Restarting disposes the previous countdown first, so repeated sends never leave two timers
     * posting to resendTextLive.
     */
    fun startCountdown() {
        if (null != disposable) {
            disposable!!.dispose()
            disposable = null
        }
        canResend = false
        phoneVerifyTipsLive.postAsync(false)
        // interval emits 0, 1, 2 and so on, starting immediately; take(61) and the map turn these
        // into 60 down to 0, one per second, about 60 seconds in all.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(61)
            .map { it -> 60 - it }
            .doOnNext {
                resendTextLive.postAsync("$it")
                // 倒计时10秒时显示用户协议
                if (null!=it&&it==10L && phoneVerifyTipsLive.currentValue() != null && !phoneVerifyTipsLive.currentValue()!!) {
                    phoneVerifyTipsLive.postAsync(true)
                }
            }
            .doOnComplete {
                // Runs after the 0 tick: resending is allowed again and the countdown number is
                // replaced by the resend label.
                canResend = true
                resendTextLive.postAsync(R.string.login_guide_resend.getString())
                disposable = null
            }
            .subscribe()
        disposable?.apply { addDisposable(this) }
    }

    fun validatePhone(): String? {
        // A blank phone and a phone that fails StringUtils.isPhone on its trimmed value return the
        // same message.
        if (phoneLive.currentValue().isNullOrBlank() || !StringUtils.isPhone(phoneLive.currentValue()!!.trim())) {
            return R.string.i_value_not_empty_phone.getString()
        }
        return null
    }

    fun validateVerifyCode(): String? {
        if (verifyCodeLive.currentValue().isNullOrBlank()) {
            return R.string.i_value_not_empty_verify_code.getString()
        }
        // The value is trimmed before counting, so " 1234 " passes and "12345" returns the format
        // message.
        if (verifyCodeLive.currentValue()!!.trim().length != codeLength) {
            return R.string.i_value_wrong_format_verify_code.getString()
        }
        return null
    }

    /**
     * Returns the first failing message, or null when all pass. Order: email or phone, then the
     * code (phone with type 2 only), then password, then terms (type 2 only). For example, with
     * phone, type 2, a valid phone and an empty code, the code message comes back before the
     * password is checked.
     */
    fun validateInput(): String? {
        if (accountType == 2) {
            validateEmail()?.apply { return this }
        } else {
            validatePhone()?.apply { return this }
            // type 为 2 时需要验证码
            if (type == 2) {
                validateVerifyCode()?.apply { return this }
            }
        }
        validatePassword()?.apply { return this }
        if (type == 2) {
            validateTerms()?.apply { return this }
        }
        return null
    }

    fun validatePassword(): String? {
        if (passwordLive.currentValue().isNullOrBlank()) {
            return R.string.i_value_not_empty_password.getString()
        }
        // The trimmed password needs at least 6 characters, so "abc12" fails.
        if (passwordLive.currentValue()!!.trim().length < 6) {
            return R.string.signup_guide_inputpw.getString()
        }
        return null
    }

    fun validateTerms(): String? {
        // A null or false agreement both fail; the message is formatted with the terms label
        // string.
        return if (agreeTermsLive.currentValue() != null && agreeTermsLive.currentValue()!!) null else R.string.i_reg_agree_terms_toast.getString(R.string.i_reg_terms.getString())
    }

    fun validateEmail(): String? {
        if (emailLive.currentValue().isNullOrBlank()) {
            return R.string.i_value_not_empty_email.getString()
        }
        if (!StringUtils.isEmail(emailLive.currentValue()!!.trim())) {
            return R.string.i_value_wrong_format_email.getString()
        }
        return null
    }

    /**
     * Method 1 starts the resend countdown and posts success with an empty message. Any other
     * method posts success with the call-success message and starts no countdown.
     */
    fun sendVerificationCode(method: Int) {
        codeMethod = method
        var code = countryCodeLive.currentValue()!!
        var appLogin = phoneLive.currentValue()!!
        val call =
            AuthCodeApi.sendCode(code, appLogin, 2, method)
        // Handlers are collected in a CallbackBuilder, and the ViewModelCallback below forwards
        // each lifecycle event to its super implementation first and then to the matching builder
        // function.
        val callback = CallbackBuilder<Any?>()
        callback.onSuccess { _ ->
            if (method == 1) {
                startCountdown()
                sendCodeLive.postAsync(Resource.success(null, ""))
            } else {
                sendCodeLive.postAsync(Resource.success(null, R.string.i_send_code_call_success.getString()))
            }
        }
        callback.onFailure {
            sendCodeLive.postAsync(Resource.error(it.message, it.code))
        }
        call.execute(object : ViewModelCallback<Any?>(this) {
            override fun onSuccess(t: Any?) {
                callback.onSuccessFunc(t)
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                callback.onFailureFunc(e)
            }

            override fun onStart() {
                super.onStart()
                callback.onStartFunc()
            }

            override fun onCompleted() {
                super.onCompleted()
                callback.onCompletedFunc()
            }

        }).apply { addDisposable(this) }
    }

    /**
     * reg login bind
     *
     */
    fun loginRegBind(platformMethod: Int?) {
        trackEvent("sign_up") {
            // Maps the platform number to the label sent with the sign_up event; null or an
            // unlisted number sends an empty string.
            val mth = when (platformMethod) {
                1 -> {
                    "Wechat"
                }
                3 -> {
                    "facebook"
                }
                4 -> {
                    "Line"
                }
                5 -> {
                    "Google"
                }
                2 -> {
                    "ebbly"
                }
                else -> {
                    ""
                }
            }
            it.put("method", mth)
            it.put("platform", "Android")
        }

        // Phone binds send country code, phone and iso, plus the verification code only when type
        // is 2; email binds send only the email. The password goes out as an MD5 of its trimmed
        // text.
        val params = HttpParams().apply {
            put("cache_key", cacheKey)
            put("method", "$accountType")
            put("password", Md5Utils.md5(passwordLive.currentValue()!!.trim()))
            put("type", "$type")
            if (accountType == 1) {
                put("country_code", countryCodeLive.currentValue()!!.trim().trim())
                put("phone", phoneLive.currentValue()!!.trim())
                // type 为 2 时需要验证码
                if (type == 2) {
                    put("verification_code", verifyCodeLive.currentValue()!!.trim())
                }
                if (!iso.isNullOrBlank()) {
                    put("iso", iso ?: "")
                }
            } else if (accountType == 2) {
                put("email", emailLive.currentValue()!!.trim())
            }
        }
        val callback = CallbackBuilder<Any?>()

        // The response body is cast to LoginResultBean before being wrapped in a success Resource.
        callback.onSuccess { any ->
            loginResultLive.postAsync(Resource.success(any as LoginResultBean?))
        }
        callback.onFailure {
            loginResultLive.postAsync(Resource.error(it.message, it.code))
        }
        // Callback order matches sendVerificationCode: super first, then the builder function, so
        // the base ViewModelCallback handling of start, failure and completion always runs.
        HttpRequests.post("v3/users/partylogin/bind", params, object : ViewModelCallback<LoginResultBean?>(this) {
                override fun onSuccess(t: LoginResultBean?) {
                    callback.onSuccessFunc(t)
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    callback.onFailureFunc(e)
                }

                override fun onStart() {
                    super.onStart()
                    callback.onStartFunc()
                }

                override fun onCompleted() {
                    super.onCompleted()
                    callback.onCompletedFunc()
                }

            }).apply { addDisposable(this) }
    }

    /**
     * reg check verify code
     *
     */
    fun verifyVerificationCode() {
        // Sends the trimmed code, country code and phone together with codeMethod, so it must
        // follow sendVerificationCode for the same number.
        val call =
            AuthCodeApi.verifyCode(
                verifyCodeLive.currentValue()!!.trim(),
                countryCodeLive.currentValue()!!.trim(),
                phoneLive.currentValue()!!.trim(),
                2,
                codeMethod
            )
        val callback = CallbackBuilder<Any?>()
        callback.onSuccess {
            verifyResultLive.postAsync(Resource.success())
            // Success posts both the verify result and step 5, so the screen gets both updates
            // from one response.
            authStepLive.postAsync(5)
        }
        callback.onFailure {
            verifyResultLive.postAsync(Resource.error(it.message, it.code))
        }
        call.execute(object : ViewModelCallback<Any?>(this) {
            override fun onSuccess(t: Any?) {
                callback.onSuccessFunc(t)
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                callback.onFailureFunc(e)
            }

            override fun onStart() {
                super.onStart()
                callback.onStartFunc()
            }

            override fun onCompleted() {
                super.onCompleted()
                callback.onCompletedFunc()
            }

        }).apply { addDisposable(this) }
    }

    /**
     * 账号变更
     *
     */
    fun switchAuthStep() {
        // Step 1 goes to 2, and any other value, including 5, goes to 1; a null step leaves
        // everything unchanged.
        val step = authStepLive.currentValue()
        if (step != null) {
            if (step == 1) {
                trackEvent("登录页_第三方登录_首次授权页_绑邮箱_使用手机号_点击") {}
                authStepLive.postAsync(2)
            } else {
                trackEvent("登录页_第三方登录_首次授权页_绑手机_使用邮箱_点击") {}
                authStepLive.postAsync(1)
            }
        }
    }

    /**
     * 登录账号验证
     *
     */
    fun verifyAccount() {
        // Sends the same identity fields as loginRegBind but without password, type or
        // verification code.
        val params = HttpParams().apply {
            put("cache_key", cacheKey)
            put("method", "$accountType")
            if (accountType == 1) {
                put("country_code", countryCodeLive.currentValue()!!.trim().trim())
                put("phone", phoneLive.currentValue()!!.trim())
                if (!iso.isNullOrBlank()) {
                    put("iso", iso ?: "")
                }
            } else if (accountType == 2) {
                put("email", emailLive.currentValue()!!.trim())
            }
        }

        val callback = CallbackBuilder<Any?>()
        // The response is read as a string map. A "type" of "2" sets type to 2, and a null value
        // sets 0. If the map is null or lacks "type", type keeps its old value and
        // verifyAccountLive gets no update.
        callback.onSuccess { any ->
            val data = any as Map<String, String>?
            if (data != null && data.containsKey("type")) {
                type = data["type"]?.toInt() ?: 0
                verifyAccountLive.postAsync(Resource.success())
            }
        }
        callback.onFailure {
            verifyAccountLive.postAsync(Resource.error(it.message, it.code))
        }
        HttpRequests.post("v3/users/partylogin/verify", params, object : ViewModelCallback<Any?>(this) {
                override fun onSuccess(t: Any?) {
                    callback.onSuccessFunc(t)
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    callback.onFailureFunc(e)
                }

                override fun onStart() {
                    super.onStart()
                    callback.onStartFunc()
                }

                override fun onCompleted() {
                    super.onCompleted()
                    callback.onCompletedFunc()
                }

            }).apply { addDisposable(this) }
    }

}
