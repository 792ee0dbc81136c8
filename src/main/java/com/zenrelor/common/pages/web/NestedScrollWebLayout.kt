/*
 * Supplies AgentWeb with a WebView inflated inside a NestedScrollView. The scroll view is returned
 * as the layout and the inner WebView as the page.
 */
package com.zenrelor.common.pages.web

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.widget.NestedScrollView
import com.zenrelor.common.R
import com.just.agentweb.IWebLayout

//支持嵌套滑动的WebLayout
class NestedScrollWebLayout(context: Context) : IWebLayout<WebView, ViewGroup> {
    private val nestedScroll: NestedScrollView
    private val web: WebView

    init {
        // No parent is passed, so the inflated view is not attached anywhere here.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_nested_scroll_web, null)
        nestedScroll = view.findViewById(R.id.nsv_content)
        web = view.findViewById(R.id.webView)
    }
    override fun getLayout(): ViewGroup = nestedScroll

    override fun getWebView(): WebView = web

}
