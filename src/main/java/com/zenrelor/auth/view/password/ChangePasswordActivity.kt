/*
 * Screen that collects the old and new password, lets the view model decide when submitting is
 * allowed, and reacts to the result. Each change to either password LiveData re-runs isValid to
 * enable or disable the button. Both the keyboard Done action and the button hide the keyboard and
 * then call changePassword. On a SUCCESS result the screen returns RESULT_OK and closes; on ERROR
 * it shows the message and reopens the keyboard on the old-password field.
 */
package com.zenrelor.auth.view.password

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.auth.R
import com.zenrelor.auth.databinding.ProfileActivityChangePasswordBinding
import com.zenrelor.common.pages.activity.BaseDataBindingActivity
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.showKeyboard
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import kotlinx.android.synthetic.main.profile_activity_change_password.*
import app.appsettings.ThrottleUtils
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.observeResult
import com.zenrelor.mogosdk.ext.onEditorAction

@Route(path = "/auth/change_password")
class ChangePasswordActivity :
    BaseDataBindingActivity<ChangePasswordViewModel, ProfileActivityChangePasswordBinding>() {
    private fun hideKeyboards() {
        hideKeyboard(_et_old_login_password)
        hideKeyboard(_et_new_login_password)
    }

    /**
     * The keyboards are hidden on every pause, and the old-password field gets the keyboard back
     * on every resume.
     */
    override fun onPause() {
        hideKeyboards()
        super.onPause()
    }

    override fun onResume() {
        showKeyboard(_et_old_login_password)
        super.onResume()
    }

    override fun initViewAndEvent() {
        binding.vm = viewModel
        setToolbar(R.string.profile_changepassword_title)
        viewModel.oldPassword.observe(this) {
            _btn_change_password.isEnabled = viewModel.isValid()
        }
        viewModel.newPassword.observe(this) {
            _btn_change_password.isEnabled = viewModel.isValid()
        }
        // The keyboard action shows the first field error, otherwise submits
        _et_new_login_password.onEditorAction {
            // Rapid repeats of the Done action are dropped, as the button's clickWithTrigger does.
            if (ThrottleUtils.isFastClick()) return@onEditorAction
            // A non-null checkRePassword result is shown as that field's error text, the keyboard
            // returns to that field and changePassword is skipped. The old field is checked before
            // the new one, so only the first error is shown.
            viewModel.checkRePassword()?.let {
                _ail_old_login_password.showError(it)
                showKeyboard(_et_old_login_password)
                return@onEditorAction
            }
            viewModel.checkNewPassword()?.let {
                _ail_new_login_password.showError(it)
                showKeyboard(_et_new_login_password)
                return@onEditorAction
            }
            hideKeyboards()
            viewModel.changePassword()
        }
        _btn_change_password.clickWithTrigger {
            // Checks isValid again at click time instead of relying on the button's enabled
            // state.
            if (viewModel.isValid()) {
                hideKeyboards()
                viewModel.changePassword()
            }
        }
        _tv_forget_password.clickWithTrigger {
            navigateToActivity("/auth/forget_password")
        }
        // Only SUCCESS and ERROR are handled. Any other status leaves the screen unchanged.
        viewModel.resultLiveData.observeResult(this) {
            it?.run {
                if (status == Status.SUCCESS) {
                    this@ChangePasswordActivity.showToast(R.string.i_change_password_success)
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                if (status == Status.ERROR) {
                    this@ChangePasswordActivity.showToast(message)
                    showKeyboard(_et_old_login_password)
                }
            }
        }

    }

    override fun getPageName(): String {
        return "个人中心首页_设置_账号_修改密码"
    }


    override fun getLayoutId(): Int {
        return R.layout.profile_activity_change_password
    }

}
