/*
 * Shows HTML text in TextViews and sends clicks on its links to UrlRouter. link installs
 * BetterLinkMovementMethod with the shared linkHandler, and setHtml decodes the HTML and trims the
 * whitespace around it before display.
 */
package com.zenrelor.common.utils

import android.widget.TextView
import app.appsettings.EncodeUtils
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import router.UrlRouter
import com.zenrelor.mogosdk.ext.findActivity

object HtmlTextHelper {

    fun link(vararg textViews: TextView) {
        BetterLinkMovementMethod.linkifyHtml(*textViews).setOnLinkClickListener(linkHandler)
    }

    fun setHtml(textView: TextView?, htmlStr: String?) {
        textView?.apply {
            // A null htmlStr is treated as empty, so the view is cleared rather than left
            // unchanged.
            val spanned = EncodeUtils.fromHtml(htmlStr ?: "")
            val compactString = spanned.compactString()
            text = compactString
        }
    }

    private val linkHandler = object : BetterLinkMovementMethod.OnLinkClickListener {
        override fun onClick(textView: TextView?, url: String?): Boolean {
            // Returning true marks the click as handled. A null view or a blank url returns false,
            // so this listener leaves the click unhandled.
            return if (textView != null && !url.isNullOrBlank()) {
                UrlRouter.openUrl(url = url, activity = textView.findActivity())
                true
            } else false
        }
    }

    // Trims leading and trailing whitespace while keeping the spans of the text.
    private fun CharSequence.compactString(): CharSequence {
        val length = length
        var first = 0
        var last = length

        // Scans inward from both ends. For "  hi \n", first stops at 2 and last at 4, which gives
        // "hi". Text made only of whitespace gives an empty subSequence.
        while (first < length && Character.isWhitespace(this[first])) {
            first++
        }

        while (last > first && Character.isWhitespace(this[last - 1])) {
            last--
        }

        return subSequence(first, last)
    }
}
