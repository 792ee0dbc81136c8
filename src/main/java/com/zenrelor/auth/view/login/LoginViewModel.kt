package com.zenrelor.auth.view.login

import androidx.lifecycle.MutableLiveData
import com.zenrelor.auth.R
import com.zenrelor.auth.bean.LoginResultBean
import com.zenrelor.common.ext.showMessage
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
import com.zenrelor.mogosdk.ext.getLiveValue
import com.zenrelor.mogosdk.ext.getStringRes
import com.zenrelor.mogosdk.ext.setLiveValue
import com.zenrelor.mogosdk.ext.withInitial
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import model.VerificationCodeModel
import app.model2.Resource
import com.alibaba.android.arouter.launcher.ARouter
import app.appsettings.Md5Utils
import app.appsettings.StringUtils2
import java.util.concurrent.TimeUnit

/**
 * 登录页面 ViewModel。
 * 支持验证码登录、密码登录、邮箱登录三种模式。
 */
class LoginViewModel : BaseViewModel() {

    val verificationCodeLength: Int = 4
    /** 当前登录模式：1=验证码登录, 2=密码登录, 3=邮箱登录 */
    var loginType: Int = 1
    val loginModeLive: MutableLiveData<Int> = withInitial(MutableLiveData(),1)
    /** 手机号（不含国家码） */
    val phone: MutableLiveData<String> = withInitial(MutableLiveData(),"")
    /** 国家码（如 "+86"） */
    val countryCode: MutableLiveData<String> = withInitial(MutableLiveData(),"+86")
    /** 邮箱地址 */
    val email: MutableLiveData<String> = withInitial(MutableLiveData(),"")
    /** 密码 */
    val password: MutableLiveData<String> = withInitial(MutableLiveData(),"")
    /** 验证码 */
    val verificationCode: MutableLiveData<String> = withInitial(MutableLiveData(),"")
    /** 倒计时文本 */
    val countdownText: MutableLiveData<String> = withInitial(MutableLiveData(),"")
    /** 是否允许重新发送验证码 */
    var resendEnabled: Boolean = true
        private set
    /** 是否显示"重新发送"按钮 */
    val resendVisible: MutableLiveData<Boolean> = withInitial(MutableLiveData(),true)

    val loginResult: MutableLiveData<Resource<LoginResultBean>> = MutableLiveData()

    val sendCodeResult: MutableLiveData<Resource<Any>> = MutableLiveData()

    private var timerDisposable: Disposable? = null

    /** 发送验证码时使用的方式 */
    private var verificationMethod: Int = 1

    var iso: String? = null

    init {
        // 从 LoginManager 读取缓存的国家码、ISO、手机号和邮箱
        var countryCode: String? = LoginManager.getCountryCode()
        iso = LoginManager.getIso()
        if (countryCode.isNullOrBlank()) {
            val defaultCountry = CountryUtils.getCurrentCountry()
            if (defaultCountry != null) {
                countryCode = defaultCountry.code
                iso = defaultCountry.iso
            }
        }
        if (countryCode.isNullOrBlank()) {
            iso = ""
            countryCode = "86"
        }
        this.countryCode.setLiveValue(if (countryCode.isNullOrBlank()) "+86" else "+${countryCode}")
        this.phone.setLiveValue(LoginManager.getPhone())
        this.email.setLiveValue(LoginManager.getEmail())
    }

    /**
     * 校验验证码是否合法。
     */
    fun validateVerificationCode(): String? {
        if (verificationCode.getLiveValue().isNullOrBlank()) {
            return getStringRes(R.string.i_value_not_empty_verify_code)
        }
        if (verificationCode.getLiveValue()!!.trim().length != verificationCodeLength) {
            return getStringRes(R.string.i_value_wrong_format_verify_code)
        }
        return null
    }

    /**
     * 开始 60 秒倒计时，每秒由 onTimerTick 更新倒计时文本。
     */
    fun startCountdown() {
        timerDisposable?.let {
            removeDisposable(it)
            timerDisposable = null
        }
        resendEnabled = false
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
        countdownText.setLiveValue("$num")
        // 倒计时到 10 秒时，若 resendVisible 为 false 则置为 true
        if (num == 10L && resendVisible.getLiveValue() != null && !resendVisible.getLiveValue()!!) {
            resendVisible.setLiveValue(true)
        }
    }

    /**
     * 倒计时完成：允许重新发送。
     */
    private fun onTimerComplete() {
        resendEnabled = true
        countdownText.setLiveValue(getStringRes(R.string.login_guide_resend))
        timerDisposable = null
    }

    /**
     * 校验密码是否合法。
     * 要求：非空 + 至少6位。
     */
    fun validatePassword(): String? {
        if (password.getLiveValue().isNullOrBlank()) {
            return getStringRes(R.string.i_value_not_empty_password)
        }
        if (password.getLiveValue()!!.trim().length < 6) {
            return getStringRes(R.string.signup_guide_inputpw)
        }
        return null
    }

    /**
     * 校验手机号是否合法。
     */
    fun validatePhone(): String? {
        if (phone.getLiveValue().isNullOrBlank()) {
            return getStringRes(R.string.i_value_not_empty_phone)
        }
        if (!StringUtils2.isValidPhone(phone.getLiveValue()!!.trim())) {
            return getStringRes(R.string.i_value_not_empty_phone)
        }
        return null
    }

    /**
     * 校验邮箱是否合法。
     */
    fun validateEmail(): String? {
        if (email.getLiveValue().isNullOrBlank()) {
            return getStringRes(R.string.i_value_not_empty_email)
        }
        if (!StringUtils2.isValidEmail(email.getLiveValue()!!.trim())) {
            return getStringRes(R.string.i_value_wrong_format_email)
        }
        return null
    }

    /**
     * 检查当前输入是否合法。
     * 根据当前登录模式校验对应的输入字段。
     */
    fun isValid(): Boolean {
        return when (loginType) {
            1 -> validatePhone() == null && validateVerificationCode() == null
            2 -> validatePhone() == null && validatePassword() == null
            3 -> validateEmail() == null && validatePassword() == null
            else -> false
        }
    }

    /**
     * 执行登录请求。
     * 使用 HttpRequests.post 调用 "v3/users/login" 接口，结果写入 loginResult。
     */
    fun login() {
        val httpParams = HttpParams()
        httpParams.put("method", loginType.toString())

        when (loginType) {
            1 -> {
                // 验证码登录
                httpParams.put("country_code", countryCode.getLiveValue()!!.trim().trim(*charArrayOf()))
                httpParams.put("phone", phone.getLiveValue()!!.trim())
                if (!iso.isNullOrBlank()) httpParams.put("iso", iso ?: "")
                httpParams.put("verification_code", verificationCode.getLiveValue()!!.trim())
            }
            2 -> {
                // 密码登录
                httpParams.put("country_code", countryCode.getLiveValue()!!.trim().trim(*charArrayOf()))
                httpParams.put("phone", phone.getLiveValue()!!.trim())
                if (!iso.isNullOrBlank()) httpParams.put("iso", iso ?: "")
                httpParams.put("password", Md5Utils.md5(password.getLiveValue()!!.trim()))
            }
            3 -> {
                // 邮箱登录
                httpParams.put("email", email.getLiveValue()!!.trim())
                httpParams.put("password", Md5Utils.md5(password.getLiveValue()!!.trim()))
            }
        }

        loading.postValue(true)

        val builder: CallbackBuilder<LoginResultBean> =
            CallbackBuilder<LoginResultBean>().apply {
                onSuccess = { result ->
                    loading.postValue(false)
                    if (result != null) {
                        UserManager.saveUserInfo(result.user_info)
                        LoginManager.saveAuthorization(result.authorization)
                        LoginManager.saveLoginInfo(result.user_info, iso)
                        LoginManager.notifyLoggedIn()
                    }
                    val deleteService = ARouter.getInstance()
                        .getService<IIMDeleteMsgHistoryService?>(
                            IIMDeleteMsgHistoryService::class.java
                        )
                    if (deleteService == null) {
                        loginResult.setLiveValue(Resource.success(result))
                    } else {
                        val deleteDisposable = deleteService.deleteHistory {
                            loginResult.setLiveValue(Resource.success(result))
                        }
                        addDisposable(deleteDisposable)
                    }
                }
                onError = { e ->
                    loading.postValue(false)
                    loginResult.setLiveValue(Resource.error(e.message, e.code))
                }
            }

        val disposable: Disposable = HttpRequests.post(
            "v3/users/login",
            httpParams,
            object : SimpleApiCallback() {
                override fun onStart() {
                    builder.onStart()
                }

                override fun onCompleted() {
                    builder.onComplete()
                }

                override fun onSuccess(result: Any?) {
                    builder.onSuccess(result as LoginResultBean?)
                }

                override fun onFailure(e: ApiException) {
                    builder.onError(e)
                }
            }
        )
        addDisposable(disposable)
    }

    /**
     * 发送验证码请求。
     * 通过 VerificationCodeModel 构建请求并执行。
     *
     * @param method 发送方式：为 1 时发送成功后开始倒计时，否则提示发送成功
     */
    fun sendVerificationCode(method: Int) {
        loading.setLiveValue(true)
        verificationMethod = method

        val request = VerificationCodeModel.sendVerificationCode(
            countryCode.getLiveValue()!!,
            phone.getLiveValue()!!,
            1,
            method
        )

        val builder: CallbackBuilder<Any?> =
            CallbackBuilder<Any?>().apply {
                onSuccess = { _ ->
                    if (method == 1) {
                        // 启动倒计时
                        startCountdown()
                        sendCodeResult.setLiveValue(Resource.success(null, ""))
                    } else {
                        // 显示发送成功提示
                        sendCodeResult.setLiveValue(Resource.success(null, getStringRes(R.string.i_send_code_call_success)))
                    }
                }
                onError = { e ->
                    sendCodeResult.setLiveValue(Resource.error(e.message, e.code))
                }
            }

        val disposable = request.execute(
            object : ViewModelCallback<Any?>(this) {
                override fun onStart() {
                    super.onStart()
                    builder.onStart()
                }

                override fun onCompleted() {
                    super.onCompleted()
                    builder.onComplete()
                }

                override fun onSuccess(result: Any?) {
                    builder.onSuccess(result)
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    builder.onError(e)
                }
            }
        )
        addDisposable(disposable)
    }

    /**
     * 切换邮箱登录。
     */
    fun toggleEmailLogin() {
        val mode = loginModeLive.getLiveValue()
        if (mode != null) {
            if (mode == 1) {
                loginModeLive.setLiveValue(3)
                showMessage("")
            } else {
                loginModeLive.setLiveValue(1)
                showMessage("")
            }
        }
    }

    /**
     * 切换密码登录。
     */
    fun togglePasswordLogin() {
        val mode = loginModeLive.getLiveValue()
        if (mode != null) {
            if (mode == 3) {
                loginModeLive.setLiveValue(2)
                showMessage("")
            } else {
                loginModeLive.setLiveValue(3)
                showMessage("")
            }
        }
    }
}
