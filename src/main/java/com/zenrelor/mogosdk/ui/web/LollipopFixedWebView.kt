/*
 * A WebView whose constructor passes the given context through asContext before the
 * WebView is built.
 */
package com.zenrelor.mogosdk.ui.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import app.context.asContext

open class LollipopFixedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : WebView(context.asContext(), attrs)
