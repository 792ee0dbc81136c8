/*
 * Runs a multi-step flow that links a third-party sign-in, chosen by the numeric platform
 * argument, to an email or phone account. The current step lives in viewModel.authStepLive: 1 is email entry,
 * 2 phone entry, 3 verification code, 4 password for an existing account and 5 password for a new
 * one. Button taps and Enter keys first check the view model's error properties, then call
 * view-model requests. The view model answers through LiveData, whose observers here change the
 * step, show toasts or close the screen. initViewAndEvent must run first, because it rejects
 * missing arguments and wires every observer and listener, and a successful login stores the
 * session and returns RESULT_OK.
 */
package com.zenrelor.auth.view.platform

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.ViewTreeObserver
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.auth.R
import com.zenrelor.auth.bean.LoginResultBean
import com.zenrelor.auth.databinding.ProfileActivityPlatformBindBinding
import com.zenrelor.auth.view.main.LoginMainActivity
import com.zenrelor.common.bean.SelectCountryItemBean
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.pages.activity.BaseDataBindingActivity
import com.zenrelor.common.pages.web.WebActivity
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.showKeyboard
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import app.appsettings.KeyboardUtils
import kotlinx.android.synthetic.main.profile_activity_platform_bind.*
import link.ClickableLinkSpan
import link.LinkTextHelper
import logging.Logger
import app.model.Resource
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.onEditorAction

@Route(path = "/auth/platform_bind")
class PlatformBindActivity : BaseDataBindingActivity<PlatformBindViewModel, ProfileActivityPlatformBindBinding>() {

    /**
     * Required: if it is null or blank, initViewAndEvent closes the screen; otherwise it is copied
     * into viewModel.cacheKey.
     */
    @Autowired
    @JvmField
    var cacheKey: String? = null

    /**
     * Inserted into the welcome text on steps 3 and 5, with null shown as an empty string.
     */
    @Autowired
    @JvmField
    var name: String? = ""

    /**
     * When it is not blank, it pre-fills viewModel.emailLive before the observers are attached.
     */
    @Autowired
    @JvmField
    var email: String? = ""

    /**
     * Values 1 to 5 select a platform label, and null or 0 closes the screen; the raw value is
     * also passed to viewModel.loginRegBind.
     */
    @Autowired
    @JvmField
    var platform: Int? = 0

    /**
     * Shown in the tips on steps 1 and 2; any platform value outside 1 to 5 leaves it empty.
     */
    private var platformName: String = ""
    /**
     * Set at the end of initViewAndEvent and unregistered in onDestroy; it stays null when
     * initViewAndEvent exits early, so onDestroy then skips unregistering.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    companion object {}

    override fun getLayoutId(): Int = R.layout.profile_activity_platform_bind

    /**
     * Both guards return before any observer, click handler or keyboard listener is attached, so a
     * rejected screen finishes without side effects beyond viewModel.cacheKey.
     */
    override fun initViewAndEvent() {
        if (cacheKey.isNullOrBlank()) {
            finish()
            return
        }
        viewModel.cacheKey = cacheKey!!
        if (platform == null || platform == 0) {
            finish()
            return
        }
        // For example, platform 3 gives the Facebook label, while platform 7 falls to the else
        // branch and keeps the initial empty string.
        platformName = if (platform == 1) {
            R.string.profile_wechat.getString()
        } else if (platform == 2) {
            R.string.profile_ebbly.getString()
        } else if (platform == 3) {
            R.string.profile_facebook.getString()
        } else if (platform == 4) {
            R.string.profile_line.getString()
        } else if (platform == 5) {
            R.string.profile_google.getString()
        } else {
            platformName
        }

        // The binding gets the view model before any observer runs, so bound views already reflect
        // the pre-filled email.
        binding.vm = viewModel
        if (!email.isNullOrBlank()) {
            LiveDataUtils.setValueSafely(viewModel.emailLive, email ?: "")
        }

        observeViewModel()
        initEvent()
        initView()

        // 添加全局布局监听
        globalLayoutListener = KeyboardUtils.registerKeyboardListener(this) { isOpen, height ->
            Logger.d("KeyboardUtil: isOpen=$isOpen; height=$height")
            // Only the opening of the keyboard triggers a scroll, so the lower part of the content
            // stays in view above it; closing the keyboard does nothing.
            if (isOpen) {
                scrollContentToBottom()
            }
        }
    }

    /**
     * The Enter key and the button of each step call the same check, so validation is identical
     * either way; email and phone both go to checkPhoneStep, which branches on viewModel.accountType.
     */
    private fun initEvent() {
        _tv_select_country.clickWithTrigger {
            // Request code 209 is the one onActivityResult matches to read the chosen country.
            navigateToActivity("/common/select_country_code", this, 209)
        }
        _iv_back.clickWithTrigger { onBackPressed() }
        _btn_phone_next.clickWithTrigger { checkPhoneStep() }
        _et_phone_number.onEditorAction(::checkPhoneStep)
        _et_email.onEditorAction(::checkPhoneStep)
        _btn_email_next.clickWithTrigger { checkPhoneStep() }
        _btn_login_bind.clickWithTrigger { checkLoginPassword() }
        _et_login_password.onEditorAction(::checkLoginPassword)
        _et_verify_code.onEditorAction(::checkVerifyCode)
        _btn_verify_code_next.clickWithTrigger { checkVerifyCode() }
        _btn_reg_bind.clickWithTrigger { checkRegPassword() }
        _et_password.onEditorAction(::checkRegPassword)
        // Resend goes through sendPhoneCode with flag 1, so the phone number is validated again
        // before a new code is requested.
        _tv_resend_code.clickWithTrigger {
            if (viewModel.canResend) {
                sendPhoneCode(1)
            }
        }
        _tv_forget_password.clickWithTrigger {
            navigateToActivity("/auth/forget_password")
        }
    }

    private fun initView() {
        setPhoneVerifyTextView()
        // 设置服务条款文本
        setTermsOfServiceView()
    }

    /**
     * Hides the keyboard for every field before a check, so the showKeyboard call that follows
     * opens it only for the field that failed or the next step.
     */
    private fun resetInputs() {
        hideKeyboard(_et_email)
        hideKeyboard(_et_phone_number)
        hideKeyboard(_et_verify_code)
        hideKeyboard(_et_password)
        hideKeyboard(_et_login_password)
    }

    /**
     * Steps 1 and 2 set viewModel.accountType, with email as 2 and phone as 1, and steps 3 to 5 read it
     * back; a null step is focused as step 1.
     */
    private fun handleStepChange(step: Int?) {
        when (step) {
            1 -> {
                viewModel.accountType = 2
                _tv_tips.text = R.string.login_guide_thirdpartylogin.getString(platformName)
                trackEvent("登录_第三方_授权邮箱")
            }
            2 -> {
                viewModel.accountType = 1
                _tv_tips.text = R.string.login_guide_thirdpartylogin.getString(platformName)
                trackEvent("登录_第三方_授权手机")
            }
            3 -> {
                _tv_tips.text = R.string.signup_introducer_welcom.getString(name ?: "")
                trackEvent("登录_第三方_授权手机_验证码")
            }
            4 -> {
                _tv_tips.text = R.string.i_platform_login_bind_tips_2.getString()
            }

            5 -> {
                _tv_tips.text = R.string.signup_introducer_welcom.getString(name ?: "")
                // For a phone account with country code "+44" and phone "7700900123", the label
                // reads "+44 7700900123"; otherwise it shows the email.
                val text = if (viewModel.accountType == 1) {
                    "${viewModel.countryCodeLive.currentValue()!!} ${viewModel.phoneLive.currentValue()!!}"
                } else {
                    viewModel.emailLive.currentValue()!!
                }
                _tv_input_account.text = text
            }
        }
        focusStep(step ?: 1)
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        viewModel.emailLive.observe(this) {
            updateEmailButton(it)
        }
        viewModel.phoneLive.observe(this) {
            updatePhoneButton(it)
        }
        viewModel.verifyCodeLive.observe(this) {
            updateVerifyButton(it)
        }
        viewModel.passwordLive.observe(this) {
            updateSubmitButton(it)
        }
        viewModel.agreeTermsLive.observe(this) {
            updateRegButton(it)
        }
        viewModel.authStepLive.observe(this) {
            handleStepChange(it)
        }
        viewModel.sendCodeLive.observe(this) {
            handleBindResult(it)
        }
        viewModel.loginResultLive.observe(this) {
            handleLoginResult(it)
        }
        viewModel.verifyAccountLive.observe(this) {
            handleAccountCheckResult(it)
        }
        viewModel.verifyResultLive.observe(this) {
            handleBindError(it)
        }
    }

    /**
     * On success, viewModel.type 1 means the account already exists, so the password step 4 is
     * shown; type 2 sends phone accounts to a code request and email accounts to the new-password
     * step 5. A null resource or LOADING does nothing.
     */
    private fun handleAccountCheckResult(resource: Resource<*>?) {
        resource?.let { it ->
            when (it.status) {
                Status.SUCCESS -> {
                    if (viewModel.type == 1) {
                        // 登录
                        _tv_account_exists_tips.text = R.string.login_guide_accountexisted.getString(if (viewModel.accountType == 1) "${viewModel.countryCodeLive.currentValue()!!} ${viewModel.phoneLive.currentValue()!!}" else viewModel.emailLive.currentValue()!!)
                        LiveDataUtils.setValueSafely(viewModel.authStepLive, 4)
                    } else if (viewModel.type == 2) {
                        // 注册
                        if (viewModel.accountType == 1) {
                            // 手机验证码
                            sendPhoneCode(1)
                        } else {
                            LiveDataUtils.setValueSafely(viewModel.authStepLive, 5)
                        }
                    }
                }
                Status.ERROR -> {
                    showToast(resource.message)
                    when (resource.code) {
                        "party_cache_error" -> {
                            // This error code closes the screen after the toast; every other error
                            // code only shows the toast.
                            finish()
                        }
                        else -> {}
                    }
                }
                Status.LOADING -> {

                }
            }
        }
    }

    /**
     * Fed by viewModel.verifyResultLive; only errors have a visible effect, a toast.
     */
    private fun handleBindError(resource: Resource<*>?) {
        resource?.let {
            when (resource.status) {
                Status.SUCCESS -> {

                }
                Status.ERROR -> {
                    showToast(resource.message)
                }
                Status.LOADING -> {

                }
            }
        }

    }

    /**
     * On success, the user info, authorization and login record are saved and listeners notified
     * before the result is set and the screen finishes. Verification-code errors return to step 3
     * so the code can be entered again, and a password error is shown on the password field.
     */
    private fun handleLoginResult(resource: Resource<*>?) {
        resource?.let {
            when (resource.status) {
                Status.SUCCESS -> {
                    (resource.data as LoginResultBean?)?.let {
                        UserManager.setUserInfo(it.user_info)
                        LoginManager.saveAuthorization(it.authorization)
                        LoginManager.saveLastUser(it.user_info, viewModel.iso)
                        LoginManager.login()
                        showToast(R.string.i_login_success.getString())
                        setResult(Activity.RESULT_OK)
                        finish()
                        // overridePendingTransition is called right after finish, so it replaces
                        // the exit animation of this screen when the previous page was the store
                        // list.
                        if (LoginMainActivity.sourceType == "store_main_list") {
                            //全屏返回
                            overridePendingTransition(R.anim.out_no_anim, R.anim.out_to_bottom_pure)
                        }
                    }
                }
                Status.ERROR -> {
                    when (resource.code) {
                        "e_vercode_isset", "e_vercode_used", "e_vercode_error" -> {
                            showToast(resource.message)
                            LiveDataUtils.setValueSafely(viewModel.authStepLive, 3)
                        }

                        "e_password_error" -> {
                            showToast(resource.message)
                            _ail_login_password.showError(resource.message)
                            showKeyboard(_et_login_password)
                        }

                        else -> {
                            showToast(resource.message)
                        }
                    }
                }
                Status.LOADING -> {

                }
            }
        }

    }

    /**
     * A successful bind shows the server message and moves to the code-entry step 3; errors only
     * show a toast.
     */
    private fun handleBindResult(resource: Resource<*>?) {
        resource?.let {
            when (resource.status) {
                Status.SUCCESS -> {
                    showToast(resource.message)
                    LiveDataUtils.setValueSafely(viewModel.authStepLive, 3)

                }
                Status.ERROR -> {
                    showToast(resource.message)


                }
                Status.LOADING -> {

                }
            }
        }
    }

    /**
     * Opens the keyboard on the field that belongs to the step and then schedules a scroll; a step
     * outside 1 to 5 only scrolls.
     */
    private fun focusStep(step: Int) {
        when (step) {
            1 -> {
                showKeyboard(_et_email)
            }
            2 -> {
                showKeyboard(_et_phone_number)
            }

            3 -> {
                showKeyboard(_et_verify_code)
            }

            4 -> {
                showKeyboard(_et_login_password)
            }

            5 -> {
                showKeyboard(_et_password)
            }

        }

        scrollContentToBottom()
    }

    /**
     * Submits the code only when viewModel.validateVerifyCode() is null; it also runs on its own from
     * updateVerifyButton once the typed code passes, so no tap is needed.
     */
    private fun checkVerifyCode() {
        resetInputs()
        val result = viewModel.validateVerifyCode()
        if (result == null) {
            viewModel.verifyVerificationCode()
        } else {
            showToast(result)
            showKeyboard(_et_verify_code)
        }
    }

    /**
     * Tapping the action inside the sentence requests the code with flag 2, but only while
     * phoneVerifyTipsLive is true; the resend text checks viewModel.canResend instead.
     */
    private fun setPhoneVerifyTextView() {
        val action = R.string.i_login_phone_code_verify.getString()
        val text = R.string.login_guide_callverify.getString(action)
        val phoneVerifySpan = ClickableLinkSpan(action).setOnClick {
            if (viewModel.phoneVerifyTipsLive.currentValue() == true) {
                sendPhoneCode(2)
            }
        }
        _tv_phone_verify_tips.text = text
        LinkTextHelper.setLinks(_tv_phone_verify_tips, phoneVerifySpan)
    }

    /**
     * Each of the three link spans opens a web page whose URL is built by formatting
     * ApiConfig.getBaseUrl() into a string resource.
     */
    private fun setTermsOfServiceView() {
        val termsTeamsOfService = R.string.i_reg_terms_teams_of_service.getString()
        val termsPrivacyPolicy = R.string.i_reg_terms_privacy_policy.getString()
        val termsTermsConditions = R.string.i_reg_terms_terms_conditions.getString()

        val text = R.string.i_reg_agree_terms.getString(termsTeamsOfService, termsPrivacyPolicy, termsTermsConditions)
        val termsOfServiceSpan = ClickableLinkSpan(termsTeamsOfService).setOnClick {
            WebActivity.open(R.string.i_url_registration_terms.getString(ApiConfig.getBaseUrl()))
        }
        val privacyPolicySpan = ClickableLinkSpan(termsPrivacyPolicy).setOnClick {
            WebActivity.open(R.string.i_url_privacy_policy.getString(ApiConfig.getBaseUrl()))
        }
        val termsConditionsSpan = ClickableLinkSpan(termsTermsConditions).setOnClick {
            WebActivity.open(R.string.i_url_fair_usage_policy.getString(ApiConfig.getBaseUrl()))
        }
        _cbox_terms.text = text
        LinkTextHelper.setLinks(_cbox_terms, termsOfServiceSpan, privacyPolicySpan, termsConditionsSpan)
        _cbox_terms.setOnClickListener {

        }
    }

    /**
     * An invalid field shows its error on the input layout and keeps the user on that field; with
     * an accountType other than 1 or 2, no field is checked before viewModel.verifyAccount.
     */
    private fun checkPhoneStep() {
        resetInputs()
        if (viewModel.accountType == 1) {
            val result = viewModel.validatePhone()
            if (result != null) {
                _ail_phone.showError(result)
                showKeyboard(_et_phone_number)
                return
            }
        } else if (viewModel.accountType == 2) {
            val result = viewModel.validateEmail()
            if (result != null) {
                _ail_email.showError(result)
                showKeyboard(_et_email)
                return
            }
        }
        viewModel.verifyAccount()
    }

    /**
     * If the phone number is invalid, the flow returns to step 2 so the field holding the error is
     * on screen, even when this was started from step 3 or the account check.
     */
    private fun sendPhoneCode(flag: Int) {
        resetInputs()
        val result = viewModel.validatePhone()
        if (result == null) {
            viewModel.sendVerificationCode(flag)
        } else {
            _ail_phone.showError(result)
            showKeyboard(_et_phone_number)
            LiveDataUtils.setValueSafely(viewModel.authStepLive, 2)
        }
    }

    /**
     * The existing-account path: once the password passes, the platform is bound, and the answer
     * arrives through the observed result LiveData.
     */
    private fun checkLoginPassword() {
        resetInputs()
        val result = viewModel.validatePassword()
        if (result == null) {
            viewModel.loginRegBind(platform)
        } else {
            _ail_login_password.showError(result)
            showKeyboard(_et_login_password)
        }
    }

    /**
     * The password is checked first with an error on its field, then viewModel.validateTerms() with only a
     * toast; both must be null before binding.
     */
    private fun checkRegPassword() {
        resetInputs()
        val result = viewModel.validatePassword()
        if (result != null) {
            _ail_password.showError(result)
            showKeyboard(_et_password)
            return
        }
        val termsResult = viewModel.validateTerms()
        if (termsResult != null) {
            showToast(termsResult)
            return
        }
        viewModel.loginRegBind(platform)
    }

    /**
     * For example, a country with code "86" sets countryCodeLive to "+86", and its iso is kept in
     * viewModel.iso; other request codes, cancelled results or null data are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 209 && resultCode == Activity.RESULT_OK && data != null) {
            val country = data.getSerializableExtra("country") as SelectCountryItemBean
            LiveDataUtils.setValueSafely(viewModel.countryCodeLive, "+" + country.code)
            viewModel.iso = country.iso
        }
    }

    /**
     * The text argument is not used; the state is read from viewModel.validateEmail(), which the view model
     * computes.
     */
    private fun updateEmailButton(text: String?) {
        _btn_email_next.isEnabled = viewModel.validateEmail() == null
    }

    private fun updatePhoneButton(text: String?) {
        _btn_phone_next.isEnabled = viewModel.validatePhone() == null
    }

    /**
     * A valid code both enables the button and submits it at once through checkVerifyCode.
     */
    private fun updateVerifyButton(text: String?) {
        val result = viewModel.validateVerifyCode()
        _btn_verify_code_next.isEnabled = result == null
        if (result == null) {
            checkVerifyCode()
        }
    }

    /**
     * Only the button of the current login type is updated; any other viewModel.type leaves both
     * unchanged.
     */
    private fun updateSubmitButton(text: String?) {
        when (viewModel.type) {
            1 -> _btn_login_bind.isEnabled = viewModel.validateInput() == null
            2 -> {
                _btn_reg_bind.isEnabled = viewModel.validateInput() == null
            }

        }
    }

    /**
     * The Boolean argument is ignored; enabled state comes from viewModel.validateInput(), as in
     * updateSubmitButton.
     */
    private fun updateRegButton(enabled: Boolean?) {
        _btn_reg_bind.isEnabled = viewModel.validateInput() == null
    }

    /**
     * Walks back one step instead of closing: 3 goes to 2, 4 goes to phone 2 or email 1, and 5
     * goes to 3 for phone (which passed through the code step) or 1 for email. Only steps 1 and 2
     * close the screen, and a null or unknown step ignores the press.
     */
    override fun onBackPressed() {
        val step = viewModel.authStepLive.currentValue()
        step?.let {
            when (it) {
                3 -> {
                    LiveDataUtils.setValueSafely(viewModel.authStepLive, 2)
                }

                2, 1 -> {
                    super.onBackPressed()
                }

                4 -> {
                    val lastStep = if (viewModel.accountType == 1) 2 else 1
                    LiveDataUtils.setValueSafely(viewModel.authStepLive, lastStep)
                }

                5 -> {
                    val lastStep = if (viewModel.accountType == 1) 3 else 1
                    LiveDataUtils.setValueSafely(viewModel.authStepLive, lastStep)
                }
            }
        }

    }


    // 确保滚动到底部
    private val scrollRunnable = Runnable { _nsv_content.smoothScrollTo(0, _nsv_content.bottom) }

    /**
     * Removing before posting merges calls within 100 ms into one scroll, so a keyboard opening
     * and focusStep together scroll once.
     */
    private fun scrollContentToBottom() {
        _nsv_content.removeCallbacks(scrollRunnable)
        _nsv_content.postDelayed(scrollRunnable, 100)
    }


    /**
     * The pending scroll is cancelled so it cannot run against the view after destruction; the
     * safe call allows for the view already being null.
     */
    override fun onDestroy() {
        // 移除键盘监听
        globalLayoutListener?.let {
            KeyboardUtils.removeKeyboardListener(this, it)
        }
        _nsv_content?.removeCallbacks(scrollRunnable)
        super.onDestroy()
    }

    /**
     * Hides the keyboard from every field while the screen is not in front.
     */
    override fun onPause() {
        resetInputs()
        super.onPause()
    }

    /**
     * Re-opens the keyboard on the current step's field when returning, using step 1 if no step is
     * set yet.
     */
    override fun onResume() {
        super.onResume()
        focusStep(viewModel.authStepLive.currentValue() ?: 1)
    }


}
