/*
 * Binds a phone number to the signed-in account in two steps: page 1 takes an area code and number
 * and requests a verification code, and page 2 takes that code and submits the bind. The view
 * model holds all form state, including pageIndex, phone, verifyCode, countryCode and the request
 * results. This screen only observes that state, moves focus and the keyboard, and forwards clicks
 * and keyboard actions. A successful code request moves to page 2. A successful bind writes the
 * trimmed area code and phone into the cached user info, saves it, returns RESULT_OK and finishes.
 */
package com.zenrelor.auth.view.account

import link.ClickableLinkSpan
import link.LinkTextHelper
import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.auth.R
import com.zenrelor.auth.databinding.ProfileActivityBindPhoneBinding
import com.zenrelor.common.bean.SelectCountryItemBean
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.pages.activity.BaseDataBindingActivity
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.showKeyboard
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import kotlinx.android.synthetic.main.profile_activity_bind_phone.*
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.observeResult
import com.zenrelor.mogosdk.ext.onEditorAction

@Route(path = "/auth/bind/phone")
class BindPhoneActivity : BaseDataBindingActivity<BindPhoneViewModel, ProfileActivityBindPhoneBinding>() {

    companion object {
        /**
         * Links the country-picker launch in initViewAndEvent to the result checked in
         * onActivityResult.
         */
        private const val SELECT_COUNTRY_CODE_REQUEST_CODE = 209
    }

    private fun selectPage(pageIndex: Int) {
        hideKeyboards()
        // The index is passed straight through to the view model's code request; the call-verify
        // link passes 2 and every other trigger passes 1.
        viewModel.sendVerificationCode(pageIndex)
    }

    private fun submitBind() {
        hideKeyboards()
        viewModel.bindPhone()
    }

    private fun hideKeyboards() {
        hideKeyboard(_et_phone_number)
        hideKeyboard(_et_verify_code)
    }

    private fun observeData() {
        viewModel.phone.observe(this) {
            // Recomputed on every phone change, so the send button is enabled exactly while the
            // view model reports no phone error.
            _btn_send_code.isEnabled = viewModel.phoneError == null
        }
        // Submits automatically once the entered code is valid
        viewModel.verifyCode.observe(this) {
            _btn_bind.isEnabled = viewModel.isInputValid()
            if (viewModel.verifyError == null) {
                submitBind()
            }
        }
        viewModel.pageIndex.observe(this) {
            when (it) {
                1 -> {
                    showKeyboard(_et_phone_number)
                }
                2 -> {
                    showKeyboard(_et_verify_code)
                }
            }
        }
        viewModel.sendCodeResult.observe(this) {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        showToast(it.message)
                        // Only a successful code request advances to page 2, and the pageIndex
                        // observer then focuses the code field.
                        LiveDataUtils.setValueSafely(viewModel.pageIndex, 2)
                        trackEvent("个人中心首页_设置_账号_手机验证码")
                    }
                    Status.ERROR -> {
                        showToast(it.message)
                    }
                    else -> {}
                }
            }
        }
        viewModel.bindResult.observeResult(this) { resource ->
            resource?.let {
                if (it.status === Status.SUCCESS) {
                    hideLoading()
                    showToast(R.string.i_bind_phone_success)
                    setResult(Activity.RESULT_OK)
                    // The cached profile is updated and saved before finishing, so the screens
                    // behind see the new number without a reload; if getUserInfoBean() is null, the
                    // result is still RESULT_OK.
                    UserManager.getUserInfoBean()?.let {
                        it.area_code = viewModel.countryCode.currentValue()!!.trim()
                        it.phone = viewModel.phone.currentValue()!!.trim()
                        UserManager.saveUserInfo()
                    }
                    finish()
                }
                if (it.status === Status.ERROR) {
                    // The message is copied to a local before the resource is consumed, and the
                    // toast shows that copy.
                    val message = it.message
                    viewModel.bindResult.value = null
                    hideLoading()
                    showToast(message)
                }
            }
        }
    }


    override fun getPageName() = "个人中心首页_设置_账号_手机"

    override fun getLayoutId(): Int {
        return R.layout.profile_activity_bind_phone
    }

    private fun setPhoneVerifyTextView() {
        val phoneCodeString = R.string.i_login_phone_code_verify.getString()
        val fullString = R.string.login_guide_callverify.getString(phoneCodeString)
        val spanCallVerify = ClickableLinkSpan(phoneCodeString).setOnClick {
            // Null counts as disabled, so the link acts only when resendEnabled is exactly
            // true.
            if (viewModel.resendEnabled.currentValue() == true) {
                selectPage(2)
            }
        }
        _tv_phone_verify_tips.text = fullString
        LinkTextHelper.setLinks(_tv_phone_verify_tips, spanCallVerify)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_COUNTRY_CODE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val bean = data.getSerializableExtra("country") as SelectCountryItemBean
            // The picked country's code gets a plus prefix, so code 86 is stored as "+86", and its
            // iso is passed on separately.
            LiveDataUtils.setValueSafely(viewModel.countryCode, "+${bean.code}")
            viewModel.iso = bean.iso
        }
    }

    override fun onBackPressed() {
        // While pageIndex is null, back presses are ignored. Page 1 leaves the screen, and page 2
        // returns to page 1 instead of closing.
        if (viewModel.pageIndex.currentValue() != null) {
            if ((viewModel.pageIndex.currentValue() == 1)) {
                super.onBackPressed()
            } else if (viewModel.pageIndex.currentValue() == 2) {
                LiveDataUtils.setValueSafely(viewModel.pageIndex, 1)
            }
        }
    }


    override fun onPause() {
        // Hidden before the superclass pause so the keyboard does not stay over whatever comes
        // next.
        hideKeyboards()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Any value other than 1, including null, focuses the verification-code field.
        showKeyboard(if (viewModel.pageIndex.currentValue() == 1) _et_phone_number else _et_verify_code)
    }


    override fun initViewAndEvent() {
        setToolbar(R.string.profile_linkmobile_title)
        // The layout binds to the view model here, so it must run before the observers read values
        // it drives.
        binding.vm = this.viewModel

        setPhoneVerifyTextView()

        observeData()

        _tv_select_country.clickWithTrigger {
            navigateToActivity("/common/select_country_code", this@BindPhoneActivity, SELECT_COUNTRY_CODE_REQUEST_CODE)
        }

        // The keyboard done action follows the same path as the bind button: a validation error is
        // shown as a toast and the field is refocused.
        _et_verify_code.onEditorAction {
            val verifyError = viewModel.verifyError
            if (verifyError != null) {
                showToast(verifyError)
                showKeyboard(_et_verify_code)
            } else {
                submitBind()
            }
        }

        _et_phone_number.onEditorAction {
            val phoneError = viewModel.phoneError
            if (phoneError != null) {
                // Phone errors appear inline on the input layout rather than as a toast, and the
                // field keeps focus for correction.
                _ail_phone.showError(phoneError)
                showKeyboard(_et_phone_number)
            } else {

                selectPage(1)
            }
        }

        _tv_resend_code.clickWithTrigger {
            // The resend tap is dropped unless countdownFinished is true, and a resend repeats the
            // page-1 request.
            if (viewModel.countdownFinished) {
                selectPage(1)
            }
        }

        _btn_send_code.clickWithTrigger {
            val phoneError = viewModel.phoneError
            if (phoneError != null) {
                _ail_phone.showError(phoneError)
                showKeyboard(_et_phone_number)
            } else {
                selectPage(1)
            }
        }

        _btn_bind.clickWithTrigger {
            val verifyError = viewModel.verifyError
            if (verifyError != null) {
                showToast(verifyError)
                showKeyboard(_et_verify_code)
            } else {
                submitBind()
            }
        }


    }
}
