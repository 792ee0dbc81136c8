/*
 * Shows a screen that sends a verification code to an email address and checks the code the user
 * types. The address comes from the routed "email" extra or, failing that, from the cached user
 * info. initViewAndEvent wires the views and observers before asking VerifyEmailViewModel to send
 * the first code. Send results appear as top alerts, and the countdown text fills the resend
 * label. A successful check marks the cached user as email-authenticated and returns RESULT_OK.
 * Opening the bind-email link starts another screen, and its OK result also closes this one.
 */
package com.zenrelor.auth.view.verify

import android.app.Activity
import android.content.Intent
import android.view.View
import link.ClickableLinkSpan
import link.LinkTextHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.auth.R
import com.zenrelor.common.model.UserManager
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import kotlinx.android.synthetic.main.profile_activity_verify_email.*
import kotlin.jvm.JvmField
import com.zenrelor.common.utils.ext.showTopErrorAlert
import com.zenrelor.common.utils.ext.showTopSuccessAlert
import com.zenrelor.mogosdk.ext.afterTextChanged
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/auth/verify_email")
class VerifyEmailActivity : BaseActivity<VerifyEmailViewModel>() {
    /**
     * Filled by the ARouter injector from the "email" extra; if that extra is absent, the current
     * value is kept.
     */
    @Autowired(name = "email") @JvmField var email : String? = ""

    override fun getLayoutId() = R.layout.profile_activity_verify_email

    override fun getPageName() = "个人中心首页_设置_账号_邮箱验证码"
    override fun initViewAndEvent() {
        if (email.isNullOrEmpty()) {
            email = UserManager.getUserInfoBean()?.email
        }
        // With no address from either source, no listeners or observers are set and no code is
        // sent.
        if (email.isNullOrEmpty()) {
            return
        }
        showLoading(R.string.Emailauthentication_6.getString())
        initView()
        observeViewModel()
        viewModel.sendVerifyCode(email)
    }

    private fun initView() {
        _tv_email.text = email
        _tv_count_down.clickWithTrigger {
            if (viewModel.counting) {
                viewModel.sendVerifyCode(email)
            }
        }
        _btn_bind.clickWithTrigger {
            // Codes shorter than 4 characters are ignored. The button is also enabled only at
            // exactly 4 characters (see afterTextChanged below).
            if (_et_verify_code.length() < 4) return@clickWithTrigger
            hideKeyboard(_et_verify_code)
            viewModel.verifyEmail(email ?: "",_et_verify_code.text.toString())
        }

        val linkPre = R.string.Emailauthentication_3_1.getString()
        val link = R.string.Emailauthentication_3_2.getString()
        val clickLink = ClickableLinkSpan(link)
            .setTextColor(R.color.theme_color.getColor())
            .setOnClick { navigateToActivity("/auth/bind/email", this, 161) }
        _tv_change_email.let {
            it.text = linkPre + link
            LinkTextHelper.setLinks(it, clickLink)
        }

        // Any edit clears the error styling that a failed verification set in observeViewModel.
        _et_verify_code.afterTextChanged {
            _btn_bind.isEnabled = it.length == 4
            _et_verify_code.setError(false)
            _tv_code_error.setTextColor(R.color.grey_8791AA.getColor())
            _tv_code_error.visibility = View.GONE
        }
    }

    private fun observeViewModel() {
        viewModel.sendCodeResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    showTopSuccessAlert(this, R.string.Emailauthentication_2.getString())
                }
                Status.ERROR -> {
                    showTopErrorAlert(this, it.message ?: R.string.request_error.getString())
                }
                Status.LOADING -> {

                }
            }
        }
        viewModel.countdownText.observe(this) {
            _tv_count_down.text = it
        }

        viewModel.verifyResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // The cached user takes the verified address and email_authentication = 1
                    // before RESULT_OK is returned with the original intent.
                    UserManager.getUserInfoBean()?.let { info ->
                        info.email = email
                        info.email_authentication = 1
                        UserManager.setUserInfo(info)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                Status.ERROR -> {
                    _tv_code_error.setTextColor(R.color.red_FF4B55.getColor())
                    _tv_code_error.visibility = View.VISIBLE
                    _et_verify_code.setError(true)
                    // The red hint and error state always show on failure; the alert is added only
                    // when the server sent a message.
                    if (!it.message.isNullOrEmpty()) {
                        showTopErrorAlert(this, it.message ?: R.string.request_error.getString())
                    }
                }
                Status.LOADING -> {}
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the bind-email screen started with 161 is handled here; when it succeeds, this
        // screen also finishes with RESULT_OK.
        if (requestCode == 161 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    companion object
}
