/*
 * Shows a web page or an HTML snippet inside a Material bottom sheet whose host is either a
 * BottomSheetDialogFragment or a BottomSheetDialog. The host sets the url, html, title and
 * full-screen flag first. It then calls initView to build the AgentWeb view, and attach to size
 * the sheet and register the state callback. The callback and the setters share targetState and
 * fullScreen, which decide whether a drag moves the sheet or is held so the page can scroll.
 * onPause, onResume, onBackground and onDestroy pass the host's lifecycle on to AgentWeb, the JS
 * bridge and the helper.
 */
package com.zenrelor.common.widget.bottomsheetwebdialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenrelor.common.R
import com.zenrelor.common.pages.web.Android2Js
import com.zenrelor.common.pages.web.AppWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.MiddlewareWebChromeBase
import app.appsettings.EncodeUtils
import app.image.DialogBlurHelper
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import app.screen.DisplayUtils
import com.zenrelor.mogosdk.ext.dpToPx

/**
 * Shared mechanics for a bottom-sheet web container: the sheet's height and peek height, the
 * drag/close callback, AgentWeb + [Android2Js] setup, a helper shown while attached, and
 * lifecycle forwarding. Either the hosting [fragment] or the [dialog] is dismissed when the
 * sheet is hidden.
 */
class BottomSheetWebController(
    private val fragment: BottomSheetDialogFragment? = null,
    private val dialog: BottomSheetDialog? = null,
) {
    /**
     * url and html are read only in initView, so loadUrl and loadContent must run before it.
     */
    private var url: String? = null
    private var html: String? = null
    private var agentWeb: AgentWeb? = null
    private var jsBridge: Android2Js? = null
    private var progressBar: ProgressBar? = null
    private var titleView: TextView? = null
    /**
     * A non-blank title set before initView is shown as it is, and the page's own title never
     * replaces it.
     */
    var title: String? = null
    private var bottomSheetLayout: FrameLayout? = null
    private var blurHelper: DialogBlurHelper? = null
    private var fullScreen = false

    // The state the sheet last settled in. While it is expanded and the page is scrolled down, a drag keeps
    // the sheet expanded so the page scrolls instead of the sheet moving.
    private var targetState: Int = BottomSheetBehavior.STATE_COLLAPSED

    /** Peek height: two thirds of the screen, or the full sheet height in full-screen mode. */
    private fun peekHeight(context: Activity): Int =
        if (fullScreen) sheetHeight(context)
        else (DisplayUtils.getScreenHeight(context) / 3) * 2

    /** Sheet's full height: the display minus a 40dp gap, the status bar and the navigation bar. */
    private fun sheetHeight(context: Activity): Int =
        DisplayUtils.getScreenHeight(context) - 40f.dpToPx() - BarUtil.getStatusBarHeight(context) - DisplayUtils.getNavigationBarHeight(context)

    /** Wraps an HTML fragment in a styled `<html>` document. */
    private fun wrapHtml(loadHtml: String): String =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"http-equiv=\"content-type\"content=\"text/html\"><style>" +
                "body{margin-left:17px;margin-right:18px;line-height:1.7;font-size:15px;}" +
                "</style></head><body>$loadHtml</body></html>"

    /**
     * Registered on the sheet's behavior in attach. It reads targetState and fullScreen and writes
     * targetState after every state change.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            run gate@{
                // While expanded and the page is scrolled down, a drag keeps the sheet expanded.
                if (targetState == BottomSheetBehavior.STATE_EXPANDED) {
                    // A missing WebView counts as scrolled to the top, so the sheet drags
                    // normally.
                    val scrollY = agentWeb?.webCreator?.webView?.scrollY ?: 0
                    if (scrollY > 0 && newState == BottomSheetBehavior.STATE_DRAGGING) {
                        // Forcing EXPANDED cancels the drag. The return skips the hidden check,
                        // and the state read below is EXPANDED, so targetState stays expanded.
                        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                        return@gate
                    }
                }
                // Hiding the sheet closes whichever host was passed in. The reset to COLLAPSED
                // then sets targetState below to collapsed, or to expanded in full-screen mode.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    fragment?.dismiss()
                    dialog?.cancel()
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
            // Remember where the sheet settled; in full-screen mode a collapsed sheet counts as expanded.
            val bs = BottomSheetBehavior.from(bottomSheet).state
            // Intermediate states such as DRAGGING or SETTLING leave targetState unchanged.
            if (bs == BottomSheetBehavior.STATE_EXPANDED) {
                targetState = BottomSheetBehavior.STATE_EXPANDED
            } else if (bs == BottomSheetBehavior.STATE_COLLAPSED) {
                targetState = if (fullScreen) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }

    /** Configures the sheet's layout/behavior once the dialog's view exists and shows the helper. */
    fun start(activity: Activity, dialog: Dialog?) {
        // Keeps the keyboard from opening when the dialog window appears.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        val bsd = dialog as? BottomSheetDialog
        // Only a BottomSheetDialog has this sheet container. For any other dialog the result is
        // null and the sizing and callback steps are skipped.
        bottomSheetLayout = bsd?.delegate?.findViewById(R.id.design_bottom_sheet)
        bottomSheetLayout?.let { sheet ->
            val lp = sheet.layoutParams as CoordinatorLayout.LayoutParams
            // Example: if the display is 2340px, 40dp is 120px, the status bar is 90px and the
            // navigation bar is 130px, the sheet is 2000px tall.
            lp.height = sheetHeight(activity)

            val behavior = BottomSheetBehavior.from(sheet)
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            // Example: with a 2400px screen the peek is 2400 / 3 * 2 = 1600px. Integer division
            // comes first, so a 2000px screen gives 666 * 2 = 1332px.
            behavior.peekHeight = peekHeight(activity)

            behavior.addBottomSheetCallback(bottomSheetCallback)
        }

        // The helper is created once and reused on later attach calls; onBackground hides it
        // again.
        if (blurHelper == null) blurHelper = DialogBlurHelper(activity)
        blurHelper?.addBlurView()
        // Pairs with onPageBackground in onBackground.
        jsBridge?.onPageForeground()
    }

    /**
     * Receives the already-inflated [view] and wires the title, the progress bar, AgentWeb and the JS bridge.
     * One of [activity]/[fragment] must be non-null.
     */
    fun initView(view: View, activity: FragmentActivity? = null, fragment: Fragment? = null) {
        progressBar = view.findViewById(R.id.web_progressbar)

        titleView = view.findViewById(R.id.dialog_web_title)
        title?.let {
            titleView?.text = it
        }

        // When activity is null, fragment must be non-null or the !! throws.
        val agentWebBuilder = if (activity != null) {
            AgentWeb.with(activity)
        } else {
            AgentWeb.with(fragment!!)
        }
        agentWeb =
            agentWebBuilder.setAgentWebParent(view.findViewById<ViewGroup>(R.id.dialog_web_content), FrameLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setAgentWebWebSettings(AppWebSettings())
                .useMiddlewareWebChrome(middlewareWebChrome())
                .createAgentWeb().ready().go(url)
        jsBridge = Android2Js(activity ?: fragment!!.requireActivity(), agentWeb)
        // Page scripts reach the bridge under the name mogo.
        agentWeb?.jsInterfaceHolder?.addJavaObject("mogo", jsBridge)

        html?.let {
            // A blank string is ignored. Otherwise the text is decoded through EncodeUtils,
            // wrapped by wrapHtml and loaded after go(url), so it takes the place of the url's
            // page.
            if (it.isNotBlank()) {
                val htmlString = EncodeUtils.fromHtml(it).toString()
                agentWeb?.webCreator?.webView?.loadDataWithBaseURL(null, wrapHtml(htmlString), "text/html", "utf-8", null)
            }
        }
    }

    fun pause() {
        agentWeb?.webLifeCycle?.onPause()
    }

    fun resume() {
        agentWeb?.webLifeCycle?.onResume()
    }

    /** Destroys the WebView and the JS bridge. */
    fun destroy() {
        agentWeb?.webLifeCycle?.onDestroy()
        jsBridge?.onDestroy()
    }

    /** Hides the helper and tells the JS bridge the page went to the background. */
    fun stop() {
        blurHelper?.removeBlurView()
        jsBridge?.onPageBackground()
    }

    /** Sets whether the sheet peeks at its full height. */
    fun setFull(value: Boolean) {
        fullScreen = value
        // In full-screen mode targetState becomes EXPANDED, so the hold-while-scrolled rule
        // applies from the first drag; otherwise it starts collapsed.
        targetState = if (value) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
    }

    fun loadUrl(value: String?) {
        url = value
    }

    fun loadContent(value: String?) {
        html = value
    }

    private fun middlewareWebChrome(): MiddlewareWebChromeBase = object : MiddlewareWebChromeBase() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            progressBar?.progress = newProgress
            // Example: progress 0 never shows the bar, 1 to 89 shows it if it is gone, 90 to 95
            // leaves it as it is, and 96 or more hides it.
            if (newProgress in 1..89 && progressBar?.visibility == View.GONE) {
                progressBar?.visibility = View.VISIBLE
            }
            if (newProgress > 95) progressBar?.visibility = View.GONE
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // The check reads the controller's title property, not the page title parameter that
            // shares its name.
            if (this@BottomSheetWebController.title.isNullOrBlank()) titleView?.text = title
        }
    }
}
