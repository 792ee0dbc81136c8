/*
 * Small TextView helpers: HTML and link clicks delegate to TextViewHelper, and makeBold swaps in
 * the default bold typeface, dropping any custom font family.
 */
package com.zenrelor.mogosdk.ext

import android.graphics.Typeface
import android.widget.TextView
import app.appsettings.TextViewHelper

fun TextView?.setHtml(htmlStr: String?) = TextViewHelper.setHtmlText(this, htmlStr)

fun TextView.setClickListener(clickListener: ((tv: TextView, link: String) -> Unit)? = null) {
    TextViewHelper.setLinkClickListener(arrayOf(this), clickListener)
}

fun TextView.makeBold() {
    this.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
}
