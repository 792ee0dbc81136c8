package com.zenrelor.auth.view.platform

import androidx.lifecycle.MutableLiveData
import com.zenrelor.auth.R
import com.zenrelor.auth.bean.LoginResultBean
import com.zenrelor.common.ext.reportEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.utils.CountryUtils
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ext.liveValue
import com.zenrelor.mogosdk.ext.liveWith
import com.zenrelor.mogosdk.ext.postLive
import com.zenrelor.mogosdk.ext.stringOf
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import model.VerificationCodeModel
import app.model2.Resource
import app.appsettings.Md5Utils
import app.appsettings.StringUtils2
import java.util.concurrent.TimeUnit

class PlatformBindViewModel : BaseViewModel() {
    private var disposable: Disposable? = null

    val authStepLive = liveWith(MutableLiveData<Int>(), 2)
    val countryCodeLive = liveWith(MutableLiveData<String>(), "+86")
    val phoneLive = liveWith(MutableLiveData<String>(), "")
    val emailLive = liveWith(MutableLiveData<String>(), "")
    val passwordLive = liveWith(MutableLiveData<String>(), "")
    val verifyCodeLive = liveWith(MutableLiveData<String>(), "")
    val resendTextLive = liveWith(MutableLiveData<String>(), "")
    val termsVisibleLive = liveWith(MutableLiveData<Boolean>(), false)
    val agreeTermsLive = liveWith(MutableLiveData<Boolean>(), false)
    val loginResultLive = MutableLiveData<Resource<LoginResultBean>>()
    val sendCodeLive = MutableLiveData<Resource<Any?>>()
    val verifyAccountLive = MutableLiveData<Resource<Any?>>()
    val verifyResultLive = MutableLiveData<Resource<Any?>>()

    val codeLength = 4
    var cacheKey = ""
    var accountType = 1// 1手机 2邮箱
    var canResend = true
    // 账号验证接口返回的类型
    var type = 0
    private var codeMethod = 1

    var iso: String? = null

    init {
        var code: String? = LoginManager.countryCode()
        iso = LoginManager.isoCode()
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
        postLive(countryCodeLive, if (code.isNullOrBlank()) "+86" else "+$code")
    }

    fun startCountdown() {
        if (null != disposable) {
            dispose(disposable!!)
            disposable = null
        }
        canResend = false
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(61)
            .map { it -> 60 - it }
            .doOnNext {
                postLive(resendTextLive, "$it")
                // 倒计时10秒时显示用户协议
                if (null!=it&&it==10L && liveValue(termsVisibleLive) != null && !liveValue(termsVisibleLive)!!) {
                    postLive(termsVisibleLive, true)
                }
            }
            .doOnComplete {
                canResend = true
                postLive(resendTextLive, stringOf(R.string.login_guide_resend))
                disposable = null
            }
            .subscribe()
        disposable?.apply { addDisposable(this) }
    }

    fun validatePhone(): String? {
        if (liveValue(phoneLive).isNullOrBlank() || !StringUtils2.isValidPhone(liveValue(phoneLive)!!.trim())) {
            return stringOf(R.string.i_value_not_empty_phone)
        }
        return null
    }

    fun validateVerifyCode(): String? {
        if (liveValue(verifyCodeLive).isNullOrBlank()) {
            return stringOf(R.string.i_value_not_empty_verify_code)
        }
        if (liveValue(verifyCodeLive)!!.trim().length != codeLength) {
            return stringOf(R.string.i_value_wrong_format_verify_code)
        }
        return null
    }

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
        if (liveValue(passwordLive).isNullOrBlank()) {
            return stringOf(R.string.i_value_not_empty_password)
        }
        if (liveValue(passwordLive)!!.trim().length < 6) {
            return stringOf(R.string.signup_guide_inputpw)
        }
        return null
    }

    fun validateTerms(): String? {
        return if (liveValue(agreeTermsLive) != null && liveValue(agreeTermsLive)!!) null else stringOf(
            R.string.i_reg_agree_terms_toast,
            stringOf(R.string.i_reg_terms)
        )
    }

    fun validateEmail(): String? {
        if (liveValue(emailLive).isNullOrBlank()) {
            return stringOf(R.string.i_value_not_empty_email)
        }
        if (!StringUtils2.isValidEmail(liveValue(emailLive)!!.trim())) {
            return stringOf(R.string.i_value_wrong_format_email)
        }
        return null
    }

    fun sendVerificationCode(method: Int) {
        codeMethod = method
        var code = liveValue(countryCodeLive)!!
        var appLogin = liveValue(phoneLive)!!
        val call =
            VerificationCodeModel.sendCode(code, appLogin, 2, method)
        val callback = CallbackBuilder<Any?>()
        callback.onSuccess = { _ ->
            if (method == 1) {
                startCountdown()
                postLive(sendCodeLive, Resource.success(null, ""))
            } else {
                postLive(
                    sendCodeLive,
                    Resource.success(null, stringOf(R.string.i_send_code_call_success))
                )
            }
        }
        callback.onFailure = {
            postLive(sendCodeLive, Resource.error(it.message, it.code))
        }
        call.execute(object : ViewModelCallback<Any?>(this) {
            override fun onSuccess(t: Any?) {
                callback.onSuccess(t)
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                callback.onFailure(e)
            }

            override fun onStart() {
                super.onStart()
                callback.onStart()
            }

            override fun onCompleted() {
                super.onCompleted()
                callback.onComplete()
            }

        }).apply { addDisposable(this) }
    }

    /**
     * reg login bind
     *
     */
    fun loginRegBind(platformMethod: Int?) {
        trackEvent("sign_up") {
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

        val params = HttpParams().apply {
            put("cache_key", cacheKey)
            put("method", "$accountType")
            put("password", Md5Utils.md5(liveValue(passwordLive)!!.trim()))
            put("type", "$type")
            if (accountType == 1) {
                put("country_code", liveValue(countryCodeLive)!!.trim().trim())
                put("phone", liveValue(phoneLive)!!.trim())
                // type 为 2 时需要验证码
                if (type == 2) {
                    put("verification_code", liveValue(verifyCodeLive)!!.trim())
                }
                if (!iso.isNullOrBlank()) {
                    put("iso", iso ?: "")
                }
            } else if (accountType == 2) {
                put("email", liveValue(emailLive)!!.trim())
            }
        }
        val callback = CallbackBuilder<Any?>()

        callback.onSuccess = { any ->
            postLive(
                loginResultLive,
                Resource.success(any as LoginResultBean?)
            )
        }
        callback.onFailure = {
            postLive(loginResultLive, Resource.error(it.message, it.code))
        }
        HttpRequests.post("v3/users/partylogin/bind", params, object : ViewModelCallback<Any?>(this) {
                override fun onSuccess(t: Any?) {
                    callback.onSuccess(t)
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    callback.onFailure(e)
                }

                override fun onStart() {
                    super.onStart()
                    callback.onStart()
                }

                override fun onCompleted() {
                    super.onCompleted()
                    callback.onComplete()
                }

            }).apply { addDisposable(this) }
    }

    /**
     * reg check verify code
     *
     */
    fun verifyVerificationCode() {
        val call =
            VerificationCodeModel.verifyCode(
                liveValue(verifyCodeLive)!!.trim(),
                liveValue(countryCodeLive)!!.trim(),
                liveValue(phoneLive)!!.trim(),
                2,
                codeMethod
            )
        val callback = CallbackBuilder<Any?>()
        callback.onSuccess = {
            postLive(verifyResultLive, Resource.success())
            postLive(authStepLive, 5)
        }
        callback.onFailure = {
            postLive(verifyResultLive, Resource.error(it.message, it.code))
        }
        call.execute(object : ViewModelCallback<Any?>(this) {
            override fun onSuccess(t: Any?) {
                callback.onSuccess(t)
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                callback.onFailure(e)
            }

            override fun onStart() {
                super.onStart()
                callback.onStart()
            }

            override fun onCompleted() {
                super.onCompleted()
                callback.onComplete()
            }

        }).apply { addDisposable(this) }
    }

    /**
     * 账号变更
     *
     */
    fun switchAuthStep() {
        val step = liveValue(authStepLive)
        if (step != null) {
            if (step == 1) {
                reportEvent("登录页_第三方登录_首次授权页_绑邮箱_使用手机号_点击")
                postLive(authStepLive, 2)
            } else {
                reportEvent("登录页_第三方登录_首次授权页_绑手机_使用邮箱_点击")
                postLive(authStepLive, 1)
            }
        }
    }

    /**
     * 登录账号验证
     *
     */
    fun verifyAccount() {
        val params = HttpParams().apply {
            put("cache_key", cacheKey)
            put("method", "$accountType")
            if (accountType == 1) {
                put("country_code", liveValue(countryCodeLive)!!.trim().trim())
                put("phone", liveValue(phoneLive)!!.trim())
                if (!iso.isNullOrBlank()) {
                    put("iso", iso ?: "")
                }
            } else if (accountType == 2) {
                put("email", liveValue(emailLive)!!.trim())
            }
        }

        val callback = CallbackBuilder<Any?>()
        callback.onSuccess = { any ->
            val data = any as Map<String, String>?
            if (data != null && data.containsKey("type")) {
                type = data["type"]?.toInt() ?: 0
                postLive(verifyAccountLive, Resource.success())
            }
        }
        callback.onFailure = {
            postLive(verifyAccountLive, Resource.error(it.message, it.code))
        }
        HttpRequests.post("v3/users/partylogin/verify", params, object : ViewModelCallback<Any?>(this) {
                override fun onSuccess(t: Any?) {
                    callback.onSuccess(t)
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    callback.onFailure(e)
                }

                override fun onStart() {
                    super.onStart()
                    callback.onStart()
                }

                override fun onCompleted() {
                    super.onCompleted()
                    callback.onComplete()
                }

            }).apply { addDisposable(this) }
    }

}
