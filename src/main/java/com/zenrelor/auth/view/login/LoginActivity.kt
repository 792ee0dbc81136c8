/*
 * Drives a multi-step sign-in screen whose inputs are bound to LoginViewModel. Route extras pick
 * the first step, and the loginStep LiveData then decides which input gets focus and which event
 * is tracked. Buttons, enter actions and the inline link validate through the view model's error
 * getters. Each then either shows the error on the matching field or calls loginDo, which calls
 * viewModel.login. Results return through the loginResult and sendCodeResult observers, which close
 * the screen, change step or open dialogs, while a keyboard listener and a delayed scroll runnable
 * keep the active input in view until onDestroy releases them.
 */
package com.zenrelor.auth.view.login

import android.content.Intent
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.auth.R
import com.zenrelor.auth.databinding.ProfileActivityLoginBinding
import com.zenrelor.auth.view.main.LoginMainActivity
import com.zenrelor.common.bean.SelectCountryItemBean
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.pages.activity.BaseDataBindingActivity
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.common.widget.input.AppInputLayout
import com.zenrelor.common.widget.input.AutoClearContentEditText
import com.zenrelor.common.widget.input.TogglePasswordVisibilityEditText
import com.zenrelor.common.widget.input.VerificationCodeEditText
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import app.appsettings.KeyboardUtils
import app.appsettings.MmkvStore
import link.ClickableLinkSpan
import link.LinkTextHelper
import logging.Logger
import router.UrlRouter
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.onEditorAction
import com.zenrelor.mogosdk.ext.showKeyboard

// 登录页面路由
@Route(path = "/auth/login")
class LoginActivity : BaseDataBindingActivity<LoginViewModel, ProfileActivityLoginBinding>() {

    @Autowired
    @JvmField
    var countryCode: String? = null

    /**
     * Route extra; copied into viewModel.phone only when non-blank.
     */
    @Autowired
    @JvmField
    var phoneNumber: String? = null

    /**
     * Route extra; copied into viewModel.email only when non-blank.
     */
    @Autowired
    @JvmField
    var email: String? = null

    /**
     * Selects the starting flow: 2 (the default) starts on step 1 with accountType 3, and any
     * other value starts on step 3 with accountType 1. The same 2 and 1 convention is sent as the
     * method extra to the forget-password and register routes.
     */
    @Autowired
    @JvmField
    var method: Int = 2

    /**
     * Kept so onDestroy can unregister it from KeyboardUtils; null before initView runs and after
     * destroy.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun getLayoutId() = R.layout.profile_activity_login

    override fun initViewAndEvent() {
        // The view model is bound first so layout expressions see it before any extras are copied
        // in.
        binding.vm = viewModel
        // 从Intent中获取数据，如果已经赋值，则使用intent中的数据
        if (!countryCode.isNullOrBlank()) LiveDataUtils.setValueSafely(viewModel.countryCode, countryCode)
        if (!phoneNumber.isNullOrBlank()) LiveDataUtils.setValueSafely(viewModel.phone, phoneNumber)
        if (!email.isNullOrBlank()) LiveDataUtils.setValueSafely(viewModel.email, email)
        // Example: method = 1 gives accountType 1 and loginStep 3, so the phone-number input is
        // focused once the step observer runs.
        if (method == 2) {
            viewModel.accountType = 3
            LiveDataUtils.setValueSafely(viewModel.loginStep, 1)
        } else {
            viewModel.accountType = 1
            LiveDataUtils.setValueSafely(viewModel.loginStep, 3)
        }
        // Observers are attached after loginStep is set; LiveData still delivers the latest value
        // once the activity is active, so the step branch runs for the initial step too.
        observeViewModel()
        initClickEvent()
        initView()
    }

    private fun initView() {
        setPhoneVerifyTextView()
        // Each time the keyboard opens, the content scrolls down and the reported height is stored
        // under KeyBoardHeight in MmkvStore; a closing keyboard is only logged.
        keyboardListener = KeyboardUtils.registerKeyboardListener(this) { isOpen, height ->
            Logger.d("KeyboardUtil: isOpen=$isOpen; height=$height")
            if (isOpen){
                scheduleScrollToBottom()
                MmkvStore.putInt("KeyBoardHeight",height)
            }
        }
    }

    /**
     * 手机验证提示文本及其可点击链接
     */
    private fun setPhoneVerifyTextView() {
        // The same link string is both the format argument of the full tip and the
        // ClickableLinkSpan text, so the clickable text matches what is shown.
        val phoneLinkText = R.string.i_login_phone_code_verify.getString()
        val phoneText = R.string.login_guide_callverify.getString(phoneLinkText)
        val phoneClickSpan = ClickableLinkSpan(phoneLinkText).setOnClick {
            // The link switches to mode 2 only while resendVisible is true; a false or null value
            // ignores the tap.
            if (viewModel.resendVisible.currentValue() == true) {
                switchMode(2)
            }
        }
        val tvPhoneVerifyTips = findViewById<TextView>(R.id._tv_phone_verify_tips)
        tvPhoneVerifyTips.text = phoneText
        LinkTextHelper.setLinks(tvPhoneVerifyTips, phoneClickSpan)
    }

    /**
     * Every mode change (link, send and resend buttons, phone enter action) passes through here,
     * so keyboards are always hidden before the view model changes mode.
     */
    private fun switchMode(mode: Int) {
        hideKeyboards()
        viewModel.sendVerificationCode(mode)
    }

    override fun onBackPressed() {
        // Steps 1 to 3 leave the screen normally, while step 4 goes back to step 3 instead of
        // finishing; a null step makes the press do nothing.
        viewModel.loginStep.currentValue()?.let { step ->
            when (step) {
                1,
                2,
                3 -> super.onBackPressed()
                // 验证码步骤返回到手机号步骤
                4 -> LiveDataUtils.setValueSafely(viewModel.loginStep, 3)
            }
        }
    }

    /**
     * Each input observer recomputes the login button's enabled state from canLogin, so any field
     * change keeps the button in sync.
     */
    private fun observeViewModel() {
        viewModel.email.observe(this) { email ->
            findViewById<Button>(R.id._btn_login).isEnabled = viewModel.canLogin()
        }
        // The phone field also drives the send-code button, which is enabled only while phoneError
        // returns null.
        viewModel.phone.observe(this) { phone ->
            findViewById<Button>(R.id._btn_send_code).isEnabled = viewModel.phoneError() == null
            findViewById<Button>(R.id._btn_login).isEnabled = viewModel.canLogin()
        }
        viewModel.verificationCode.observe(this) { code ->
            findViewById<Button>(R.id._btn_login).isEnabled = viewModel.canLogin()
            // Fires on every code change that passes verificationCodeError, whatever the
            // accountType, so typing a valid code submits without pressing the button.
            if (viewModel.verificationCodeError() == null) {
                // 验证码有效时自动执行登录
                loginDo()
            }
        }
        viewModel.password.observe(this) { password ->
            findViewById<Button>(R.id._btn_login).isEnabled = viewModel.canLogin()
        }

        // Steps 1 to 3 also rewrite accountType: step 1 (email input) gives 3, step 2 (phone with
        // password) gives 2 and step 3 (phone) gives 1. Step 4 keeps whatever type was set before.
        viewModel.loginStep.observe(this) { step ->
            when (step) {
                1 -> {
                    viewModel.accountType = 3
                    showKeyboard(findViewById<AutoClearContentEditText>(R.id._et_email))
                    scheduleScrollToBottom()
                    trackEvent("登录_邮箱")
                }
                2 -> {
                    viewModel.accountType = 2
                    showKeyboard(findViewById<AutoClearContentEditText>(R.id._et_phone_number))
                    scheduleScrollToBottom()
                    trackEvent("登录_手机密码")
                }
                3 -> {
                    viewModel.accountType = 1
                    showKeyboard(findViewById<AutoClearContentEditText>(R.id._et_phone_number))
                    scheduleScrollToBottom()
                    trackEvent("登录_手机")
                }
                4 -> {
                    showKeyboard(findViewById<VerificationCodeEditText>(R.id._et_verify_code))
                    scheduleScrollToBottom()
                    trackEvent("登录_手机验证码")
                }
            }
        }
        // Null results and statuses other than SUCCESS and ERROR are ignored.
        viewModel.loginResult.observe(this) { result ->
            result?.let { ret ->
                when (ret.status) {
                    Status.SUCCESS -> {
                        // SUCCESS with null data does nothing, so the screen stays open.
                        ret.data?.let {
                            // 登录成功处理
                            showToast(R.string.i_login_success.getString())
                            setResult(RESULT_OK)
                            finish() // 关闭登录页
                            // The custom exit animation is applied right after finish, and only
                            // when LoginMainActivity reports the store_main_list tab.
                            if (LoginMainActivity.sourceType == "store_main_list") {
                                overridePendingTransition(R.anim.out_no_anim, R.anim.out_to_bottom_pure)
                            }
                        }
                    }
                    // Errors are dispatched on ret.code; any other code, including null, falls
                    // into else and only shows the message.
                    Status.ERROR -> {
                        when (ret.code) {
                            "e_password_error" -> {
                                // 密码错误处理
                                showToast(ret.message)
                                findViewById<AppInputLayout>(R.id._ail_login_password).showError(ret.message)
                                showKeyboard(findViewById<TogglePasswordVisibilityEditText>(R.id._et_login_password))
                            }
                            "e_account_isset" -> showAccountIsset()
                            "visa_no_permission" -> {
                                showVisaCardDialog()
                            }
                            "e_vercode_error",
                            "e_vercode_isset",
                            "e_vercode_used" -> {
                                // 手机验证码错误处理
                                showToast(ret.message)
                                showKeyboard(findViewById<VerificationCodeEditText>(R.id._et_verify_code))
                                // Any of the three code errors moves the flow to step 4, whatever
                                // step it was on.
                                LiveDataUtils.setValueSafely(viewModel.loginStep, 4)
                            }
                            else -> {
                                // 处理其他错误
                                showToast(ret.message)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
        // A SUCCESS here shows its message and sets loginStep to 4, which makes the step observer
        // focus the code input.
        viewModel.sendCodeResult.observe(this) { result ->
            result?.let { res ->
                when (res.status) {
                    Status.SUCCESS -> {
                        showToast(res.message)
                        LiveDataUtils.setValueSafely(viewModel.loginStep, 4)
                    }
                    Status.ERROR -> {
                        // e_account_isset opens the same register dialog that a login failure with
                        // this code opens.
                        if (res.code == "e_account_isset") {
                            showAccountIsset()
                        } else {
                            showToast(res.message)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * All four inputs are handled because which one holds the keyboard depends on the current
     * step.
     */
    private fun hideKeyboards() {
        hideKeyboard(findViewById<AutoClearContentEditText>(R.id._et_email))
        hideKeyboard(findViewById<AutoClearContentEditText>(R.id._et_phone_number))
        hideKeyboard(findViewById<VerificationCodeEditText>(R.id._et_verify_code))
        hideKeyboard(findViewById<TogglePasswordVisibilityEditText>(R.id._et_login_password))
    }

    /** 执行登录 */
    private fun loginDo() {
        // Analytics records "Email" only for accountType 3; both phone types report "Number".
        trackEvent("login"){
            it.put("method",if (viewModel.accountType == 3) "Email" else "Number")
            it.put("platform","Android")
        }
        // The result arrives later through the loginResult observer, not from this call.
        hideKeyboards()
        viewModel.login()
    }

    /** 注册点击事件 */
    private fun initClickEvent() {
        // The back icon goes through onBackPressed, so on step 4 it returns to step 3 instead of
        // closing.
        findViewById<ImageView>(R.id._iv_back).clickWithTrigger {
            onBackPressed()
        }
        // 国家码
        findViewById<TextView>(R.id._tv_select_country).clickWithTrigger {
            // Request code 209 must match the check in onActivityResult that reads the chosen
            // country.
            navigateToActivity("/common/select_country_code", this@LoginActivity, 209)
            trackEvent("登录_手机号_区号")
        }
        // 密码输入框回车/完成
        findViewById<TogglePasswordVisibilityEditText>(R.id._et_login_password).onEditorAction {
            // Acts only for password logins (types 3 and 2). The identifier is checked first, then
            // the password, and the first error stops the action with that field marked and
            // focused.
            if (viewModel.accountType == 3 || viewModel.accountType == 2) {
                if (viewModel.accountType == 3) {
                    viewModel.emailError()?.let {
                        findViewById<AppInputLayout>(R.id._ail_email).showError(it)
                        showKeyboard(findViewById<AutoClearContentEditText>(R.id._et_email))
                        return@onEditorAction
                    }
                } else {
                    viewModel.phoneError()?.let {
                        findViewById<AppInputLayout>(R.id._ail_phone).showError(it)
                        showKeyboard(findViewById<AutoClearContentEditText>(R.id._et_phone_number))
                        return@onEditorAction
                    }
                }
                viewModel.passwordError()?.let {
                    findViewById<AppInputLayout>(R.id._ail_login_password).showError(it)
                    showKeyboard(findViewById<TogglePasswordVisibilityEditText>(R.id._et_login_password))
                    return@onEditorAction
                }
                loginDo()
            }
        }
        // 验证码输入框回车/完成
        findViewById<VerificationCodeEditText>(R.id._et_verify_code).onEditorAction {
            // An invalid code is reported as a toast rather than on an input layout, then the code
            // input is refocused.
            viewModel.verificationCodeError()?.let {
                showToast(it)
                showKeyboard(findViewById<VerificationCodeEditText>(R.id._et_verify_code))
                return@onEditorAction
            }
            loginDo()
        }
        // 手机号输入框回车/完成
        findViewById<AutoClearContentEditText>(R.id._et_phone_number).onEditorAction {
            // Only the code flow (type 1) reacts; a valid number switches to mode 1, and an
            // invalid one is marked on the phone layout.
            if (viewModel.accountType == 1) {
                viewModel.phoneError()?.let {
                    findViewById<AppInputLayout>(R.id._ail_phone).showError(it)
                    showKeyboard(findViewById<AutoClearContentEditText>(R.id._et_phone_number))
                    return@onEditorAction
                }
                switchMode(1)
            }
        }
        // 重新获取
        findViewById<TextView>(R.id._tv_resend_code).clickWithTrigger {
            // resendEnabled gates the link; when it is false the tap is ignored.
            if (viewModel.resendEnabled) {
                switchMode(1)
            }
        }

        // Uses the same phone check as the phone enter action; for account types other than 1 the
        // tap does nothing.
        findViewById<Button>(R.id._btn_send_code).clickWithTrigger {
            if (viewModel.accountType == 1) {
                viewModel.phoneError()?.let {
                    findViewById<AppInputLayout>(R.id._ail_phone).showError(it)
                    showKeyboard(findViewById<AutoClearContentEditText>(R.id._et_phone_number))
                    return@clickWithTrigger
                }
                switchMode(1)
            }
        }

        // 登录
        findViewById<Button>(R.id._btn_login).clickWithTrigger {
            // Type 1 validates only the code. Password types check the email (type 3) or phone
            // (otherwise) and then the password, and any path reaching the end calls loginDo.
            if (viewModel.accountType == 1) {
                viewModel.verificationCodeError()?.let {
                    showToast(it)
                    showKeyboard(findViewById<VerificationCodeEditText>(R.id._et_verify_code))
                    return@clickWithTrigger
                }
            } else {
                if (viewModel.accountType == 3) {
                    viewModel.emailError()?.let {
                        findViewById<AppInputLayout>(R.id._ail_email).showError(it)
                        showKeyboard(findViewById<AutoClearContentEditText>(R.id._et_email))
                        return@clickWithTrigger
                    }
                } else {
                    viewModel.phoneError()?.let {
                        findViewById<AppInputLayout>(R.id._ail_phone).showError(it)
                        showKeyboard(findViewById<AutoClearContentEditText>(R.id._et_phone_number))
                        return@clickWithTrigger
                    }
                }
                viewModel.passwordError()?.let {
                    findViewById<AppInputLayout>(R.id._ail_login_password).showError(it)
                    showKeyboard(findViewById<TogglePasswordVisibilityEditText>(R.id._et_login_password))
                    return@clickWithTrigger
                }
            }
            loginDo()
        }
        // 忘记密码
        findViewById<TextView>(R.id._tv_forget_password).clickWithTrigger {
            // 跳转到忘记密码页面
            navigateToActivity("/auth/forget_password") {
                // Maps accountType back to the route's method convention: 3 (email) becomes 2,
                // anything else becomes 1.
                val method = if (viewModel.accountType == 3) 2 else 1
                withInt("method", method)
            }
        }
    }

    /**
     * 显示Visa Card用户提示弹窗
     */
    private fun showVisaCardDialog() {
        // The negative button only dismisses; the positive button opens a web page with type 3 and
        // finishes this activity.
        AppAlertDialog.Builder(this)
            .setMessage(HtmlCompat.fromHtml(R.string.i_visa_card_user_cannot_use_tip.getString(), HtmlCompat.FROM_HTML_MODE_LEGACY))
            .setCancelable(true)
            .setNegativeText(R.string.i_visa_card_user_to_stay_mogo.getString())
            .setPositiveText(R.string.i_visa_card_user_to_continues.getString())
            .setNegativeListener {
                // 用户选择留下
            }
            .setPositiveListener {
                // 用户选择继续跳转
                UrlRouter.openUrl("https://vapp.example", type = 3)
                finish() // 关闭当前登录页面
            }
            .create()
            .show()
    }

    /**
     * 显示账号不存在提示弹窗
     */
    private fun showAccountIsset() {
        // The message names the account: the email for type 3, otherwise the country code and
        // phone joined by a space, e.g. "+44 7700900000". These reads use !!, so the values must
        // be set when the dialog opens.
        AppAlertDialog.Builder(this)
            .setTitle(R.string.login_popup_unregistered.getString())
            .setMessage(
                R.string.i_login_account_not_reg.getString(if (viewModel.accountType == 3)
                        viewModel.email.currentValue()!!
                    else
                        "${viewModel.countryCode.currentValue()!!} ${viewModel.phone.currentValue()!!}")
            )
            .setCancelable(true)
            .setNegativeText(R.string.i_cancel.getString())
            .setPositiveText(R.string.login_button_register.getString())
            .setNegativeListener {
                // 用户选择不注册
            }
            .setPositiveListener {
                // 用户选择注册
                navigateToActivity("/auth/register") {
                    // The register route is pre-filled with the same identifier, and its method
                    // follows this screen's convention: 2 for email, 1 for phone.
                    if (viewModel.accountType == 3) {
                        withString("email", viewModel.email.currentValue()!!)
                        withInt("method", 2)
                    } else {
                        withString("country_code", viewModel.countryCode.currentValue()!!)
                        withString("phone_number", viewModel.phone.currentValue()!!)
                        withInt("method", 1)
                    }
                }
                // Finishing after navigating means going back from registration skips this screen.
                finish() // 关闭当前登录页面
            }
            .create()
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 209 that carries data is handled; the country extra
        // must then be a SelectCountryItemBean.
        if (requestCode == 209 && resultCode == RESULT_OK && data != null) {
            val selectedCountry = data.getSerializableExtra("country") as SelectCountryItemBean
            // Stored with a leading plus, so code 44 becomes "+44"; the iso is kept separately on
            // the view model.
            LiveDataUtils.setValueSafely(viewModel.countryCode, "+${selectedCountry.code}")
            viewModel.iso = selectedCountry.iso
        }
    }

    /**
     * A single shared instance lets scheduleScrollToBottom and onDestroy remove the same pending
     * callback.
     */
    private val scrollToBottomRunnable = Runnable {
        findViewById<NestedScrollView>(R.id._nsv_content).smoothScrollTo(0, findViewById<NestedScrollView>(R.id._nsv_content).bottom)
    }

    /**
     * Removing before posting keeps at most one pending scroll, so several triggers within 100 ms
     * result in one scroll, 100 ms after the last.
     */
    private fun scheduleScrollToBottom() {
        findViewById<NestedScrollView>(R.id._nsv_content)!!.removeCallbacks(scrollToBottomRunnable)
        findViewById<NestedScrollView>(R.id._nsv_content)!!.postDelayed(scrollToBottomRunnable, 100L)
    }

    /**
     * Unregisters the keyboard listener and drops any pending scroll before the base class tears
     * the activity down.
     */
    override fun onDestroy() {
        keyboardListener?.let {
            KeyboardUtils.removeKeyboardListener(this, it)
        }
        keyboardListener = null
        findViewById<NestedScrollView>(R.id._nsv_content)?.removeCallbacks(scrollToBottomRunnable)
        super.onDestroy()
    }

    /**
     * Keyboards are hidden whenever the screen leaves the foreground, before the base class
     * pauses.
     */
    override fun onPause() {
        hideKeyboards() // 隐藏所有输入框的软键盘
        super.onPause()
    }

    companion object
}
