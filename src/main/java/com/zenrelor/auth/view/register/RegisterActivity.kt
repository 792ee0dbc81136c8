/*
 * Drives a five-step sign-up screen whose page is the view model's step value: 1 nickname, 2
 * email, 3 phone number, 4 verification code, 5 password. initViewAndEvent copies the routed-in
 * arguments into the view model, then attaches observers, click handlers and views in turn. Buttons
 * and keyboard actions all go through validateAndNext, which reads the current step's error from
 * the view model and either marks the field or moves on, sometimes by a server call. The result
 * LiveData observers turn each reply into the next step, a toast or an account-exists dialog. A
 * successful register result stores the session and finishes with RESULT_OK.
 */
package com.zenrelor.auth.view.register

import android.app.Activity
import android.content.Intent
import android.view.ViewTreeObserver

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.auth.R
import com.zenrelor.auth.databinding.ProfileActivityRegisterBinding
import com.zenrelor.auth.view.main.LoginMainActivity
import com.zenrelor.common.bean.SelectCountryItemBean
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.pages.activity.BaseDataBindingActivity
import com.zenrelor.common.pages.web.WebActivity
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.showKeyboard
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status

import app.appsettings.KeyboardUtils
import kotlinx.android.synthetic.main.profile_activity_register.*
import link.ClickableLinkSpan
import link.LinkTextHelper
import logging.Logger
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.onEditorAction

/**
 * 注册页面
 */
@Route(path = "/auth/register")
class RegisterActivity : BaseDataBindingActivity<RegisterViewModel, ProfileActivityRegisterBinding>() {

    companion object {

    }

    override fun getLayoutId(): Int = R.layout.profile_activity_register

    @Autowired
    @JvmField
    var email: String? = null

    /**
     * Routed-in country code. It is copied into the view model only when it is not blank, and the
     * login route in showAccountPresence passes it back under the same key.
     */
    @Autowired
    @JvmField
    var country_code: String? = null

    /**
     * Routed-in phone number. It follows the same rule as country_code: blank or missing values
     * leave the view model's own value in place.
     */
    @Autowired
    @JvmField
    var phone_number: String? = null

    /**
     * Copied to viewModel.mode in initViewAndEvent. When the caller passes no method, the default
     * 2 is used.
     */
    @Autowired
    @JvmField
    var method: Int = 2 // 登录模式 1: 手机, 2: 邮箱

    /**
     * Builds the link texts and registers the keyboard listener. The listener is stored in
     * keyboardListener so that onDestroy can unregister it.
     */
    private fun initView() {
        setPhoneVerifyTextView()
        setTermsOfServiceView()
        // 监听键盘显示/隐藏事件
        keyboardListener = KeyboardUtils.registerKeyboardListener(this) { isKeyboardVisible, keyboardHeight ->
            Logger.d("KeyboardUtil: isOpen=$isKeyboardVisible; height=$keyboardHeight")
            // Only the keyboard opening triggers a scroll, so the focused field stays visible
            // above it. Closing the keyboard changes nothing.
            if (isKeyboardVisible) {
                // 键盘显示，滚动到底部
                scrollToBottom()
            }
        }
    }

    /**
     * Click handlers are throttled so that repeated taps do not start the same step twice.
     */
    private fun initEvent() {
        _tv_select_country.clickWithTrigger {
            // Request code 209 is the same value onActivityResult checks before it reads the
            // picked country.
            navigateToActivity("/common/select_country_code", this@RegisterActivity, 209)
        }
        // The three next buttons share validateAndNext, which switches on the current step. A
        // button therefore only acts as its label says while its own page is showing.
        _btn_nickname_next.clickWithTrigger {
            validateAndNext()
            trackEvent("注册页_填昵称_下一步_点击")
        }
        _btn_email_next.clickWithTrigger {
            validateAndNext()
            trackEvent("注册页_邮箱注册页_下一步_点击")
        }
        _btn_verify_code_next.clickWithTrigger {
            validateAndNext()
        }
        // This repeats step 3 of validateAndNext but also tracks the tap. A phone error marks the
        // input layout and puts focus back on the number.
        _btn_send_code.clickWithTrigger {
            val phoneError = viewModel.phoneError
            if (phoneError != null) {
                _ail_phone.showError(phoneError)
                showKeyboard(_et_phone_number)
            } else {
                sendCode(1)
            }
            trackEvent("注册页_填手机号_发送验证码_点击")
        }
        // Registration starts only when passwordError is null. The tracking event fires either
        // way, named by mode (1 phone, else email).
        _btn_reg.clickWithTrigger {
            hideKeyboards()
            if (viewModel.passwordError == null) {
                doRegister()
            }
            if (viewModel.mode == 1) {
                trackEvent("注册页_手机_设置登录密码_注册_点击")
            } else {
                trackEvent("注册页_邮箱_设置登录密码_注册_点击")
            }
        }
        // Resending takes the same sendCode(1) path as the first send.
        _tv_resend_code.clickWithTrigger {
            sendCode(1)
        }
        _iv_back.clickWithTrigger {
            onBackPressed()
        }
        // The keyboard action key on each field acts exactly like tapping that page's next button.
        _et_nickname.onEditorAction {
            validateAndNext()
        }
        _et_email.onEditorAction {
            validateAndNext()
        }
        _et_phone_number.onEditorAction {
            validateAndNext()
        }
        _et_verify_code.onEditorAction {
            validateAndNext()
        }
    }

    /**
     * Binding gets the view model before anything else, so the layout's expressions have a source.
     * Prefills run before viewModel.mode is set and before the observers attach.
     */
    override fun initViewAndEvent() {
        binding.vm = viewModel
        country_code?.takeIf { it.isNotBlank() }?.let { LiveDataUtils.setValueSafely(viewModel.countryCode, it) }
        phone_number?.takeIf { it.isNotBlank() }?.let { LiveDataUtils.setValueSafely(viewModel.phone, it) }
        email?.takeIf { it.isNotBlank() }?.let { LiveDataUtils.setValueSafely(viewModel.email, it) }
        viewModel.mode = method
        observeViewModel()
        initEvent()
        initView()
    }

    /**
     * The step observer sets the greeting first, then focus and tracking. The other observers only
     * toggle buttons or react to server results.
     */
    private fun observeViewModel() {
        viewModel.step.observe(this) { step ->
            if (step == null) return@observe

            // On step 5 the greeting shows the account being created. Mode 1 shows country code
            // plus phone, for example "+44 7700", and any other mode shows the email. Earlier
            // steps greet by nickname, using an empty string while it is null.
            when (step) {
                5 -> {
                    _tv_hello_nickname.text = if (viewModel.mode == 1)
                        "${viewModel.countryCode.currentValue()} ${viewModel.phone.currentValue()}"
                    else
                        viewModel.email.currentValue()
                }

                else -> {
                    _tv_hello_nickname.text =
                        R.string.homepage_newuser_hello.getString(viewModel.nickname.currentValue() ?: "")
                }
            }
            // Each page focuses its own field and scrolls down. The keyboard listener may also
            // scroll, and scrollToBottom merges the two calls.
            when (step) {
                1 -> {
                    showKeyboard(_et_nickname)
                    trackEvent("注册页_填昵称页_访问")
                }

                2 -> {
                    showKeyboard(_et_email)
                    scrollToBottom()
                    viewModel.mode = 2
                    trackEvent("注册页_邮箱注册页_访问")
                    // The password visibility toggle is tagged here with the email-flow event.
                    // Step 3 retags it for the phone flow, so the password page reports under
                    // whichever of the two was shown last.
                    _et_password.tcEventName = "注册页_邮箱_设置登录密码_密码可视_点击" // 密码可视
                }

                3 -> {
                    showKeyboard(_et_phone_number)
                    scrollToBottom()
                    viewModel.mode = 1
                    trackEvent("注册页_填手机号页_访问")
                    _et_password.tcEventName = "注册页_手机_设置登录密码_密码可视_点击" //密码可视
                }

                4 -> {
                    showKeyboard(_et_verify_code)
                    scrollToBottom()
                    viewModel.mode = 1
                    trackEvent("注册页_输入验证码页_访问")
                }

                5 -> {
                    showKeyboard(_et_password)
                    scrollToBottom()
                    if (viewModel.mode == 1) {
                        trackEvent("注册页_手机_设置登录密码_访问")
                    } else {
                        trackEvent("注册页_邮箱_设置登录密码_访问")
                    }
                }
            }
        }


        // Each input observer reads the view model's error getter on every change to enable or
        // disable its button.
        viewModel.nickname.observe(this) { nickname ->
            _btn_nickname_next.isEnabled = viewModel.nicknameError == null
        }

        viewModel.email.observe(this) {
            _btn_email_next.isEnabled = viewModel.emailError == null
        }

        viewModel.phone.observe(this) { phone ->
            _btn_send_code.isEnabled = viewModel.phoneError == null
        }

        viewModel.verifyCode.observe(this) { code ->
            _btn_verify_code_next.isEnabled = viewModel.codeError == null
            // A valid code advances without a tap. On step 4, validateAndNext hides the keyboards
            // and calls the view model's verifyVerificationCode.
            if (viewModel.codeError == null) {
                validateAndNext()
            }
        }

        viewModel.password.observe(this) { password ->
            _btn_reg.isEnabled = viewModel.passwordError == null
        }

        // Only a true value re-evaluates the button. A false or null value leaves the state set by
        // the password observer.
        viewModel.agreeTerms.observe(this) { valid ->
            if (valid == true) {
                _btn_reg.isEnabled = viewModel.passwordError == null
            }
        }

        viewModel.registerResult.observe(this) { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        it.data?.let { loginResultBean ->
                            UserManager.setUserInfo(loginResultBean.user_info)
                            LoginManager.saveAuthorization(loginResultBean.authorization)
                            LoginManager.saveLastUser(loginResultBean.user_info, viewModel.isoCode)
                            LoginManager.login()
                            this.showToast(R.string.i_reg_success.getString())
                            // The caller receives RESULT_OK. overridePendingTransition runs after
                            // finish so that it sets this activity's exit animation.
                            setResult(Activity.RESULT_OK)
                            finish()
                            // The slide-to-bottom exit is used only when LoginMainActivity reports
                            // that tab. Otherwise the default transition applies.
                            if (LoginMainActivity.sourceType == "store_main_list") {
                                overridePendingTransition(
                                    R.anim.out_no_anim,
                                    R.anim.out_to_bottom_pure
                                )
                            }
                        }
                    }

                    Status.ERROR -> {
                        when (it.code) {
                            "e_account_presence" -> {
                                // This server code means the account already exists, so the user
                                // is offered the login screen instead.
                                showAccountPresence()
                            }

                            "e_vercode_error", "e_vercode_used" -> {
                                // 验证码不正确或已经失效
                                this.showToast(it.message)
                                // A wrong or used code refocuses the code field so it can be typed
                                // again right away.
                                showKeyboard(_et_verify_code)
                            }

                            else -> {
                                this.showToast(it.message)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }

        viewModel.sendCodeResult.observe(this) { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        this.showToast(it.message)
                        // A successful send moves the flow to step 4, the code entry page.
                        LiveDataUtils.setValueSafely(viewModel.step, 4)
                    }

                    Status.ERROR -> {
                        // An existing account shows the dialog and returns, so the code below is
                        // skipped for that case.
                        if (it.code == "e_account_presence") {
                            showAccountPresence()
                            return@observe
                        }
                        this.showToast(it.message)
                    }

                    else -> {}
                }
            }
        }

        // Only failures show anything here. Success and loading statuses are ignored.
        viewModel.verifyCodeResult.observe(this) { resource ->
            resource?.let {
                when (it.status) {
                    Status.ERROR -> {
                        this.showToast(it.message)
                    }

                    else -> {}
                }
            }
        }

        viewModel.checkEmailResult.observe(this) { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        //  检测通过, 进入设置登录密码
                        LiveDataUtils.setValueSafely(viewModel.step, 5)
                    }

                    // Only the account-exists code leads to the dialog. Any other error shows its
                    // message, as in the other result observers.
                    Status.ERROR -> {
                        if (it.code == "e_account_presence") {
                            // 账号已存在，提示用户登录
                            showAccountPresence()
                        } else {
                            this.showToast(it.message)
                        }
                    }

                    else -> {}
                }
            }
        }
    }


    /**
     * 隐藏键盘
     */
    private fun hideKeyboards() {
        // All five fields are hidden because the focused one may be any of them, depending on the
        // step.
        hideKeyboard(_et_nickname)
        hideKeyboard(_et_email)
        hideKeyboard(_et_phone_number)
        hideKeyboard(_et_verify_code)
        hideKeyboard(_et_password)
    }

    /**
     * The message and the login route read the identifier for the current mode with !!. The email
     * (mode 2), or country code and phone (otherwise), must already be set before this is called.
     */
    private fun showAccountPresence() {
        AppAlertDialog.Builder(this)
            .setTitle(R.string.i_reg_account_presence.getString())
            .setMessage(
                R.string.i_reg_account_presence_login.getString(if (viewModel.mode == 2) {
                        viewModel.email.currentValue()!!
                    } else {
                        "${viewModel.countryCode.currentValue()!!} ${viewModel.phone.currentValue()!!}"
                    })
            )
            .setCancelable(true)
            .setNegativeText(R.string.i_cancel.getString())
            .setPositiveText(R.string.login_button_login.getString())
            .setNegativeListener { }
            .setPositiveListener {
                // The login route gets the same keys this activity reads, so login opens on the
                // same account. Registration then finishes and leaves the back stack.
                navigateToActivity("/auth/login") {
                    if (viewModel.mode == 2) {
                        withString("email", viewModel.email.currentValue()!!)
                        withInt("method", 2)
                    } else {
                        withString("country_code", viewModel.countryCode.currentValue()!!)
                        withString("phone_number", viewModel.phone.currentValue()!!)
                        withInt("method", 1)
                    }
                }
                finish()
            }
            .create()
            .show()
    }

    /**
     * Keyboards are closed before the request so that the result toast is not hidden behind them.
     */
    private fun checkCode() {
        hideKeyboards()
        viewModel.verifyVerificationCode()
    }

    /**
     * 执行注册
     */
    private fun doRegister() {
        // The analytics method is "Number" for mode 1 and "Email" for every other mode.
        trackEvent("sign_up") {
            it.put("method", if (viewModel.mode == 1) "Number" else "Email")
            it.put("platform", "Android")
        }
        viewModel.register()
    }

    /**
     * 设置电话验证链接
     */
    private fun setPhoneVerifyTextView() {
        // The clickable phrase is formatted into the tip sentence, and the span is built from that
        // same phrase.
        val linkText = R.string.i_login_phone_code_verify.getString()
        val text = R.string.login_guide_callverify.getString(linkText)

        val phoneVerifySpan = ClickableLinkSpan(linkText).setOnClick {
            // Taps do nothing until resendHint is true. A null value counts as disabled.
            if (viewModel.resendHint.currentValue() == true) {
                sendCode(2)
                trackEvent("注册页_输入验证码_电话验证_点击")
            }
        }
        _tv_phone_verify_tips.text = text
        LinkTextHelper.setLinks(_tv_phone_verify_tips, phoneVerifySpan)
    }

    /**
     * 设置用户协议的点击事件
     */
    private fun setTermsOfServiceView() {
        // 服务条款、隐私政策、条款与条件
        val termsOfService = R.string.i_reg_terms_teams_of_service.getString()
        // Three link phrases are formatted into one agreement sentence. Each link builds its URL
        // by formatting ApiConfig.getBaseUrl() into its own string resource.
        val privacyPolicy = R.string.i_reg_terms_privacy_policy.getString()
        val termsConditions = R.string.i_reg_terms_terms_conditions.getString()
        
        val text = R.string.i_reg_agree_terms.getString(termsOfService,
            privacyPolicy,
            termsConditions)
        
        // 服务条款 - 跳转到注册条款
        val termsOfServiceSpan = ClickableLinkSpan(termsOfService).setOnClick {
            val url = R.string.i_url_registration_terms.getString(ApiConfig.getBaseUrl())
            WebActivity.open(url)
            // All three links report under one event per mode. The 类型 parameter tells them apart.
            trackEvent(if (viewModel.mode == 1) "注册页_手机_设置登录密码_注册条款_点击" else "注册页_邮箱_设置登录密码_注册条款_点击") {
                it.put("类型", "Nimbus注册条款")
            }
        }
        
        // 隐私政策 - 跳转到 隐私协议
        val privacyPolicySpan = ClickableLinkSpan(privacyPolicy).setOnClick {
            val url = R.string.i_url_privacy_policy.getString(ApiConfig.getBaseUrl())
            WebActivity.open(url)
            trackEvent(if (viewModel.mode == 1) "注册页_手机_设置登录密码_注册条款_点击" else "注册页_邮箱_设置登录密码_注册条款_点击") {
                it.put("类型", "隐私协议")
            }
        }
        
        // 条款与条件 - 跳转到 法律条款（公平使用政策）
        val termsConditionsSpan = ClickableLinkSpan(termsConditions).setOnClick {
            val url = R.string.i_url_fair_usage_policy.getString(ApiConfig.getBaseUrl())
            WebActivity.open(url)
            trackEvent(if (viewModel.mode == 1) "注册页_手机_设置登录密码_注册条款_点击" else "注册页_邮箱_设置登录密码_注册条款_点击") {
                it.put("类型", "法律条款")
            }
        }
        
        // The link spans are attached after the text is set, because they are applied to the text
        // the view currently holds.
        _cbox_terms.text = text
        LinkTextHelper.setLinks(
            _cbox_terms,
            termsOfServiceSpan,
            privacyPolicySpan,
            termsConditionsSpan
        )

        // This listener only records the agreement tap for the current mode.
        _cbox_terms.setOnClickListener {
            trackEvent(if (viewModel.mode == 1) "注册页_手机_设置登录密码_同意条款_点击" else "注册页_邮箱_设置登录密码_同意条款_点击")
        }
    }

    /**
     * A single runnable instance, so removeCallbacks in scrollToBottom and onDestroy can find the
     * pending post.
     */
    private val scrollRunnable = Runnable {
        _nsv_content.smoothScrollTo(0, _nsv_content.bottom)
    }

    /**
     * Removing before posting makes calls within 100 ms collapse into one scroll. For example, the
     * keyboard listener and the step observer both asking at once give one smoothScrollTo.
     */
    private fun scrollToBottom() {
        _nsv_content.removeCallbacks(scrollRunnable)
        _nsv_content.postDelayed(scrollRunnable, 100)
    }

    /**
     * Keyboards close first, then the method goes to the view model's sendVerificationCode. Both
     * the send and resend actions pass 1, and the phone-verify link passes 2.
     */
    private fun sendCode(method: Int) {
        hideKeyboards()
        viewModel.sendVerificationCode(method)
    }

    /**
     * Nothing happens while the step is still null.
     */
    private fun validateAndNext() {
        val step: Int = viewModel.step.currentValue() ?: return
        when (step) {
            1 -> {
                val nicknameError = viewModel.nicknameError
                if (nicknameError != null) {
                    _ail_nickname.showError(nicknameError)
                    showKeyboard(_et_nickname)
                } else {
                    // A valid nickname goes to the phone page (3) in mode 1, and to the email page
                    // (2) otherwise.
                    LiveDataUtils.setValueSafely(viewModel.step, if (viewModel.mode == 1) 3 else 2)
                }
            }

            2 -> {
                val emailError = viewModel.emailError
                if (emailError != null) {
                    _ail_email.showError(emailError)
                    showKeyboard(_et_email)
                } else {
                    // A valid email goes to the server check. checkEmailResult then decides
                    // between step 5 and the account-exists dialog.
                    viewModel.checkEmail()
                }
            }

            3 -> {
                val phoneError = viewModel.phoneError
                if (phoneError != null) {
                    _ail_phone.showError(phoneError)
                    showKeyboard(_et_phone_number)
                } else {
                    // A valid phone number takes the same path as the send-code button.
                    sendCode(1)
                }
            }

            4 -> {
                val codeError = viewModel.codeError
                if (codeError != null) {
                    this.showToast(codeError)
                    showKeyboard(_et_verify_code)
                } else {
                    // A code without error triggers checkCode. The verifyCode observer calls
                    // this step automatically as well.
                    checkCode()
                }
            }

            else -> {
                // Any other step, including 5, sends the flow back to the nickname page.
                LiveDataUtils.setValueSafely(viewModel.step, 1)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick for request 209 with data is handled. A cancelled pick keeps the
        // current country.
        if (requestCode == 209 && resultCode == Activity.RESULT_OK && data != null) {
            // 处理选择的国家
            val selectedCountry = data.getSerializableExtra("country") as SelectCountryItemBean
            // The code is stored with a plus sign added, so a code of 44 becomes "+44". The ISO
            // value goes to the view model separately.
            LiveDataUtils.setValueSafely(viewModel.countryCode, "+${selectedCountry.code}")
            viewModel.isoCode = selectedCountry.iso
        }
    }

    /**
     * Back walks the steps in reverse and only leaves the activity from step 1.
     */
    override fun onBackPressed() {
        val step: Int? = viewModel.step.currentValue()
        // While the step is null, back is consumed and nothing happens.
        if (step == null) {
        } else {
            when (step) {
                1 -> {
                    super.onBackPressed()
                }

                2, 3 -> {
                    LiveDataUtils.setValueSafely(viewModel.step, 1)
                }

                4 -> {
                    // From the code page, back returns to the phone page, where a new code can be
                    // requested.
                    LiveDataUtils.setValueSafely(viewModel.step, 3)
                }

                5 -> {
                    // From the password page, mode 1 returns to code entry (4) and any other mode
                    // to the email page (2).
                    LiveDataUtils.setValueSafely(viewModel.step, if (viewModel.mode == 1) 4 else 2)
                }

                else -> {

                }
            }
        }
    }

    /**
     * Set in initView and read in onDestroy. It stays null if initView never ran, and then nothing
     * is unregistered.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null


    override fun onDestroy() {
        // 取消注册键盘监听
        keyboardListener?.let { KeyboardUtils.removeKeyboardListener(this, it) }
        // Removes any pending scroll so the runnable does not fire after destruction.
        _nsv_content?.removeCallbacks(scrollRunnable)
        super.onDestroy()
    }

    /**
     * Keyboards are hidden whenever the screen leaves the foreground, for example when a web page
     * opens from the terms links.
     */
    override fun onPause() {
        hideKeyboards()
        super.onPause()
    }

}
