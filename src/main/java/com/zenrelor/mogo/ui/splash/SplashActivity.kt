package com.zenrelor.mogo.ui.splash

import android.Manifest
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.pages.web.WebActivity
import com.zenrelor.common.router.service.MogoConfigProvider
import com.zenrelor.common.service.h5cache.H5CacheResourceService
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.mogo.R
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import io.reactivex.Observable
import app.appsettings.MmkvStore
import app.appsettings.StringUtils
import link.ClickableLinkSpan
import link.LinkSpanBuilder
import link.LinkTextHelper
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import pub.devrel.easypermissions.EasyPermissions
import java.util.Calendar
import java.util.concurrent.TimeUnit
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToService

@Route(path = "/home/splash")
class SplashActivity : BaseActivity<BaseViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        window?.setBackgroundDrawable(ColorDrawable(R.color.white_1000.getColor()))
        super.onCreate(savedInstanceState)
        // When no provider is registered at this route the cast yields null and the config step is
        // skipped.
        val mogoConfigProvider = navigateToService<Any?>("/debug/config") as MogoConfigProvider?
        mogoConfigProvider?.initConfig()
    }

    override fun initViewAndEvent() {
        val tvCopyRight:TextView = findViewById(R.id._tv_copyright)
        tvCopyRight.text = StringUtils.getString(this,R.string.profile_about_copyright_text,Calendar.getInstance().get(Calendar.YEAR).toString())
        // The flag defaults to false, so a fresh install lands in the consent branch below.
        if (MmkvStore.getBoolean("app_first_launch_notice_page", false)) {
            // 已同意服务条款和隐私协议，检查权限后进入首页
            checkPermissionsThenGo()
            // Starts at once, while navigation is still waiting out checkPermissionsThenGo's
            // one-second delay.
            startService(Intent(this, H5CacheResourceService::class.java))
        } else {

            //用户要同意用户服务条款和隐私协议
            val termsAgree = R.string.service_and_privacy_teams_of_service.getString()
            val privacyAgree = R.string.service_and_privacy_policy.getString()

            // Both link texts are formatted into the message, and each ClickableLinkSpan below is
            // created from the same string, so the spans refer to text that appears in it.
            val oklayout = R.string.service_and_privacy_agree_content.getString(termsAgree, privacyAgree)
            val link1 = ClickableLinkSpan(termsAgree).setOnClick {
                WebActivity.open(
                    R.string.i_url_registration_terms.getString(ApiConfig.getHost())
                )
            }
            val link2 = ClickableLinkSpan(privacyAgree).setOnClick {
                WebActivity.open(
                    R.string.i_url_privacy_policy.getString(ApiConfig.getHost())
                )
            }

            val bus = LinkSpanBuilder.create(this@SplashActivity, oklayout).apply {
                addLink(link1)
                addLink(link2)
            }

            // Not cancelable, so the dialog closes only through a button; agreeing stores the flag
            // and then continues exactly as the accepted branch above does.
            AppAlertDialog.Builder(this@SplashActivity).setTitle(R.string.service_and_privacy_agree_title.getString())
                .setMessage(bus.build() ?: "").setCancelable(false)
                .setNegativeText(R.string.service_and_privacy_disagree_exit.getString())
                .setPositiveText(R.string.service_and_privacy_agree.getString())
                .setNegativeListener {
                    // 不同意
                    finish()
                }.setPositiveListener {
                    // 同意
                    MmkvStore.putBoolean("app_first_launch_notice_page", true)
                    checkPermissionsThenGo()
                    startService(Intent(this@SplashActivity, H5CacheResourceService::class.java))
                }.create().apply {
                    show()
                    LinkTextHelper.setLinks(contentView, link1, link2)
                }
        }
    }

    /**
     * 先检查存储权限，延迟1秒后未授权则请求权限，已授权则进入首页
     */
    private fun checkPermissionsThenGo() {
        // The permission state is read once, before the delay, so a grant made during that second
        // is not seen by the completion callback.
        val hasPermission =
            EasyPermissions.hasPermissions(this@SplashActivity, *storagePermissions)
        // just(1) with a one-second delay serves as a timer: the value is unused, only completion
        // matters, and it is observed on the UI scheduler where navigation runs.
        Observable.just(1)
            .delay(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                if (!hasPermission) {
                    requestStoragePermission()
                } else {
                    goMainPage()
                }
            }.subscribe().run {
                // The subscription is handed to autoDispose rather than dropped.
                autoDispose()
            }

    }

    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { goMainPage() }

    private fun requestStoragePermission() {
        // Every result leads to goMainPage, so refusing or cancelling the request still opens the
        // main page.
        storagePermissionLauncher.launch(storagePermissions)
    }

    private fun goMainPage() {
        navigateToActivity("/home/main", this) {
            // A launch URI takes priority: opening through a link sets app_scheme to
            // intent.dataString and data to true, and extras are then ignored.
            if (intent.data != null) {
                withString("app_scheme", intent.dataString)
                withBoolean("data", true)
            } else if (!intent.extras?.getString("app_scheme").isNullOrBlank()) {
                withString("app_scheme", intent.extras?.getString("app_scheme"))
                withBoolean("data", true)
            }
            withTransition(
                R.anim.activity_transition_alpha_appear,
                R.anim.activity_transition_alpha_disapear
            )
        }

    }

    companion object {

        /**
         * Shared by the hasPermissions check and the request list, so both always test the same
         * pair.
         */
        val storagePermissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }
}
