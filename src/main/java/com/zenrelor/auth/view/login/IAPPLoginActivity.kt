/*
 * Shows a confirmation screen for signing in with the account identified by LoginManager's stored
 * user id and token, and completes the sign-in when the button is tapped. initViewAndEvent wires
 * the views, subscribes to the view model's loginResult and then starts the request, so each state
 * it emits reaches handleResource. A loading state shows the spinner, success fills the welcome
 * line, avatar and contact text, and an error closes the screen. The login button later reuses the
 * last successful result to persist the credentials.
 */
package com.zenrelor.auth.view.login

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.auth.R
import com.zenrelor.auth.bean.LoginResultBean
import com.zenrelor.auth.view.main.LoginMainActivity
import com.zenrelor.common.bean.UserInfoBean
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.model.UserManager
import com.zenrelor.mogosdk.ext.getString as getStringRes
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import glide.GlideImageRequest
import kotlinx.android.synthetic.main.profile_activity_iapp_login.*
import app.model.Resource
import com.zenrelor.common.utils.ext.setTextSafe
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/auth/iapp/login")
class IAPPLoginActivity : BaseActivity<IAPPLoginViewModel>() {

    override fun getLayoutId(): Int
        = R.layout.profile_activity_iapp_login

    @SuppressLint("SetTextI18n")
    override fun initViewAndEvent() {
        _ic_black.clickWithTrigger { onBackPressed() }
        _tv_login_account.setTextSafe(getString(R.string.login_iapp_tips_sign_in_my_account))
        // Switches to the main login route instead, and closes this screen so going back does not
        // return here.
        _tv_login_account.clickWithTrigger {
            navigateToActivity("/auth/main")
            finish()
        }
        _btn_login.clickWithTrigger {
            // Reads the result already fetched instead of requesting again; if no result with data
            // has arrived, the tap does nothing.
            viewModel.loginResult.currentValue()?.data?.let {

                UserManager.setUserInfo(it.user_info)
                // save() is called only after both the authorization and the user have been set on
                // LoginManager.
                LoginManager.apply {
                    saveAuthorization(it.authorization)
                    saveLastUser(it.user_info)
                    login()
                }
                this@IAPPLoginActivity.showToast(getString(R.string.i_login_success))
                setResult(Activity.RESULT_OK)
                finish()
                // The exit animation is overridden right after finish(), and only when the login
                // flow was opened from the source "store_main_list".
                if (LoginMainActivity.sourceType == "store_main_list") {
                    overridePendingTransition(R.anim.out_no_anim, R.anim.out_to_bottom_pure)
                }
            }
        }

        // The observer is attached before the request starts, so handleResource sees each state as
        // it is set.
        viewModel.loginResult.observe(this@IAPPLoginActivity) {
            handleResource(this@IAPPLoginActivity, it)
        }
        viewModel.getUserInfoByIAPPUser()
    }

    private fun handleResource(activity: IAPPLoginActivity, it: Resource<LoginResultBean>?) {
        when (it?.status) {
            Status.LOADING -> _view_loading.showLoading()
            Status.SUCCESS -> {
                _view_loading.hideWithAnimation()
                // A success without user_info hides the spinner but leaves the profile views
                // unchanged.
                it.data?.user_info?.let { data ->
                    activity.updateUserInfo(data)
                }
            }
            // Any error closes the screen without a message; a null resource or any other status
            // falls to the empty branch.
            Status.ERROR -> activity.finish()
            else -> {
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun updateUserInfo(data: UserInfoBean) {
        // A blank nickname passes an empty string to the format; otherwise the nickname is
        // followed by ", ", e.g. "Ann, ".
        if (data.nickname.isNullOrBlank()) {
            _tv_welcome.text = getString(R.string.login_iapp_title_welcome_bcak, "")
        } else {
            _tv_welcome.text = getString(
                R.string.login_iapp_title_welcome_bcak,
                data.nickname + ", "
            )
        }
        // A sex value of 2 picks the girl default image and any other value picks the boy one; the
        // same image serves as both placeholder and error image.
        val errorImg = if (data.sex == 2) R.mipmap.ic_default_avatar_girl
        else R.mipmap.ic_default_avatar_boy
        GlideImageRequest.of(_iv_avatar)
            .forContext(this@IAPPLoginActivity)
            .roundCorners(5f.dpToPx())
            .placeholder(errorImg)
            .error(errorImg)
            .load(data.head_pic ?: "")
            .execute()
        val builder = StringBuilder()
        if (!data.email.isNullOrBlank()) {
            builder.append(data.email).append("\n")
        }
        if (!data.phone.isNullOrBlank()) {
            if (!data.area_code.isNullOrBlank()) {
                builder.append("+").append(data.area_code).append(" ")
            }
            val phone = data.phone ?: ""
            // Mask all but the last four digits, hiding at most four of them
            val str = if (phone.length > 4) {
                val lastFour = phone.takeLast(4)
                // Phones longer than eight characters keep everything before the last eight, then
                // four stars, then the last four: 13812345678 becomes 138****5678.
                val maskedHead = if (phone.length - 4 > 4) {
                    phone.take(phone.length - 8) + "****"
                } else {
                    // Five to eight characters have everything before the last four starred:
                    // 123456 becomes **3456.
                    val count = phone.length - 4
                    if (count >= 1) {
                        "*".repeat(count)
                    } else {
                        ""
                    }
                }
                maskedHead + lastFour
            } else {
                // Phones of four characters or fewer are shown unmasked.
                phone
            }
            builder.append(str)
        }
        // The view is hidden only when neither the email nor the phone added any text.
        if (builder.isNotBlank()) {
            _tv_email_phone.visibility = View.VISIBLE
            _tv_email_phone.text = builder.toString()
        } else {
            _tv_email_phone.visibility = View.GONE
        }
    }
}
