/*
 * Shows a payment page in an AgentWeb view and finishes with a result code once the page reaches
 * one of the URLs carried by the passed KtcPayDataBean. Callers launch it through start, which
 * carries the bean as a Parcelable extra. The page is loaded from the bean's HTML data rather than
 * fetched from a URL. The custom WebViewClient compares each loaded resource and finished page
 * against the bean's success, cancel and error URLs. A match calls the helper that sets that
 * outcome's result code and finishes. Lifecycle, back and key events are forwarded to AgentWeb so
 * the WebView pauses, resumes, goes back in its history and is destroyed along with the activity.
 */
package com.zenrelor.store.view.topup.pay

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.MailTo
import android.util.Base64
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.appsettings.EncodeUtils
import com.zenrelor.common.pages.web.AppWebLayout
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.bean.KtcPayDataBean
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import app.live.util.LiveDataUtils

class KtcPayActivity : BaseActivity<BaseViewModel>() {

    companion object {
        /**
         * Started from the fragment rather than its host activity, so the fragment's own
         * onActivityResult receives request code 209.
         */
        fun start(fragment: Fragment, ktcPayData: KtcPayDataBean) {
            Intent(fragment.requireContext(), KtcPayActivity::class.java).also {
                it.putExtra("extra_ktc_pay_data", ktcPayData)
            }.also {
                fragment.startActivityForResult(it, 209)
            }
        }

        /**
         * Uses the same extra key and request code as the fragment variant, so either caller reads
         * the same result codes.
         */
        fun start(activity: Activity, ktcPayData: KtcPayDataBean) {
            Intent(activity, KtcPayActivity::class.java).also {
                it.putExtra("extra_ktc_pay_data", ktcPayData)
            }.also {
                activity.startActivityForResult(it, 209)
            }
        }
    }

    /**
     * Stays null until initViewAndEvent builds it, which is why every lifecycle override goes
     * through a safe call.
     */
    private var agentWeb: AgentWeb? = null
    /**
     * The WebViewClient callbacks read this with !!, relying on initViewAndEvent having finished
     * early, before the client exists, when the extra was missing.
     */
    private var ktcPayData: KtcPayDataBean? = null

    override fun getLayoutId(): Int {
        return R.layout.store_activity_ktc_pay
    }

    override fun onBackPressed() {
        // AgentWeb first tries to go back in the page history; the activity closes only when
        // AgentWeb reports there is nothing to go back to.
        if (agentWeb?.back() == false) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // AgentWeb gets first refusal on key events; the default handling runs only when it does
        // not consume them.
        return agentWeb?.handleKeyEvent(keyCode, event) == true || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun initViewAndEvent() {
        ktcPayData = intent.getParcelableExtra("extra_ktc_pay_data")
        if (ktcPayData == null) {
            finish()
            return
        }

        setTitle("KTC")

        // The web view fills the _fl_content frame, since -1 is MATCH_PARENT for both sides, and
        // starts with an empty URL because the real content is loaded right after.
        agentWeb = AgentWeb
            .with(this)
            .setAgentWebParent(findViewById<FrameLayout>(R.id._fl_content), FrameLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(com.zenrelor.common.R.color.theme_color)
            .setWebViewClient(createWebViewClient())
            .setWebLayout(AppWebLayout(this))
            .createAgentWeb()
            .ready()
            .go("")

        // Because the HTML is loaded as data, its own URL is a data:text/html URL, so the client
        // skips such URLs when matching result URLs.
        agentWeb!!.urlLoader.loadData(Base64.encodeToString(
                EncodeUtils.fromHtml(ktcPayData!!.ktc_data).toString().toByteArray(Charsets.UTF_8),
                Base64.NO_WRAP),
            "text/html; charset=UTF-8",
            "base64")
    }

    private fun finishWithSuccess() {
        setResult(242)
        finish()
    }

    fun finishWithCancel() {
        setResult(243)
        finish()
    }

    fun finishWithError() {
        setResult(241)
        finish()
    }

    private fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            /**
             * Runs for every resource the page requests, not just main-frame navigations. Matching
             * is case-insensitive and by prefix, in the order success, cancel, error, and the
             * first match wins. For example, a request whose URL is success_url followed by a
             * query string calls finishWithSuccess.
             */
            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                if (url != null && url.isNotBlank()) {
                    if (!url.contains("data:text/html", ignoreCase = true) && url.startsWith(
                            ktcPayData!!.success_url, ignoreCase = true)) {
                        finishWithSuccess()
                    } else if (!url.contains("data:text/html", ignoreCase = true) && url.startsWith(
                            ktcPayData!!.cancel_url, ignoreCase = true)) {
                        finishWithCancel()
                    } else if (!url.contains("data:text/html", ignoreCase = true) && url.startsWith(
                            ktcPayData!!.error_url, ignoreCase = true)) {
                        finishWithError()
                    }
                }
            }

            /**
             * Applies the same matching as onLoadResource but returns right after finishing, which
             * skips clearing the loading flag and the super call.
             */
            override fun onPageFinished(view: WebView?, url: String?) {
                if (url != null && url.isNotBlank()) {
                    if (!url.contains("data:text/html", ignoreCase = true) && url.startsWith(
                            ktcPayData!!.success_url, ignoreCase = true)) {
                        finishWithSuccess()
                        return
                    } else if (!url.contains("data:text/html", ignoreCase = true) && url.startsWith(
                            ktcPayData!!.cancel_url, ignoreCase = true)) {
                        finishWithCancel()
                        return
                    } else if (!url.contains("data:text/html", ignoreCase = true) && url.startsWith(
                            ktcPayData!!.error_url, ignoreCase = true)) {
                        finishWithError()
                        return
                    }
                }
                if (!isFinishing) {
                    LiveDataUtils.setValueSafely(viewModel.loading, false)
                }
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // The isFinishing check keeps the loading state from being updated after one of
                // the finish helpers has already run.
                if (!isFinishing) {
                    LiveDataUtils.setValueSafely(viewModel.loading, true)
                }
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // mailto links are handed to an ACTION_SEND chooser with the parsed to, subject,
                // cc and body, and then the page reloads. Any other URL is loaded in the same
                // WebView. Returning true keeps the WebView from handling any navigation by
                // itself.
                if (MailTo.isMailTo(url)) {
                    val mailTo = MailTo.parse(url)
                    val i = Intent(Intent.ACTION_SEND)
                    i.type = "text/plain"
                    i.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
                    i.putExtra(Intent.EXTRA_SUBJECT, mailTo.subject)
                    i.putExtra(Intent.EXTRA_CC, mailTo.cc)
                    i.putExtra(Intent.EXTRA_TEXT, mailTo.body)
                    startActivity(i)
                    view!!.reload()
                } else if (url != null && view != null) {
                    view.loadUrl(url)
                }
                return true
            }
        }
    }
}
