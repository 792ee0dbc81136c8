/*
 * Renders HTML and links in TextViews. setHtmlText decodes HTML through EncodeUtils and strips
 * surrounding whitespace. setLinkClickListener linkifies the views through
 * BetterLinkMovementMethod and forwards each clicked URL to the caller.
 */
package app.appsettings

import android.widget.TextView
import me.saket.bettermovementmethod.BetterLinkMovementMethod

object TextViewHelper {
    /**
     * Returns a subSequence instead of a String, so the result stays a CharSequence. Example: "
     * ab " gives start 2 and end 4, returning "ab"; all-whitespace input returns an empty
     * sequence.
     */
    private fun CharSequence.trim(): CharSequence {
        var start = 0
        var end = length
        while (start < end && this[start].isWhitespace()) start++ // 去掉首部空格
        while (end > start && this[end - 1].isWhitespace()) end-- // 去掉尾部空格
        return subSequence(start, end)
    }

    fun setLinkClickListener(textViews: Array<TextView>, clickListener: ((TextView, String) -> Unit)?) {
        BetterLinkMovementMethod.linkifyHtml(*textViews).setOnLinkClickListener { tv, url ->
            clickListener?.invoke(tv, url)
            // The handler always returns true, even when clickListener is null.
            true
        }
    }

    fun setHtmlText(textView: TextView?, htmlStr: String?) {
        textView?.let {
            // A null HTML string is decoded as empty text.
            val htmlDecode = EncodeUtils.fromHtml(htmlStr ?: "")
            textView.text = htmlDecode.trim()
        }
    }
}
