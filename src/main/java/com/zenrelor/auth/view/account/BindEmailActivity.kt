/*
 * Screen for binding an email address. It observes the view model's email stream to toggle the
 * send button and its send-status stream to choose the next step. The send button goes through
 * fillEmail; text edits only refresh the button state. A successful send opens the verify-email page for a result, and
 * success there closes this screen with RESULT_OK.
 */
package com.zenrelor.auth.view.account

import android.content.Intent
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.auth.R
import com.zenrelor.auth.databinding.ProfileActivityBindEmailBinding
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.pages.activity.BaseDataBindingActivity
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.mogosdk.ext.afterTextChanged
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.showKeyboard
import com.zenrelor.mogosdk.ui.state.Status
import kotlinx.android.synthetic.main.profile_activity_bind_email.*
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.finishUntil
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * 绑定邮箱
 * 依赖ViewModel
 * ```
 * [BindEmailViewModel]
 * ```
 */

@Route(path = "/auth/bind/email")
class BindEmailActivity :
        BaseDataBindingActivity<BindEmailViewModel, ProfileActivityBindEmailBinding>() {


    companion object {}

    override fun getPageName(): String {
        return "个人中心首页_设置_账号_邮箱"
    }

    override fun getLayoutId(): Int = R.layout.profile_activity_bind_email

    override fun initViewAndEvent() {
        // Exposes the view model to the layout's data-binding expressions as vm.
        binding.vm = viewModel
        setToolbar(R.string.Emailauthentication_6.getString())
        viewModel.email.observe(this, Observer {
            // Any emission re-evaluates this, so the button is enabled only while the view model
            // has no email, whatever value was emitted.
            _btn_send_verification.isEnabled = viewModel.validateEmail() == null
        })
        _btn_send_verification.clickWithTrigger {
            fillEmail()
        }
        _et_email.afterTextChanged{
            _btn_send_verification.isEnabled = viewModel.validateEmail() == null
        }
        viewModel.result.observe(this, Observer {
            when (it?.status) {
                // Passes the typed text as the email extra; request code 163 must match the check
                // in onActivityResult.
                Status.SUCCESS -> navigateToActivity("/auth/verify_email", this, 163) {
                    withString("email", _et_email.text.toString())
                }
                // A failed send shows the non-cancelable dialog built in doComplete.
                Status.ERROR -> doComplete()
                else -> {}
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the verify-email page is passed back to the caller; any other
        // result leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == 163) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * 已有邮箱时填充输入框并显示键盘，否则请求邮箱
     */
    private fun fillEmail() {
        viewModel.validateEmail()?.run {
            _ail_email.showError(this)
            showKeyboard(_et_email)
        } ?: run {
            viewModel.checkEmailViable()
        }
    }

    // The negative button only dismisses; the positive one opens the login route, logs out, then
    // opens the home route, in that order.
    private fun doComplete() {
        AppAlertDialog.Builder(this).setTitle(R.string.i_tip_text.getString())
                .setMessage(R.string.Emailauthentication_11.getString(_et_email.text.toString()))
                .setNegativeText(R.string.Emailauthentication_13.getString())
                .setPositiveText(R.string.Emailauthentication_12.getString())
                .setPositiveTextColor(R.color.white_1000.getColor())
                .setNegativeTextColor(R.color.theme_color.getColor())
                .setCancelable(false)
                .setPositiveListener {
                    navigateToActivity("/auth/login")
                    LoginManager.logout()
                    finishUntil("/home/main", false)
                }
                .setNegativeListener {

                }
                .create()
                .show()
    }

    override fun onPause() {
        // The keyboard is hidden on every pause and shown again on every resume, so it tracks
        // whether the screen is visible.
        hideKeyboard(_et_email)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        showKeyboard(_et_email)
    }

}
