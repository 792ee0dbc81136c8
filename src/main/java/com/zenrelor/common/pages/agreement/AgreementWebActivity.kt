/*
 * Shows an agreement or other web page in an embedded AgentWeb view and, when the bottom buttons
 * are shown, reports agree or disagree to the opener as RESULT_OK or RESULT_CANCELED. The page URL
 * and button flag arrive through ARouter injection. open() starts the screen for a result with
 * request code 1122 when given an activity, otherwise it only navigates. The web view is built in
 * initViewAndEvent; downloads go to an external viewer, the page title replaces the toolbar title,
 * and back presses, key events and pause, resume and destroy are forwarded to AgentWeb.
 */
package com.zenrelor.common.pages.agreement

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.R
import com.zenrelor.common.pages.web.AppWebLayout
import com.zenrelor.common.pages.web.AppWebSettings
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import kotlin.jvm.JvmField
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/common/agreement/web")
class AgreementWebActivity : BaseActivity<BaseViewModel>() {

    /**
     * Injected from the "url" extra; a null or blank value closes the screen at once.
     */
    @Autowired
    @JvmField
    var url: String? = null

    /**
     * Injected from the "showBottomBtn" extra and keeps true unless the extra sets it.
     */
    @Autowired
    @JvmField
    var showBottomBtn: Boolean = true

    companion object {
        /**
         * With a null activity no result can come back; otherwise the caller's onActivityResult
         * gets request code 1122 with the agree or disagree result.
         */
        fun open(url: String, activity: Activity?, showBottomBtn: Boolean) {
            if (activity == null) {
                navigateToActivity("/common/agreement/web") {
                    withString("url", url).withBoolean("showBottomBtn", showBottomBtn)
                }
            } else {
                navigateToActivity("/common/agreement/web", activity, 1122) {
                    withString("url", url).withBoolean("showBottomBtn", showBottomBtn)
                }
            }
        }
    }

    /**
     * Null until initViewAndEvent builds it, and stays null if the URL was empty, so every forward
     * uses a safe call.
     */
    private var agentWeb: AgentWeb? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_agreement_web
    }

    override fun initViewAndEvent() {
        val webUrl = url
        // Blank covers whitespace too, so "  " is rejected like an empty string.
        if (webUrl.isNullOrBlank()) {
            showToast("url is empty")
            finish()
            return
        }

        val appName = getString(R.string.app_name)
        // The app name is the first toolbar title, replaced once the page reports a non-empty
        // title.
        setToolbar(appName)

        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                findViewById<FrameLayout>(R.id._fl_content),
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator(R.color.theme_color)
            .setWebLayout(AppWebLayout(this))
            .setAgentWebWebSettings(AppWebSettings())
            .setWebChromeClient(createChromeClient())
            .createAgentWeb().ready()
            .go(webUrl)
        // A download request from the page is not saved in the app but passed to openLink, which
        // uses only its URL.
        this.agentWeb?.webCreator?.webView?.setDownloadListener {
                url,
                userAgent,
                contentDisposition,
                mimetype,
                contentLength ->
            this@AgreementWebActivity.openLink(
                url,
                userAgent,
                contentDisposition,
                mimetype,
                contentLength
            )
        }

        // With the row hidden, leaving by back sets no explicit result, so the opener sees the
        // default RESULT_CANCELED.
        findViewById<LinearLayout>(R.id._ll_bottom_btn).visibility = if (showBottomBtn) {
            View.VISIBLE
        } else {
            View.GONE
        }
        findViewById<TextView>(R.id._tv_agree).clickWithTrigger {
            setResult(Activity.RESULT_OK)
            finish()
        }
        findViewById<TextView>(R.id._tv_disagree).clickWithTrigger {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Lets any browsable app open the URL; a failure such as no matching app is only printed, and
     * the other download details are unused.
     */
    private fun openLink(
        url: String, userAgent: String,
        contentDisposition: String,
        mimeType: String, contentLength: Long
    ) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            /**
             * Empty titles are skipped so the toolbar keeps its previous text.
             */
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                if (title.isNotEmpty()) {
                    val titleView = findViewById<TextView>(R.id.tv_toolbar_title)
                    titleView.text = title
                }
            }
        }
    }

    override fun onBackPressed() {
        // back() returns false when the web history has nothing left to go back to; only then does
        // the activity itself close.
        if (agentWeb?.back() == false) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The web view is torn down before super.onDestroy, as pause and resume below are also
        // forwarded before the superclass call.
        this.agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A null or false result from AgentWeb falls through to the default key handling.
        return if (agentWeb?.handleKeyEvent(
                keyCode,
                event
            ) == true
        ) true else super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }
}
