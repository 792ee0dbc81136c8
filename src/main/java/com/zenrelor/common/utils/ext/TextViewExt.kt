/*
 * Adds TextView helpers for bold text and HTML content. The HTML helpers delegate to
 * HtmlTextHelper.
 */
package com.zenrelor.common.utils.ext

import android.graphics.Typeface
import android.widget.TextView
import com.zenrelor.common.utils.HtmlTextHelper

/**
 * 设置文字加粗
 */
fun TextView.makeBold() {
    setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
}

/**
 * 设置HTML文本的默认样式
 */
fun TextView.setHtmlStyle() {
    HtmlTextHelper.applyDefaultStyle(this)
}

/**
 * 设置HTML文本
 */
fun TextView?.setHtml(htmlStr: String?) {
    // The receiver and string may both be null, and both are handed to HtmlTextHelper without a
    // check here.
    HtmlTextHelper.setHtml(this, htmlStr)
}
