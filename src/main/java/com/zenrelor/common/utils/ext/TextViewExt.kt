/*
 * Adds TextView helpers for bold text and HTML content. The HTML helpers delegate to
 * HtmlTextHelper.
 */
package com.zenrelor.common.utils.ext

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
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
    HtmlTextHelper.link(this)
}

/**
 * 设置HTML文本
 */
fun TextView?.setHtml(htmlStr: String?) {
    // The receiver and string may both be null, and both are handed to HtmlTextHelper without a
    // check here.
    HtmlTextHelper.setHtml(this, htmlStr)
}

/**
 * 设置文本，TextView 或文本为空时不报错（null 文本显示为空）
 */
fun TextView?.setTextSafe(text: CharSequence?) {
    this?.text = text ?: ""
}

/**
 * 设置文本，文本为空时隐藏 TextView
 */
fun TextView?.setTextOrHide(text: CharSequence?) {
    this ?: return
    this.text = text ?: ""
    visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
}

/**
 * 单行跑马灯显示
 */
fun TextView.enableMarquee() {
    isSingleLine = true
    ellipsize = TextUtils.TruncateAt.MARQUEE
    marqueeRepeatLimit = -1
    isSelected = true
}
