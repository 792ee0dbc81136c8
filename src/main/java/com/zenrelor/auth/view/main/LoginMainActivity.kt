/*
 * Shows the login landing screen at the route below. It offers account login, registration and
 * third-party sign-in, and closes itself with RESULT_OK once login succeeds. Route extras injected
 * into data, data1 and data2 choose an opening alert and the close animation, and data is also
 * copied into the shared sourceType. initViewAndEvent wires every click, builds the clickable
 * terms text and observes the view model's login result. Errors from that result may lead to a
 * platform-bind page, a permission dialog or a toast. A login event from the bus closes the screen
 * the same way a successful result does.
 */
package com.zenrelor.auth.view.main

import android.app.Activity
import android.content.Intent
import androidx.core.text.HtmlCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.auth.R
import com.zenrelor.auth.bean.LoginResultBean
import com.zenrelor.common.event.LoginEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.pages.scheme.TopToastEventPushHelper
import com.zenrelor.common.pages.web.WebActivity
import com.zenrelor.common.router.service.MogoConfigProvider
import com.zenrelor.common.utils.FeatureFlags
import com.zenrelor.common.utils.ThirdPartyLogin
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import kotlinx.android.synthetic.main.profile_activity_login_main.*
import app.model.Resource
import router.UrlRouter
import link.ClickableLinkSpan
import link.LinkTextHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zenrelor.common.utils.ext.showTopErrorAlert
import com.zenrelor.common.utils.ext.showTopNormalAlert
import com.zenrelor.common.utils.ext.showTopSuccessAlert
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToService
import com.zenrelor.mogosdk.ext.showToast

@Route(path = "/auth/main")
class LoginMainActivity : BaseActivity<LoginMainViewModel>() {
    @Autowired(name = "data")
    @JvmField
    var data: String? = null

    @Autowired(name = "data1")
    @JvmField
    var data1: String? = null

    @Autowired(name = "data2")
    @JvmField
    var data2: String? = null
    /**
     * sourceType lives in the companion, so every instance shares it and it outlives the activity;
     * only initViewAndEvent writes it and only finish reads it.
     */
    companion object{
        var sourceType:String?=""
            private set
    }
    private fun showAlert() {
        // Nothing is shown when the message is null or blank, and the !! uses below rely on this
        // early return.
        if (data1.isNullOrBlank()) return
        // data2 picks the style: "success" and "error" get matching alerts, "custom" gets a top
        // toast, and any other value, null included, gets an info alert.
        when (data2) {
            "success" -> {
                showTopSuccessAlert(this, data1!!)
            }
            "error" -> {
                showTopErrorAlert(this, data1!!)
            }

            "custom" -> {
                TopToastEventPushHelper.create()
                    .parseData(this, data1)
            }

            else -> {
                showTopNormalAlert(this, data1!!)
            }
        }
    }
    /**
     * The message is HTML-formatted resource text. The left button only dismisses the dialog, and
     * the right one opens an external page through NavigationHelper.
     */
    private fun showVisaCardDialog(): Unit {
        AppAlertDialog.Builder(this)
            .setMessage(HtmlCompat.fromHtml(R.string.i_visa_card_user_cannot_use_tip.getString(), HtmlCompat.FROM_HTML_MODE_LEGACY))
            .setCancelable(true)
            .setNegativeText(R.string.i_visa_card_user_to_stay_mogo.getString())
            .setPositiveText(R.string.i_visa_card_user_to_continues.getString())
            .setNegativeListener { }
            .setPositiveListener {
                UrlRouter.openUrl("https://vapp.example", type = 3)
            }
            .create().show()
    }
     override fun finish() {
        super.finish()
         // Only launches whose source is "store_main_list" close with the slide-down exit. The
         // call comes after super.finish so that it replaces the default transition.
         if(sourceType=="store_main_list"){
             overridePendingTransition(R.anim.out_no_anim, R.anim.out_to_bottom_pure)
         }

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on to ThirdPartyLogin so that the sign-in flows started from the
        // provider buttons can receive their results.
        ThirdPartyLogin.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A LoginEvent from any poster, delivered on the main thread, closes this screen with
     * RESULT_OK just like a successful login result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun getPageName(): String
        = "登录注册"

    override fun initStatusBar() {
        BarUtil.setTransparentStatusBar(this)
        BarUtil.setStatusBarDarkIcons(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.profile_activity_login_main
    }

    override fun initViewAndEvent() {
        // This is set first so that finish later sees where this launch came from; a later
        // instance overwrites the value.
        sourceType = data
        // 调整返回按钮位置
        BarUtil.addStatusBarPadding(this, _iv_back)
        _iv_back.clickWithTrigger { onBackPressed() }

        // 连点logo五次后，点击标题即可进入配置页面
        var debuggerCount = 0
        iv_logo.clickWithTrigger {
            if (debuggerCount < 5) debuggerCount++
        }
        profile_textview.clickWithTrigger {
            if (debuggerCount >= 5) {
                // If no service is registered at this path, the null result skips the panel
                // without any message.
                navigateToService<MogoConfigProvider>("/debug/config")?.run {
                    showConfig(this@LoginMainActivity)
                }

            }
        }
        // Launches with data "home_bind_device" get this warning, shown before showAlert's own
        // alert.
        if (data == "home_bind_device") {
            showTopErrorAlert(this, R.string.homepage_dyc_device_unbound_login_remind.getString())
        }
        showAlert()
        btn_login.clickWithTrigger {
            // Login and register share this check: a restricted device only gets a toast and never
            // reaches the next page.
            if (FeatureFlags.isDeviceRestricted(applicationContext)) {
                this.showToast(R.string.riskcontrol_device_error)
            }else {
                navigateToActivity("/auth/login")
            }
        }

        btn_register.clickWithTrigger {
            if (FeatureFlags.isDeviceRestricted(applicationContext)) {
                this.showToast(R.string.riskcontrol_device_error)
            }else {
                navigateToActivity("/auth/register")
            }
        }
        //微信登录
        _iv_wechat.clickWithTrigger {
            // Each provider button logs a "login" event with its method name and then passes its
            // own code (1, 3, 4 or 5) to the view model.
            trackEvent("login") { bundle ->
                bundle.put("method", "Wechat")
                bundle.put("platform", "Android")
            }
            viewModel.thirdPartyLogin(this, 1)
        }
        //facebook登录
        _iv_facebook.clickWithTrigger {
            trackEvent("login") { bundle ->
                bundle.put("method", "facebook")
                bundle.put("platform", "Android")
            }
            viewModel.thirdPartyLogin(this, 3)
        }
        //line登录
        _iv_line.clickWithTrigger {
            trackEvent("login") { bundle ->
                bundle.put("method", "Line")
                bundle.put("platform", "Android")
            }
            viewModel.thirdPartyLogin(this, 4)
        }
        //google登录
        _iv_google.clickWithTrigger {
            trackEvent("login") { bundle ->
                bundle.put("method", "Google")
                bundle.put("platform", "Android")
            }
            viewModel.thirdPartyLogin(this, 5)
        }


        val termsOfService = R.string.i_reg_terms_teams_of_service.getString()
        val privacyPolicy = R.string.i_reg_terms_privacy_policy.getString()
        val termsConditions = R.string.i_reg_terms_terms_conditions.getString()
        // Each link text is inserted into the agreement sentence and also used to build its span,
        // so the clickable text and the visible text are the same string.
        val content = R.string.i_reg_agree_terms_default.getString(termsOfService, privacyPolicy, termsConditions)

        val termsOfServiceSpan = ClickableLinkSpan(termsOfService)
            .setOnClick {
                // Each link opens a web page whose URL resource is formatted with the current
                // ApiConfig.getBaseUrl().
                WebActivity.open(
                    R.string.i_url_registration_terms.getString(ApiConfig.getBaseUrl())
                )
            }

        val privacyPolicySpan = ClickableLinkSpan(privacyPolicy)
            .setOnClick {
                WebActivity.open(
                    R.string.i_url_privacy_policy.getString(ApiConfig.getBaseUrl())
                )
            }
        val termsConditionsSpan = ClickableLinkSpan(termsConditions)
            .setOnClick {
                WebActivity.open(
                    R.string.i_url_fair_usage_policy.getString(ApiConfig.getBaseUrl())
                )
            }

        _cbox_terms.run {
            text = content
            LinkTextHelper.setLinks(this, termsOfServiceSpan, privacyPolicySpan, termsConditionsSpan)
        }

        // resource may be null, and any status other than SUCCESS or ERROR falls through with no
        // effect.
        viewModel.resultLiveData.observe(this) { resource: Resource<LoginResultBean>? ->
            resource?.status?.takeIf { it == Status.SUCCESS }
                ?.run {
                    this@LoginMainActivity.showToast(R.string.i_login_success.getString())
                    setResult(Activity.RESULT_OK)
                    finish()

                }
            resource?.status?.takeIf { it == Status.ERROR }
                ?.run {
                    val tip = resource.message
                    val errorCode = resource.code
                    val data = resource.data

                    // For example, "e_account_isset" with data holding a cache_key opens the bind
                    // page with that key, the platform code, and name and email only when set.
                    // With null data, nothing happens.
                    if ("e_account_isset" == errorCode) {
                        // 账号已存在，跳转平台绑定页
                        if (data != null) {
                            navigateToActivity("/auth/platform_bind") {
                                withString("cacheKey", data.cache_key)
                                if (viewModel.userName != null) {
                                    withString("name", viewModel.userName)
                                }
                                if (viewModel.email != null && !viewModel.email.isNullOrBlank()) {
                                    withString("email", viewModel.email)
                                }
                                withInt("platform", viewModel.platform)
                            }
                        }
                    } else if ("visa_no_permission" == errorCode) {
                        showVisaCardDialog()
                    } else {
                        // Any other error shows the server message as a toast, or nothing when
                        // that message is null.
                        tip?.let {
                            this@LoginMainActivity.showToast(it)
                        }
                    }
                }
        }
    }


}
