/*
 * Same pattern as NestedScrollWebLayout but with a FrameLayout. It inflates layout_app_web once
 * and keeps its fl_content container and webView, handing both to AgentWeb.
 */
package com.zenrelor.common.pages.web

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.zenrelor.common.R
import com.just.agentweb.IWebLayout

class AppWebLayout(activity: Activity) : IWebLayout<WebView, ViewGroup> {
    private val frameLayout: FrameLayout
    private val web: WebView
    init {
        // No parent is passed, so the inflated view is not attached anywhere here.
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_app_web, null)
        frameLayout = view.findViewById(R.id.fl_content)
        web = view.findViewById(R.id.webView)
    }
    override fun getLayout(): ViewGroup = frameLayout

    override fun getWebView(): WebView = web
}
