/*
 * Runs the find-password screen as numbered steps held in the view model's stepLiveData. The
 * routed method value picks the first page, and the stepLiveData observer writes viewModel.step.
 * From then on, viewModel.step records the flow (1 phone, 2 email), and every handler reads it to
 * pick the code step, button and request. Input handlers sendCode, checkCode and
 * clickLoginPassword check a view-model error getter before calling sendVerificationCode,
 * verifyVerificationCode or resetPassword. The result observers then advance the page, rewind it or
 * finish it, and each step change focuses that step's input and schedules a scroll.
 */
package com.zenrelor.auth.view.password

import android.app.Activity
import android.content.Intent
import android.view.ViewTreeObserver
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.auth.R
import com.zenrelor.auth.databinding.ProfileActivityForgetPasswordBinding
import com.zenrelor.common.bean.SelectCountryItemBean
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.pages.activity.BaseDataBindingActivity
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.showKeyboard
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ext.valueOrDefault
import com.zenrelor.mogosdk.ui.state.Status
import app.appsettings.KeyboardUtils
import kotlinx.android.synthetic.main.profile_activity_forget_password.*
import logging.Logger
import link.ClickableLinkSpan
import link.LinkTextHelper
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.onEditorAction
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * <p>页面：找回密码</p>
 */
@Route(path = "/auth/forget_password")
class ForgetPasswordActivity : BaseDataBindingActivity<ForgetPasswordViewModel, ProfileActivityForgetPasswordBinding>() {

    companion object

    // 1: phone, otherwise email
    @JvmField
    @Autowired
    var method: Int = 1

    /**
     * Kept so onDestroy can unregister this same listener from KeyboardUtils.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun getLayoutId(): Int {
        return R.layout.profile_activity_forget_password
    }

    override fun initViewAndEvent() {
        setTitle(R.string.forgetpw_title_findpw.getString())
        binding.vm = viewModel
        initObservers()
        initEvent()
        initView()

        // Method 1 opens stepLiveData 2 (the phone page) and any other value opens 1 (the email
        // page); the step observer then rewrites viewModel.step to match that page.
        viewModel.step = method
        LiveDataUtils.setValueSafely(viewModel.stepLiveData, if (viewModel.step == 1) {
            2
        } else {
            1
        })
    }


    private fun initView() {
        setPhoneVerifyTextView()
        // Each keyboard-open event schedules a scroll to the bottom so the focused field stays
        // visible above the keyboard.
        keyboardListener = KeyboardUtils.registerKeyboardListener(this) { isOpen, height ->
            Logger.d("KeyboardUtil: isOpen=$isOpen; height=$height")
            if (isOpen) {
                delayScroll()
            }
        }
    }

    private fun setPhoneVerifyTextView() {
        val app = R.string.i_login_phone_code_verify.getString()
        // The link label is formatted into the message, and the span is built on that same label
        // so LinkTextHelper can locate it in the text.
        val message = R.string.login_guide_callverify.getString(app)
        // The link acts only while resendVisible is true, and then calls sendCode(2).
        val clickableSpan = ClickableLinkSpan(app).setOnClick {
            if (viewModel.resendVisible.currentValue() == true) {
                sendCode(2)
            }
        }
        val tvPhoneVerifyTips: TextView = _tv_phone_verify_tips
        tvPhoneVerifyTips.text = message
        LinkTextHelper.setLinks(tvPhoneVerifyTips, clickableSpan)
    }

    private fun switchStep(step: Int) {
        // Focuses the input for the step: 1 email, 2 phone, 3 and 4 the shared code field, 5 the
        // new password; any other value focuses nothing but still scrolls.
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
                showKeyboard(_et_verify_code)
            }
            5 -> {
                showKeyboard(_et_login_password)
            }
        }
        delayScroll()
    }

    private fun delayScroll() {
        _nsv_content.apply {
            // Removing the pending runnable first merges rapid calls into one scroll, 100 ms after
            // the last call.
            removeCallbacks(scrollRunnable)
            postDelayed(scrollRunnable, 100)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 209 matches the request code passed to navigate for the country picker; the picked code
        // is stored with a plus sign, so code 86 becomes +86.
        if (requestCode == 209
            && resultCode == Activity.RESULT_OK
        ) {
            if (data != null) {
                val item = data.getSerializableExtra("country") as SelectCountryItemBean
                LiveDataUtils.setValueSafely(viewModel.countryCode, "+" + item.code)
            }
        }
    }

    private fun initObservers() {
        with(viewModel) {
            phone.observe(this@ForgetPasswordActivity) {
                // Next buttons follow their field's validation: enabled only while the error
                // getter returns null.
                _btn_phone_next.isEnabled = viewModel.checkPhone() == null
            }
            email.observe(this@ForgetPasswordActivity) {
                _btn_email_next.isEnabled = viewModel.checkEmail() == null
            }
            verificationCode.observe(this@ForgetPasswordActivity) {
                // Once the code is valid, this enables the next button of the current flow and
                // submits at once through checkCode, without a tap.
                if (viewModel.checkVerifyCode() == null) {
                    if (viewModel.step == 1) {
                        _btn_phone_code_next.isEnabled = true
                    } else {
                        _btn_email_code_next.isEnabled = true
                    }
                    checkCode()
                }
            }

            password.observe(this@ForgetPasswordActivity) {
                _btn_reset_password.isEnabled = viewModel.isFormValid()
            }

            // Steps: 1 email, 2 phone, 3 phone code, 4 email code, 5 reset password
            stepLiveData.observe(this@ForgetPasswordActivity) { step ->
                when (step) {
                    1 -> {
                        // Showing the email page marks the flow as email; showing the phone page
                        // marks it as phone.
                        viewModel.step = 2
                        _tv_title_tips.text = R.string.i_retrieve_password_email_tips.getString()
                        trackEvent("密码找回_邮箱")
                    }
                    2 -> {
                        _tv_title_tips.text = R.string.forgetpw_guide_verifyinfo.getString()
                        viewModel.step = 1
                        trackEvent("密码找回_手机号")
                    }
                    3 -> {
                        _tv_title_tips.text = R.string.forgetpw_guide_verifyinfo.getString()
                        trackEvent("密码找回_手机号_验证码")
                    }
                    4 -> {
                        _tv_title_tips.text = R.string.forgetpw_guide_getverify.getString()
                        trackEvent("密码找回_邮箱_验证码")
                    }
                    5 -> {
                        _tv_title_tips.text = R.string.auth_forget_password_set_tips.getString()
                        trackEvent("密码找回_重置")
                    }
                }
                // A null step is treated as the email page.
                switchStep(step ?: 1)
            }
            sendCodeResult.observe(this@ForgetPasswordActivity) {
                if (it == null) return@observe
                when (it.status) {
                    Status.ERROR -> {
                        val error = it.code
                        if (error != null) {
                            when (error) {
                            }
                        }
                        showToast(it.message)
                    }
                    Status.SUCCESS -> {
                        // A successful verification request moves to the code step of the current
                        // flow: 3 for phone, 4 for email.
                        LiveDataUtils.setValueSafely(viewModel.stepLiveData, if (viewModel.step == 1) {
                            3
                        } else {
                            4
                        })
                    }
                    else -> {
                    }
                }
            }
            resetPasswordResult.observe(this@ForgetPasswordActivity) {
                if (it == null) return@observe
                when (it.status) {
                    Status.SUCCESS -> {
                        showToast(R.string.i_reset_password_success.getString())
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    Status.ERROR -> {
                        // These code errors send the user back to the code step so a new code can
                        // be entered; other errors only show the message.
                        if (it.code == "e_vercode_used"
                            || it.code == "e_vercode_error"
                            || it.code == "e_vercode_isset"
                        ) {
                            LiveDataUtils.setValueSafely(viewModel.stepLiveData, if (viewModel.step == 1) {
                                3
                            } else {
                                4
                            })
                        }
                        showToast(it.message)
                    }
                    else -> {
                    }
                }
            }
            verifyResult.observe(this@ForgetPasswordActivity) {
                if (it == null) return@observe
                when (it.status) {
                    Status.ERROR -> {
                        // A rejected code leaves the page on the code step and refocuses the field
                        // for another try.
                        showToast(it.message)
                        val editText = _et_verify_code
                        showKeyboard(editText)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun initEvent() {
        _tv_select_country.clickWithTrigger {
            // The same 209 request code is checked in onActivityResult.
            navigateToActivity("/common/select_country_code", this, 209)
        }
        _et_phone_number.onEditorAction {
            // The keyboard's submit on the phone or email field runs sendCode, as its next button
            // does, so both paths validate and request verification.
            sendCode(1)
        }
        _et_email.onEditorAction {
            sendCode(3)
        }
        _et_verify_code.onEditorAction {
            checkCode()
        }
        _et_login_password.onEditorAction {
            clickLoginPassword()
        }
        _btn_phone_next.clickWithTrigger {
            sendCode(1)
        }
        _btn_email_next.clickWithTrigger {
            sendCode(3)
        }
        _btn_phone_code_next.clickWithTrigger {
            checkCode()
        }
        _btn_email_code_next.clickWithTrigger {
            checkCode()
        }
        _btn_reset_password.clickWithTrigger {
            clickLoginPassword()
        }
        _tv_resend_code.clickWithTrigger {
            // Resend is allowed only while canResend holds; it replays the current flow's
            // verification request (1 for phone, 3 for email).
            if (viewModel.canResend) {
                sendCode(if (viewModel.step == 1) {
                    1
                } else {
                    3
                })
            }
        }
    }

    private fun clickLoginPassword() {
        hideKeyboards()
        // checkPassword returns a validation message, not the password; null means the entry is
        // accepted.
        val error = viewModel.checkPassword()
        if (error != null) {
            _ail_login_password.showError(error)
            showKeyboard(_et_login_password)
            return
        }
        // Submission also requires isFormValid, the same check that drives the reset button.
        if (viewModel.isFormValid()) {
            viewModel.resetPassword()
        }
    }

    /**
     * In the phone flow the given method goes to sendVerificationCode; the email flow always
     * requests 3. On a validation error the entry page is shown again: 2 for phone, 1 for email.
     */
    private fun sendCode(method: Int) {
        hideKeyboards()
        if (viewModel.step == 1) {
            val error = viewModel.checkPhone()
            if (error == null) {
                viewModel.sendVerificationCode(method)
            } else {
                _ail_phone?.showError(error)
                showKeyboard(_et_phone_number)
                LiveDataUtils.setValueSafely(viewModel.stepLiveData, 2)
            }
        } else if (viewModel.step == 2) {
            val error = viewModel.checkEmail()
            if (error == null) {
                viewModel.sendVerificationCode(3)
            } else {
                _ail_email?.showError(error)
                showKeyboard(_et_email)
                LiveDataUtils.setValueSafely(viewModel.stepLiveData, 1)
            }
        }
    }

    private fun checkCode() {
        hideKeyboard(_et_verify_code)
        // Invalid codes are reported by toast and the field is refocused; only valid codes reach
        // verifyVerificationCode.
        val error = viewModel.checkVerifyCode()
        if (error == null) {
            viewModel.verifyVerificationCode()
        } else {
            showToast(error)
            showKeyboard(_et_verify_code)
        }
    }

    /**
     * Hides the keyboard for every input, because the step that currently holds focus is not
     * tracked.
     */
    private fun hideKeyboards() {
        hideKeyboard(_et_email)
        hideKeyboard(_et_phone_number)
        hideKeyboard(_et_verify_code)
        hideKeyboard(_et_login_password)
    }

    /**
     * Scrolls to the content view's bottom coordinate; it is run only through delayScroll.
     */
    private val scrollRunnable = Runnable {
        _nsv_content.smoothScrollTo(0, _nsv_content.bottom)
    }

    override fun onBackPressed() {
        // Entry pages leave the screen; code steps return to their entry page (3 to 2, 4 to 1);
        // step 5 returns to the flow's code step, so phone flow step 1 gives 3.
        when (viewModel.stepLiveData.currentValue()) {
            1, 2 -> {
                super.onBackPressed()
            }
            3 -> {
                LiveDataUtils.setValueSafely(viewModel.stepLiveData, 2)
            }
            4 -> {
                LiveDataUtils.setValueSafely(viewModel.stepLiveData, 1)
            }
            5 -> {
                LiveDataUtils.setValueSafely(viewModel.stepLiveData, if (viewModel.step == 1) {
                    3
                } else {
                    4
                })
            }
            null -> {
            }
        }
    }

    override fun onDestroy() {
        keyboardListener?.let {
            KeyboardUtils.removeKeyboardListener(this, it)
        }
        // Drops any queued scroll so it cannot run after the view is torn down.
        _nsv_content?.removeCallbacks(scrollRunnable)
        super.onDestroy()
    }

    override fun onPause() {
        hideKeyboards()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Refocuses the current step's input on return, falling back to step 1 when no step is
        // set.
        switchStep(viewModel.stepLiveData.valueOrDefault(1))
    }

    override fun getPageName(): String {
        // Names the page from the routed method, not from the current step.
        return if (method == 1) "密码找回_手机号" else "密码找回_邮箱"
    }

}
