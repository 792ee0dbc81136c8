package com.zenrelor.auth.view.register

import androidx.lifecycle.MutableLiveData
import app.appsettings.MmkvStore
import app.appsettings.Md5Utils
import app.appsettings.StringUtils2
import app.model2.Resource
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
import com.zenrelor.mogosdk.ext.initLiveData
import com.zenrelor.mogosdk.ext.liveValue
import com.zenrelor.mogosdk.ext.postLiveValue
import com.zenrelor.mogosdk.ext.resString
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class RegisterViewModel : BaseViewModel() {

    companion object {
        private const val TOTAL_SECONDS = 60L
        private const val EMPTY = ""
    }

    // ==================== UI 状态 ====================

    /** 注册步骤 */
    val stepLiveData = initLiveData(MutableLiveData(), 1)

    /** 昵称及手机注册信息 */
    val nickname = initLiveData(MutableLiveData(), EMPTY)
    val phone = initLiveData(MutableLiveData(), EMPTY)
    val countryCode = initLiveData(MutableLiveData(), "+86")
    val verifyCode = initLiveData(MutableLiveData(), EMPTY)

    /** 邮箱与密码 */
    val email = initLiveData(MutableLiveData(), EMPTY)
    val password = initLiveData(MutableLiveData(), EMPTY)

    /** 验证码倒计时文本 */
    val resendText = initLiveData(MutableLiveData(), "60 s")

    /**
     * 是否处于「已结束，可重新发送」状态(即倒计时已 finish).
     */
    private var canResend = true

    /** 倒计时剩余 10 秒时置为 true */
    val resendHint = initLiveData(MutableLiveData<Boolean>(), false)

    /** 是否同意协议 */
    val agreeTerms = initLiveData(MutableLiveData(), false)

    /** 注册方式: 1=手机, 2=邮箱 */
    var registerMethod = 2

    val codeLength: Int = 4

    /** 注册结果 */
    val registerResult = MutableLiveData<Resource<LoginResultBean>>()

    /** 发送验证码结果 */
    val sendCodeResult = MutableLiveData<Resource<Any>>()

    /** 校验验证码结果 */
    val verifyCodeResult = MutableLiveData<Resource<Any>>()

    /** 校验邮箱是否可用 */
    val checkEmailResult = MutableLiveData<Resource<Any>>()

    private var timerDisposable: Disposable? = null
    private var sendMethod = 1
    var isoCode: String? = null

    init {
        val loginManager = LoginManager
        var defaultCountryCode: String? = loginManager.countryCode()
        isoCode = loginManager.isoCode()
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
        val formatCode = if (defaultCountryCode.isNullOrBlank()) "+86" else "+$defaultCountryCode"
        countryCode.postLiveValue(formatCode)
    }

    fun startCountdown() {
        timerDisposable?.let {
            disposeSafely(it)
            timerDisposable = null
        }
        canResend = false
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(TOTAL_SECONDS + 1)
            .map { elapsed -> TOTAL_SECONDS - elapsed }
            .doOnNext { onCountdownTick(it) }
            .doOnComplete { onCountdownFinished() }
            .subscribe()
        timerDisposable?.let { addDisposable(it) }
    }

    // ==================== 校验 ====================

    fun checkEmailAccount() {
        val email = email.liveValue()!!
        val callback = CallbackBuilder<Any>().apply {
            onSuccess = { any ->
                checkEmailResult.postLiveValue(Resource.success(any))
            }
            onFailure = { e ->
                checkEmailResult.postLiveValue(Resource.error(e.message, e.code))
            }
        }
        val disposable = AuthAccountApi.checkEmail(email.trim()).execute(object : ViewModelCallback<Any>(this) {

            override fun onCompleted() {
                super.onCompleted()
                callback.onComplete()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                callback.onFailure.invoke(e)
            }

            override fun onStart() {
                super.onStart()
                callback.onStart()
            }

            override fun onSuccess(data: Any) {
                callback.onSuccess.invoke(data)
            }
        })
        addDisposable(disposable)
    }

    fun validateAll(): String? {
        validateNickname()?.let { return it }
        if (registerMethod == 2) {
            validateEmail()?.let { return it }
        } else {
            validatePhone()?.let { return it }
            validateCode()?.let { return it }
        }
        validatePassword()?.let { return it }
        checkAgree()?.let { return it }
        return null
    }

    fun validateNickname(): String? {
        if (nickname.liveValue().isNullOrBlank())
            return resString(R.string.i_value_not_empty_nickname)
        return null
    }

    fun validateEmail(): String? {
        if (email.liveValue().isNullOrBlank())
            return resString(R.string.i_value_not_empty_email)
        if (!StringUtils2.isEmail(email.liveValue()!!.trim()))
            return resString(R.string.i_value_wrong_format_email)
        return null
    }

    fun validatePhone(): String? {
        if (phone.liveValue().isNullOrBlank())
            return resString(R.string.i_value_not_empty_phone)
        if (!StringUtils2.isPhone(phone.liveValue()!!.trim()))
            return resString(R.string.i_value_not_empty_phone)
        return null
    }

    fun validateCode(): String? {
        if (verifyCode.liveValue().isNullOrBlank())
            return resString(R.string.i_value_not_empty_verify_code)
        if (verifyCode.liveValue()!!.trim().length != codeLength)
            return resString(R.string.i_value_wrong_format_verify_code)
        return null
    }

    fun validatePassword(): String? {
        if (password.liveValue().isNullOrBlank())
            return resString(R.string.i_value_not_empty_password)
        if (password.liveValue()!!.trim().length < 6)
            return resString(R.string.signup_guide_inputpw)
        return null
    }

    fun checkAgree(): String? {
        if (agreeTerms.liveValue() == true) return null
        return resString(R.string.i_reg_agree_terms_toast, resString(R.string.i_reg_terms))
    }

    // ==================== 注册接口 ====================

    fun register() {
        val params = HttpParams()
        params.put("method", registerMethod.toString())
        params.put("password", Md5Utils.encrypt(password.liveValue()!!.trim()))
        params.put("nickname", nickname.liveValue()!!.trim())
        when (registerMethod) {
            1 -> {
                params.put(
                    "country_code",
                    countryCode.liveValue()!!.trim().trim('+')
                )
                params.put("phone", phone.liveValue()!!.trim())
                params.put("code", verifyCode.liveValue()!!.trim())
                if (!isoCode.isNullOrBlank()) {
                    params.put("iso", isoCode ?: "")
                }
            }
            2 -> {
                params.put("email", email.liveValue()!!.trim())
            }
        }

        val callback = CallbackBuilder<LoginResultBean>().apply {
            onSuccess = { bean ->
                val common = MmkvStore.getObject("home_location_common", AppLocationInfo.Common::class.java)
                val city = common?.city
                if (city != null) {
                    trackEvent("注册成功_新增用户地区收集", city)
                }
                registerResult.postLiveValue(Resource.success(bean))
            }
            onFailure = { e ->
                registerResult.postLiveValue(Resource.error(e.message, e.code))
            }
        }
        val disposable = HttpRequests.postParams("v3/users/register", params, object : ViewModelCallback<LoginResultBean>(this) {

            override fun onCompleted() {
                super.onCompleted()
                callback.onComplete()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                callback.onFailure.invoke(e)
            }

            override fun onStart() {
                super.onStart()
                callback.onStart()
            }

            override fun onSuccess(data: LoginResultBean) {
                callback.onSuccess.invoke(data)
            }
        })
        addDisposable(disposable)
    }

    // ==================== 验证码接口 ====================

    fun sendVerificationCode(method: Int) {
        sendMethod = method
        val request = AuthCodeApi.sendCode(
            countryCode = countryCode.liveValue()!!,
            phone = phone.liveValue()!!,
            sceneType = 2,
            type = sendMethod
        )
        val callback = CallbackBuilder<Any>().apply {
            onSuccess = { _ ->
                if (method == 1) {
                    startCountdown()
                    sendCodeResult.postLiveValue(Resource.success(null, EMPTY))
                } else {
                    sendCodeResult.postLiveValue(
                        Resource.success(null, resString(R.string.i_send_code_call_success))
                    )
                }
            }
            onFailure = { e ->
                sendCodeResult.postLiveValue(Resource.error(e.message, e.code))
            }
        }
        val disposable = request.execute(object : ViewModelCallback<Any>(this) {

            override fun onCompleted() {
                super.onCompleted()
                callback.onComplete()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                callback.onFailure.invoke(e)
            }

            override fun onStart() {
                super.onStart()
                callback.onStart()
            }

            override fun onSuccess(data: Any) {
                callback.onSuccess.invoke(data)
            }
        })
        addDisposable(disposable)
    }

    fun verifyVerificationCode() {
        val request = AuthCodeApi.verifyCode(
            code = verifyCode.liveValue()!!.trim(),
            countryCode = countryCode.liveValue()!!.trim(),
            phone = phone.liveValue()!!.trim(),
            sceneType = 2,
            type = sendMethod
        )
        val callback = CallbackBuilder<Any>().apply {
            onSuccess = { _ ->
                verifyCodeResult.postLiveValue(Resource.success())
                stepLiveData.postLiveValue(5)
            }
            onFailure = { e ->
                verifyCodeResult.postLiveValue(Resource.error(e.message, e.code))
            }
        }
        val disposable = request.execute(object : ViewModelCallback<Any>(this) {
            override fun onCompleted() {
                super.onCompleted()
                callback.onComplete()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                callback.onFailure.invoke(e)
            }

            override fun onStart() {
                super.onStart()
                callback.onStart()
            }

            override fun onSuccess(data: Any) {
                callback.onSuccess.invoke(data)
            }
        })
        addDisposable(disposable)
    }

    // ==================== 步骤 ====================

    /** 在手机与邮箱注册方式之间切换 */
    fun switchStep() {
        when (registerMethod) {
            1 -> {
                trackEvent("注册页_邮箱注册_点击")
                registerMethod = 2
                stepLiveData.postLiveValue(2)
            }
            2 -> {
                when (stepLiveData.liveValue()) {
                    2 -> {
                        trackEvent("注册页_邮箱注册页_手机号注册_点击")
                    }
                    5 -> {
                        trackEvent("注册页_邮箱_设置登录密码_手机号注册_点击")
                    }
                }
                registerMethod = 1
                stepLiveData.postLiveValue(3)
            }
        }
    }

    // ==================== 辅助 ====================


    private fun onCountdownTick(remaining: Long) {
        resendText.postLiveValue("$remaining s")
        val hint = resendHint.liveValue()
        if (remaining == 10L && hint != null && !hint) {
            resendHint.postLiveValue(true)
        }
    }

    private fun onCountdownFinished() {
        canResend = true
        resendText.postLiveValue(resString(R.string.login_guide_resend))
        timerDisposable = null
    }
}
