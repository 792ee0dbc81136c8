/*
 * Holds the login screen's input and status as LiveData and turns it into a login request or a
 * verification-code request. The init block fills the country code, phone and email from the last
 * cached user, with fallbacks. The validators return an error string or null, and canLogin
 * combines them according to accountType. login reads the same fields, posts them to
 * "v3/users/login", stores the session on success and publishes loginResult. sendVerificationCode
 * can start a 60-second countdown that drives countdownText, resendEnabled and resendVisible, and
 * every subscription is passed to addDisposable.
 */
package com.zenrelor.auth.view.login

import androidx.lifecycle.MutableLiveData
import com.zenrelor.auth.R
import com.zenrelor.auth.bean.LoginResultBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.router.service.IIMDeleteMsgHistoryService
import com.zenrelor.common.utils.CountryUtils
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import auth.request.AuthCodeApi
import app.model.Resource
import com.alibaba.android.arouter.launcher.ARouter
import app.appsettings.Md5Utils
import app.appsettings.StringUtils
import java.util.concurrent.TimeUnit
import app.live.util.LiveDataUtils
import app.AppHolder
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.showToast

/**
 * 登录页面 ViewModel。
 * 支持验证码登录、密码登录、邮箱登录三种模式。
 */
class LoginViewModel : BaseViewModel() {

    /**
     * Exact code length that verificationCodeError accepts after trimming.
     */
    val verificationCodeLength: Int = 4
    /** 当前登录模式：1=验证码登录, 2=密码登录, 3=邮箱登录 */
    var accountType: Int = 1
    /**
     * Screen step that the two toggle methods cycle through 1, 2 and 3; login() and canLogin()
     * read accountType, not this value.
     */
    val loginStep: MutableLiveData<Int> = MutableLiveData(1)
    /** 手机号（不含国家码） */
    val phone: MutableLiveData<String> = MutableLiveData("")
    /** 国家码（如 "+86"） */
    val countryCode: MutableLiveData<String> = MutableLiveData("+86")
    /** 邮箱地址 */
    val email: MutableLiveData<String> = MutableLiveData("")
    /** 密码 */
    val password: MutableLiveData<String> = MutableLiveData("")
    /** 验证码 */
    val verificationCode: MutableLiveData<String> = MutableLiveData("")
    /** 倒计时文本 */
    val countdownText: MutableLiveData<String> = MutableLiveData("")
    /** 是否允许重新发送验证码 */
    var resendEnabled: Boolean = true
        /**
         * Set to false when a countdown starts and back to true only when it completes.
         */
        private set
    /** 是否显示"重新发送"按钮 */
    val resendVisible: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Receives success with the bean, possibly null, or error with the ApiException message and
     * code.
     */
    val loginResult: MutableLiveData<Resource<LoginResultBean>> = MutableLiveData()

    /**
     * Success carries an empty message when a countdown was started, otherwise the "code sent"
     * string.
     */
    val sendCodeResult: MutableLiveData<Resource<Any>> = MutableLiveData()

    /**
     * The running countdown subscription, kept so a new countdown can remove the previous one
     * first.
     */
    private var timerDisposable: Disposable? = null

    /** 发送验证码时使用的方式 */
    private var verificationMethod: Int = 1

    /**
     * Taken from the cache or from CountryUtils; login() sends it only for phone modes and only
     * when not blank, and saves it with the last user.
     */
    var iso: String? = null

    /**
     * Fallback order: the cached country code and ISO, then CountryUtils.currentCountry() for
     * both, then "86" with an empty ISO. A cached "1" ends up as "+1", and nothing at all ends up
     * as "+86". The cached ISO is kept if the cached code is blank and no current country is
     * found, until the last step clears it.
     */
    init {
        // 从 LoginManager 读取缓存的国家码、ISO、手机号和邮箱
        var countryCode: String? = LoginManager.lastUserCountry()
        iso = LoginManager.lastUserIsoCode()
        if (countryCode.isNullOrBlank()) {
            val defaultCountry = CountryUtils.currentCountry()
            if (defaultCountry != null) {
                countryCode = defaultCountry.code
                iso = defaultCountry.iso
            }
        }
        if (countryCode.isNullOrBlank()) {
            iso = ""
            countryCode = "86"
        }
        LiveDataUtils.setValueSafely(this.countryCode, if (countryCode.isNullOrBlank()) "+86" else "+${countryCode}")
        LiveDataUtils.setValueSafely(this.phone, LoginManager.lastUserPhone())
        LiveDataUtils.setValueSafely(this.email, LoginManager.lastUserEmail())
    }

    /**
     * 校验验证码是否合法。
     */
    fun verificationCodeError(): String? {
        // A blank value, including spaces only, gets the "empty" message rather than the format
        // message.
        if (verificationCode.currentValue().isNullOrBlank()) {
            return R.string.i_value_not_empty_verify_code.getString()
        }
        // Length is checked after trimming, so " 1234 " passes and "123" or "12345" fails.
        if (verificationCode.currentValue()!!.trim().length != verificationCodeLength) {
            return R.string.i_value_wrong_format_verify_code.getString()
        }
        return null
    }

    /**
     * 开始 60 秒倒计时，每秒由 onTimerTick 更新倒计时文本。
     */
    fun startCountdown() {
        // Hands any previous timer to removeDisposable before replacing it, so only the newest
        // countdown is tracked.
        timerDisposable?.let {
            removeDisposable(it)
            timerDisposable = null
        }
        resendEnabled = false
        // interval(0, 1s) emits 0, 1, 2… starting immediately, take(61) stops after 61 values, and
        // map turns them into 60 down to 0. "0" arrives about 60 seconds after the call, then
        // completion runs. RxJava's interval emits on its computation scheduler by default, so the
        // tick callbacks run off the calling thread.
        val disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(61)
            .map { 60L - it }
            .doOnNext { onTimerTick(it) }
            .doOnComplete { onTimerComplete() }
            .subscribe()
        timerDisposable = disposable
        if (disposable != null) {
            addDisposable(disposable)
        }
    }

    /**
     * 倒计时每秒回调：更新倒计时文本。
     */
    private fun onTimerTick(num: Long?) {
        // With num 10, resendVisible is switched on only if it currently holds false; this method
        // never sets it to false.
        LiveDataUtils.setValueSafely(countdownText, "$num")
        // 倒计时到 10 秒时，若 resendVisible 为 false 则置为 true
        if (num == 10L && resendVisible.currentValue() != null && !resendVisible.currentValue()!!) {
            LiveDataUtils.setValueSafely(resendVisible, true)
        }
    }

    /**
     * 倒计时完成：允许重新发送。
     */
    private fun onTimerComplete() {
        resendEnabled = true
        // Replaces the last "0" with the resend label and clears the handle, so the next
        // startCountdown has nothing to remove.
        LiveDataUtils.setValueSafely(countdownText, R.string.login_guide_resend.getString())
        timerDisposable = null
    }

    /**
     * 校验密码是否合法。
     * 要求：非空 + 至少6位。
     */
    fun passwordError(): String? {
        if (password.currentValue().isNullOrBlank()) {
            return R.string.i_value_not_empty_password.getString()
        }
        // Trimmed length must be at least 6, so "abc12 " (5 after trimming) is rejected.
        if (password.currentValue()!!.trim().length < 6) {
            return R.string.signup_guide_inputpw.getString()
        }
        return null
    }

    /**
     * 校验手机号是否合法。
     */
    fun phoneError(): String? {
        if (phone.currentValue().isNullOrBlank()) {
            return R.string.i_value_not_empty_phone.getString()
        }
        // Format is checked on the trimmed number.
        if (!StringUtils.isPhone(phone.currentValue()!!.trim())) {
            return R.string.i_value_not_empty_phone.getString()
        }
        return null
    }

    /**
     * 校验邮箱是否合法。
     */
    fun emailError(): String? {
        if (email.currentValue().isNullOrBlank()) {
            return R.string.i_value_not_empty_email.getString()
        }
        if (!StringUtils.isEmail(email.currentValue()!!.trim())) {
            return R.string.i_value_wrong_format_email.getString()
        }
        return null
    }

    /**
     * 检查当前输入是否合法。
     * 根据当前登录模式校验对应的输入字段。
     */
    fun canLogin(): Boolean {
        // Mode 1 needs phone and code, mode 2 phone and password, mode 3 email and password. Any
        // other accountType cannot log in. These checks also reject null, which login() relies on
        // for its !! reads.
        return when (accountType) {
            1 -> phoneError() == null && verificationCodeError() == null
            2 -> phoneError() == null && passwordError() == null
            3 -> emailError() == null && passwordError() == null
            else -> false
        }
    }

    /**
     * 执行登录请求。
     * 使用 HttpRequests.post 调用 "v3/users/login" 接口，结果写入 loginResult。
     */
    fun login() {
        val httpParams = HttpParams()
        // The server receives the mode as a string, e.g. "2" for password login.
        httpParams.put("method", accountType.toString())

        when (accountType) {
            1 -> {
                // 验证码登录
                httpParams.put("country_code", countryCode.currentValue()!!.trim().trim(*charArrayOf()))
                httpParams.put("phone", phone.currentValue()!!.trim())
                if (!iso.isNullOrBlank()) httpParams.put("iso", iso ?: "")
                httpParams.put("verification_code", verificationCode.currentValue()!!.trim())
            }
            2 -> {
                // 密码登录
                httpParams.put("country_code", countryCode.currentValue()!!.trim().trim(*charArrayOf()))
                httpParams.put("phone", phone.currentValue()!!.trim())
                if (!iso.isNullOrBlank()) httpParams.put("iso", iso ?: "")
                // The password is sent as the MD5 of its trimmed text, never as plain text; mode 3
                // does the same.
                httpParams.put("password", Md5Utils.md5(password.currentValue()!!.trim()))
            }
            3 -> {
                // 邮箱登录
                httpParams.put("email", email.currentValue()!!.trim())
                httpParams.put("password", Md5Utils.md5(password.currentValue()!!.trim()))
            }
        }

        // postValue is used here and in both callbacks; each outcome posts false to end the
        // loading state.
        loading.postValue(true)

        val builder: CallbackBuilder<LoginResultBean> =
            CallbackBuilder<LoginResultBean>().apply {
                onSuccess { result ->
                    loading.postValue(false)
                    // Session data is stored only for a non-null result, in this order: user info,
                    // authorization, last user with iso, then LoginManager.login().
                    if (result != null) {
                        UserManager.setUserInfo(result.user_info)
                        LoginManager.saveAuthorization(result.authorization)
                        LoginManager.saveLastUser(result.user_info, iso)
                        LoginManager.login()
                    }
                    // If the message-history service is registered, loginResult is published only
                    // from its completion callback, so observers see success after that call
                    // finishes. Otherwise it is published immediately.
                    val deleteService = ARouter.getInstance()
                        .navigation(
                            IIMDeleteMsgHistoryService::class.java
                        )
                    if (deleteService == null) {
                        LiveDataUtils.setValueSafely(loginResult, Resource.success(result))
                    } else {
                        val deleteDisposable = deleteService.deleteMsgHistory {
                            LiveDataUtils.setValueSafely(loginResult, Resource.success(result))
                        }
                        deleteDisposable?.let { addDisposable(it) }
                    }
                }
                onFailure { e ->
                    loading.postValue(false)
                    LiveDataUtils.setValueSafely(loginResult, Resource.error(e.message, e.code))
                }
            }

        // The anonymous callback only forwards each event to the matching builder function, so the
        // success and failure logic above runs for this request.
        val disposable: Disposable = HttpRequests.post(
            "v3/users/login",
            httpParams,
            object : SimpleApiCallback<LoginResultBean?>() {
                override fun onStart() {
                    builder.onStartFunc()
                }

                override fun onCompleted() {
                    builder.onCompletedFunc()
                }

                override fun onSuccess(result: LoginResultBean?) {
                    builder.onSuccessFunc(result as LoginResultBean?)
                }

                override fun onFailure(e: ApiException) {
                    builder.onFailureFunc(e)
                }
            }
        )
        addDisposable(disposable)
    }

    /**
     * 发送验证码请求。
     * 通过 AuthCodeApi 构建请求并执行。
     *
     * @param method 发送方式：为 1 时发送成功后开始倒计时，否则提示发送成功
     */
    fun sendVerificationCode(method: Int) {
        // Sets loading through setValueSafely, while login() uses postValue.
        LiveDataUtils.setValueSafely(loading, true)
        verificationMethod = method

        // Passes the stored country code as is, with its "+" prefix, e.g. "+86". The third
        // argument is fixed and only method varies.
        val request = AuthCodeApi.sendCode(
            countryCode.currentValue()!!,
            phone.currentValue()!!,
            1,
            method
        )

        val builder: CallbackBuilder<Any?> =
            CallbackBuilder<Any?>().apply {
                // Only method 1 starts the countdown; other methods report success with a message
                // for the screen to show.
                onSuccess { _ ->
                    if (method == 1) {
                        // 启动倒计时
                        startCountdown()
                        LiveDataUtils.setValueSafely(sendCodeResult, Resource.success(null, ""))
                    } else {
                        // 显示发送成功提示
                        LiveDataUtils.setValueSafely(sendCodeResult, Resource.success(null, R.string.i_send_code_call_success.getString()))
                    }
                }
                onFailure { e ->
                    LiveDataUtils.setValueSafely(sendCodeResult, Resource.error(e.message, e.code))
                }
            }

        // ViewModelCallback is built with this ViewModel. onStart, onCompleted and onFailure call
        // super before the builder, while onSuccess goes straight to the builder.
        val disposable = request.execute(
            object : ViewModelCallback<Any?>(this) {
                override fun onStart() {
                    super.onStart()
                    builder.onStartFunc()
                }

                override fun onCompleted() {
                    super.onCompleted()
                    builder.onCompletedFunc()
                }

                override fun onSuccess(result: Any?) {
                    builder.onSuccessFunc(result)
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    builder.onFailureFunc(e)
                }
            }
        )
        addDisposable(disposable)
    }

    /**
     * 切换邮箱登录。
     */
    fun toggleLoginMode() {
        // Step 1 goes to 3 and any other step goes to 1, so from step 2 this returns to 1. A null
        // step changes nothing.
        val mode = loginStep.currentValue()
        if (mode != null) {
            if (mode == 1) {
                LiveDataUtils.setValueSafely(loginStep, 3)
                AppHolder.context.showToast("")
            } else {
                LiveDataUtils.setValueSafely(loginStep, 1)
                AppHolder.context.showToast("")
            }
        }
    }

    /**
     * 切换密码登录。
     */
    fun switchPwdOrCodeLogin() {
        // Step 3 goes to 2 and any other step goes to 3, so repeated calls from 1 go 1 → 3 → 2 →
        // 3. A null step changes nothing.
        val mode = loginStep.currentValue()
        if (mode != null) {
            if (mode == 3) {
                LiveDataUtils.setValueSafely(loginStep, 2)
                AppHolder.context.showToast("")
            } else {
                LiveDataUtils.setValueSafely(loginStep, 3)
                AppHolder.context.showToast("")
            }
        }
    }
}
