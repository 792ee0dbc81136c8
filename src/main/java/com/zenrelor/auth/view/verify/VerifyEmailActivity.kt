package com.zenrelor.auth.view.verify

import android.app.Activity
import android.content.Intent
import android.view.View
import text.ClickableLinkSpan
import text.LinkTextHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.auth.R
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.utils.ext.alertError
import com.zenrelor.common.utils.ext.alertSuccess
import com.zenrelor.mogosdk.ext.getColorRes
import com.zenrelor.mogosdk.ext.getStringRes
import com.zenrelor.mogosdk.ext.hideSoftKeyboard
import com.zenrelor.mogosdk.ext.navigate
import com.zenrelor.mogosdk.ext.onClick
import com.zenrelor.mogosdk.ext.onTextChanged
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import kotlinx.android.synthetic.main.profile_activity_verify_email.*
import kotlin.jvm.JvmField

@Route(path = "/auth/verify_email")
class VerifyEmailActivity : BaseActivity<VerifyEmailViewModel>() {
    @Autowired(name = "email") @JvmField var email : String? = ""

    override fun getLayoutId() = R.layout.profile_activity_verify_email

    override fun getPageName() = "个人中心首页_设置_账号_邮箱验证码"
    override fun initData() {
        if (email.isNullOrEmpty()) {
            email = UserManager.getUserInfo()?.email
        }
        if (email.isNullOrEmpty()) {
            return
        }
        showLoading(getString(R.string.Emailauthentication_6))
        initView()
        observeViewModel()
        viewModel.sendCode(email)
    }

    private fun initView() {
        _tv_email.text = email
        _tv_count_down.onClick {
            if (viewModel.canResend()) {
                viewModel.sendCode(email)
            }
        }
        _btn_bind.onClick {
            if (_et_verify_code.length() < 4) return@onClick
            hideSoftKeyboard(_et_verify_code)
            viewModel.verify(email ?: "",_et_verify_code.text.toString())
        }

        val linkPre = getStringRes(R.string.Emailauthentication_3_1)
        val link = getStringRes(R.string.Emailauthentication_3_2)
        val clickLink = ClickableLinkSpan(link)
            .withColor(getColorRes(R.color.theme_color))
            .withClickListener { navigate("/auth/bind/email", this, 161) }
        _tv_change_email.let {
            it.text = linkPre + link
            LinkTextHelper.setLinkSpan(it, clickLink)
        }

        _et_verify_code.onTextChanged {
            _btn_bind.isEnabled = it.length == 4
            _et_verify_code.setError(false)
            tv_input_code_tips.setTextColor(getColorRes(R.color.grey_8791AA))
            _tv_code_error.visibility = View.GONE
        }
    }

    private fun observeViewModel() {
        viewModel.sendCodeResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    alertSuccess(this, getStringRes(R.string.Emailauthentication_2))
                }
                Status.ERROR -> {
                    alertError(this, it.message ?: getStringRes(R.string.request_error))
                }
                Status.LOADING -> {

                }
            }
        }
        viewModel.countDown.observe(this) {
            _tv_count_down.text = it
        }

        viewModel.bindResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    UserManager.getUserInfo()?.let { info ->
                        info.email = email
                        info.email_authentication = 1
                        UserManager.saveUserInfo(info)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                Status.ERROR -> {
                    tv_input_code_tips.setTextColor(getColorRes(R.color.red_FF4B55))
                    _tv_code_error.visibility = View.VISIBLE
                    _et_verify_code.setError(true)
                    if (!it.message.isNullOrEmpty()) {
                        alertError(this, it.message ?: getStringRes(R.string.request_error))
                    }
                }
                Status.LOADING -> {}
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 161 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    companion object
}
