package com.zenrelor.profile.ui.setting

import android.content.Intent
import android.net.Uri
import android.view.View
import app.screen.PackageChecker
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.pages.web.WebActivity
import com.zenrelor.common.router.service.MogoConfigProvider
import com.zenrelor.common.utils.UserAgent
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.R
import app.LogSwitch
import kotlinx.android.synthetic.main.profile_activity_about_mogo.*
import logging.Logger
import java.util.Calendar
import java.util.Locale
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToService

@Route(path = "/profile/app_about")
class ProfileAboutAppActivity : BaseActivity<BaseViewModel>() {

    override fun initViewAndEvent() {
        setToolbar(R.string.profile_about_title)
        _tv_copyright.text = getString(R.string.profile_about_copyright_text, Calendar.getInstance().get(Calendar.YEAR).toString())

        val versionName = PackageChecker.getVersionName(this)
        // Debug builds show the version name with a fixed suffix appended, and release builds show
        // it unchanged.
        val versionText = if (LogSwitch.isDebugMode) "${versionName}_20241129194101" else versionName
        _tv_version_message.text = getString(R.string.profile_about_version, versionText)

        // The user agent is lower-cased before the check, so "Google" or "GOOGLE" also match; when
        // neither condition holds, the rating row and its divider are both hidden.
        if (!LogSwitch.isDebugMode && !UserAgent.getUserAgent().lowercase(Locale.getDefault()).contains("google")) {
            _ll_comment_app.visibility = View.GONE
            _view_line.visibility = View.GONE
        } else {
            _ll_comment_app.visibility = View.VISIBLE
            _view_line.visibility = View.VISIBLE
            _ll_comment_app.clickWithTrigger {
                try {
                    // Opens the store listing for this app's own package through a market details
                    // URI; any exception from starting it is logged instead of thrown.
                    val uri = "market://details?id=" + PackageChecker.getPackageName(this@ProfileAboutAppActivity)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(uri)
                    startActivity(intent)
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }
        }

        _ll_user_feedback.clickWithTrigger {
            navigateToActivity("/profile/setting/feedback_mogo", this) {
                withTransition(R.anim.in_from_right, R.anim.out_to_left)
            }
        }

        // tmpCount is captured by the logo click lambda, so it keeps its count across taps for the
        // life of this call.
        var tmpCount = 0
        _ll_user_privacy.clickWithTrigger {
            WebActivity.open(R.string.profile_about_privacy_url.getString())
        }
        _ll_personal_information.clickWithTrigger {
            WebActivity.open(R.string.profile_about_personal_information_url.getString())
        }
        // Repeated taps on the logo open the debug config page
        _iv_logo.clickWithTrigger {
            // The first five events only count up to 5; the sixth and every later event look up
            // the config service and do nothing if it is absent.
            if (tmpCount < 5) {
                tmpCount++
            } else if (tmpCount >= 5) {
                val host = navigateToService<MogoConfigProvider?>("/debug/config")
                host?.showConfig(this)
            }
        }
    }

    override fun getPageName(): String {
        return "个人中心首页_设置_关于"
    }

    override fun getLayoutId(): Int {
        return R.layout.profile_activity_about_mogo
    }
}
