/*
 * WebView subclass that hands WebView a context passed through wrapContext, with optional XML
 * attributes.
 */
package com.zenrelor.common.pages.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

open class LollipopFixedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context.wrapContext(), attrs)
