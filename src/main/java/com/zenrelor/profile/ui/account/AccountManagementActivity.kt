/*
 * Shows the account management screen: phone and email from the local user cache, bind and unbind
 * buttons for four third-party platforms, and links to password change and account cancellation.
 * initViewAndEvent sets click handlers and LiveData observers, then asks the view model for
 * platforms and user info. Platform results fill the four nullable fields through showPlatform,
 * and each button's handler reads its field to choose between an unbind dialog and a bind flow. A
 * successful unbind clears the field through resetPlatform. Bind and verify pages return through
 * onActivityResult with request codes 161 to 163, and every other result goes to ThirdPartyLogin.
 */
package com.zenrelor.profile.ui.account

import android.content.Intent
import android.view.View
import app.appsettings.StringUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.utils.ThirdPartyLogin
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseViewBindingActivity
import com.zenrelor.profile.R
import com.zenrelor.profile.bean.PlatformBean
import com.zenrelor.profile.databinding.ProfileActivityAccountManagementBinding
import com.zenrelor.common.utils.ext.showTopNormalAlert
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * 账户管理页面
 *
 * 包含登录密码、三方账号、手机号、邮箱管理，以及注销账号入口。
 */
@Route(path = "/profile/account-management")
class AccountManagementActivity :
    BaseViewBindingActivity<AccountManagementViewModel, ProfileActivityAccountManagementBinding>() {

    /** 当前已绑定平台信息（非空表示已绑定） */
    private var googlePlatform: PlatformBean? = null
    /**
     * Like googlePlatform, each field is set only in showPlatform and cleared only in
     * resetPlatform, and its button's click handler checks it for null to decide whether to
     * confirm an unbind or start a bind.
     */
    private var wechatPlatform: PlatformBean? = null
    private var linePlatform: PlatformBean? = null
    private var facebookPlatform: PlatformBean? = null

    /**
     * 根据平台 ID 将绑定信息渲染到对应条目
     */
    private fun showPlatform(platformBean: PlatformBean) {
        // Platform IDs are 1 Facebook, 2 WeChat, 7 Google and 8 LINE, and any other ID is ignored.
        // With unbundling == 1 the button reads as unlink in grey, and any other value hides the
        // button, so that platform can't be changed from this screen.
        when (platformBean.platform) {
            1 -> {
                facebookPlatform = platformBean
                if (platformBean.unbundling == 1) {
                    binding.tvBindFacebook.text = R.string.profile_account_thirdparty_unlin.getString()
                    binding.tvBindFacebook.setTextColor(R.color.grey_8791AA.getColor())
                }else{
                    binding.tvBindFacebook.visibility = View.GONE
                }
            }

            2 -> {
                wechatPlatform = platformBean
                if (platformBean.unbundling == 1) {
                    binding.tvBindWechat.text = R.string.profile_account_thirdparty_unlin.getString()
                    binding.tvBindWechat.setTextColor(R.color.grey_8791AA.getColor())
                }
                else{
                    binding.tvBindWechat.visibility = View.GONE
                }
            }

            7 -> {
                googlePlatform = platformBean
                if (platformBean.unbundling == 1) {
                    binding.tvBindGoogle.text = R.string.profile_account_thirdparty_unlin.getString()
                    binding.tvBindGoogle.setTextColor(R.color.grey_8791AA.getColor())
                }
                else{
                    binding.tvBindGoogle.visibility = View.GONE
                }
            }

            8 -> {
                linePlatform = platformBean
                if (platformBean.unbundling == 1) {
                    binding.tvBindLine.text = R.string.profile_account_thirdparty_unlin.getString()
                    binding.tvBindLine.setTextColor(R.color.grey_8791AA.getColor())
                }
                else{
                    binding.tvBindLine.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 从本地用户缓存刷新手机号和邮箱展示
     */
    private fun updateUserData() {
        // With no cached user this returns at once and leaves the rows and click handlers as they
        // were.
        val userBean = UserManager.getUserInfoBean() ?: return
        if (userBean.phone.isNullOrBlank()) {
            // No phone yet, so the row opens the bind-phone page with request code 162, which
            // onActivityResult handles by calling this method again.
            binding.llPhoneNumber.clickWithTrigger {
                //跳转手机号页面
                navigateToActivity("/auth/bind/phone", this@AccountManagementActivity, 162)
            }
        } else {
            // 展示手机号：+区号 + 空格 + 手机号
            binding.tvPhoneNumber.text = buildString {
                append('+')
                // The area code is stripped of leading '+' so the sign isn't doubled: area_code
                // "+86" and phone "12345" give "+86 12345", and a null area code gives "+ 12345".
                append(userBean.area_code.orEmpty().trimStart('+'))
                append(' ')
                append(userBean.phone)
            }
            // The empty handler replaces the bind-phone handler set by an earlier call, so a row
            // with a bound number does nothing when tapped.
            binding.llPhoneNumber.clickWithTrigger {
            }
        }
        if (userBean.email.isNullOrBlank()) {
            binding.llEmail.clickWithTrigger {
                //跳转邮箱页面
                navigateToActivity("/auth/bind/email", this@AccountManagementActivity, 161)
            }
        } else {
            // The email row is tapped through a handler that reads the cache again at click time
            // rather than userBean, so it sees the current verification state.
            binding.tvEmail.text = userBean.email.toString()
            binding.llEmail.clickWithTrigger {
                // When the email is already verified (email_authentication not 0), or no user is
                // cached, the tap does nothing.
                val userInfo = UserManager.getUserInfoBean()
                userInfo?.let { bean ->
                    // 邮箱未验证时跳转验证页面
                    if (bean.email_authentication == 0){
                        // The address shown on screen is passed to the verify page, and request
                        // code 163 brings the result back to onActivityResult.
                        navigateToActivity("/auth/verify_email", this@AccountManagementActivity, 163) {
                            withString("email",binding.tvEmail.text.toString())
                        }
                    }
                }
            }
        }
        // The "not verified" label is shown only when an email exists and email_authentication is
        // 0, and hidden in every other case.
        if (!userBean.email.isNullOrEmpty() && userBean.email_authentication == 0) {
            binding.tvEmailNotVerified.visibility = View.VISIBLE
        } else {
            binding.tvEmailNotVerified.visibility = View.GONE
        }
    }

    /**
     * 解绑后将对应条目恢复为未绑定状态
     *
     * @param platform 平台 ID（1 Facebook、2 微信、7 Google、8 LINE）
     */
    private fun resetPlatform(platform: Int?) {
        // The platform comes from the unbindResult data, and null or an unknown ID changes
        // nothing. Clearing the field makes the next tap on that button start bindPlatform instead
        // of the unbind dialog.
        when (platform) {
            1 -> {
                facebookPlatform = null
                binding.tvBindFacebook.text = R.string.profile_account_thirdparty_link.getString()
                binding.tvBindFacebook.setTextColor(R.color.theme_color.getColor())
            }

            2 -> {
                wechatPlatform = null
                binding.tvBindWechat.text = R.string.profile_account_thirdparty_link.getString()
                binding.tvBindWechat.setTextColor(R.color.theme_color.getColor())
            }

            8 -> {
                linePlatform = null
                binding.tvBindLine.text = R.string.profile_account_thirdparty_link.getString()
                binding.tvBindLine.setTextColor(R.color.theme_color.getColor())
            }

            7 -> {
                googlePlatform = null
                binding.tvBindGoogle.text = R.string.profile_account_thirdparty_link.getString()
                binding.tvBindGoogle.setTextColor(R.color.theme_color.getColor())
            }
        }
    }

    /**
     * 处理绑定手机号、绑定邮箱、验证邮箱页面的返回结果，其余结果交给三方登录处理
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each of the three own request codes counts only with RESULT_OK. A cancelled bind or
        // verify page falls through to the last branch and is passed to ThirdPartyLogin like any
        // other result.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 162 && resultCode == RESULT_OK) {
            updateUserData()
        } else if (requestCode == 161 && resultCode == RESULT_OK) {
            // After an email bind the user info is reloaded through the view model rather than
            // read from the cache, and the userInfoResult observer then calls updateUserData.
            viewModel.loadUserInfo()
        }else if(requestCode == 163 && resultCode == RESULT_OK){
            updateUserData()
            // After a successful verification the rows are refreshed from the cache, then a notice
            // dialog is shown.
            showTopNormalAlert(this,R.string.Emailauthentication_9.getString())
        } else {
            ThirdPartyLogin.onActivityResult(requestCode, resultCode, data)
        }
    }


    /**
     * updateUserData runs first, so the rows show cached phone and email before the loads at the
     * end return.
     */
    override fun initViewAndEvent() {

        setToolbar(R.string.profile_account_title)

        // 初始化用户信息展示
        updateUserData()

        // 登录密码
        binding.llChangeLoginPassword.clickWithTrigger {
            navigateToActivity("/auth/change_password")
        }

        // 注销账号
        binding.groupCancelAccount.clickWithTrigger {
            navigateToActivity("/profile/account/cancel")
        }

        // Facebook 绑定/解绑
        binding.tvBindFacebook.clickWithTrigger {
            if (facebookPlatform != null) {
                // When Facebook is bound, a confirmation dialog is shown, and only its positive
                // button sends the unbind request. The result comes back through the unbindResult
                // observer.
                AppAlertDialog.Builder(this)
                    .apply {
                        setTitle(R.string.profile_unlink_notice_title.getString())
                        setMessage(StringUtils.getString(this@AccountManagementActivity,R.string.profile_unlink_notice_text,StringUtils.getString(this@AccountManagementActivity,R.string.profile_facebook)))
                        setPositiveText(R.string.profile_unlink_notice_button_unl.getString())
                        setPositiveListener {
                            viewModel.unbindPlatform(1)
                        }
                        setNegativeText(R.string.profile_unlink_notice_button_can.getString())
                        // This passes a color resource ID, not a resolved color, as in the other
                        // three dialogs.
                        setNegativeTextColor(R.color.theme_color)
                        setNegativeListener {
                            it.cancel()
                        }
                        }
                    .create().show()
            } else {
                // Not bound, so binding starts with this activity passed in. Results this returns
                // to the activity that aren't request codes 161 to 163 reach ThirdPartyLogin
                // through onActivityResult.
                viewModel.bindPlatform(1,this@AccountManagementActivity)
            }
        }

        // WeChat 绑定/解绑
        binding.tvBindWechat.clickWithTrigger {
            if (wechatPlatform != null) {
                // This is the same confirm-then-unbind flow as Facebook, built with chained calls
                // and using platform ID 2.
                AppAlertDialog.Builder(this)
                    .setTitle(R.string.profile_unlink_notice_title.getString())
                    .setMessage(StringUtils.getString(this@AccountManagementActivity,R.string.profile_unlink_notice_text,StringUtils.getString(this@AccountManagementActivity,R.string.profile_wechat)))
                    .setPositiveText(R.string.profile_unlink_notice_button_unl.getString())
                    .setPositiveListener {
                        viewModel.unbindPlatform(2)
                    }
                    .setNegativeText(R.string.profile_unlink_notice_button_can.getString())
                    .setNegativeTextColor(R.color.theme_color)
                    .setNegativeListener {
                        it.cancel()
                    }
                    .create().show()

            } else {
                viewModel.bindPlatform(2,this@AccountManagementActivity)
            }
        }

        // LINE 绑定/解绑
        binding.tvBindLine.clickWithTrigger {
            if (linePlatform != null) {
                // This is the same flow for LINE, with platform ID 8.
                AppAlertDialog.Builder(this)
                    .setTitle(R.string.profile_unlink_notice_title.getString())
                    .setMessage(StringUtils.getString(this@AccountManagementActivity,R.string.profile_unlink_notice_text,StringUtils.getString(this@AccountManagementActivity,R.string.profile_line)))
                    .setPositiveText(R.string.profile_unlink_notice_button_unl.getString())
                    .setPositiveListener {
                        viewModel.unbindPlatform(8)
                    }
                    .setNegativeText(R.string.profile_unlink_notice_button_can.getString())
                    .setNegativeTextColor(R.color.theme_color)
                    .setNegativeListener {
                        it.cancel()
                    }
                    .create().show()

            } else {
                viewModel.bindPlatform(8,this@AccountManagementActivity)
            }
        }


        // Google 绑定/解绑
        binding.tvBindGoogle.clickWithTrigger {
            if (googlePlatform != null) {
                // This is the same flow for Google, with platform ID 7.
                AppAlertDialog.Builder(this)
                    .setTitle(R.string.profile_unlink_notice_title.getString())
                    .setMessage(StringUtils.getString(this@AccountManagementActivity,R.string.profile_unlink_notice_text,StringUtils.getString(this@AccountManagementActivity,R.string.profile_google)))
                    .setPositiveText(R.string.profile_unlink_notice_button_unl.getString())
                    .setPositiveListener {
                        viewModel.unbindPlatform(7)
                    }
                    .setNegativeText(R.string.profile_unlink_notice_button_can.getString())
                    .setNegativeTextColor(R.color.theme_color)
                    .setNegativeListener {
                        it.cancel()
                    }
                    .create().show()

            } else {
                viewModel.bindPlatform(7,this@AccountManagementActivity)
            }
        }

        // ViewModel 监听
        viewModel.platformList.observe(this) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    // Each returned entry is passed to showPlatform. Platforms missing from the
                    // list keep their current field and button state, and an empty or null list
                    // changes nothing.
                    resource.data?.forEach { showPlatform(it) }
                }
                Status.ERROR -> {
                    showToast(resource.message)
                    // Failing to load platforms shows the message and closes the screen.
                    finish()
                }
                else -> {}
            }
        }

        viewModel.bindResult.observe(this) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    showToast(R.string.ivoice_number_add_phone_binding_success)
                    // A successful bind reloads the platform list, so showPlatform can store the
                    // new binding and change its button to unlink.
                    viewModel.loadPlatforms()
                }
                Status.ERROR -> {
                    showToast(resource.message)
                }
                else -> {}
            }
        }

        viewModel.unbindResult.observe(this) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    showToast(R.string.ivoice_number_detail_unbind_success)
                    // data carries the platform ID that was unbound, which resetPlatform maps back
                    // to its button.
                    resetPlatform(resource.data)
                }
                Status.ERROR -> {
                    showToast(resource.message)
                }
                else -> {}
            }
        }

        viewModel.userInfoResult.observe(this) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    // Fires after loadUserInfo, for example after an email bind, and redraws phone
                    // and email from the refreshed cache.
                    updateUserData()
                }
                Status.ERROR -> {
                    showToast(resource.message)
                }
                else -> {}
            }
        }

        // 加载初始数据
        viewModel.loadPlatforms()
        // Both loads report back only through the observers registered above.
        viewModel.loadUserInfo()
    }

    companion object
}
