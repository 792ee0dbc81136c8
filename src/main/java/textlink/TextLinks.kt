/*
 * Clickable links inside plain text. A ClickableLinkSpan names the piece of text to link and what
 * a click on it does. LinkSpanBuilder marks, in a given text, the first occurrence of each added
 * span's text and returns the spanned result. setLinks does the same on a TextView's current text
 * and turns on link clicks for it; text that does not contain a span's text is left unmarked.
 */
package textlink

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class ClickableLinkSpan(val text: String) : ClickableSpan() {
    private var clickAction: (() -> Unit)? = null

    /**
     * Sets what a click does and returns this span, so it can be created and set up in one chain.
     */
    fun onClick(action: () -> Unit): ClickableLinkSpan {
        clickAction = action
        return this
    }

    override fun onClick(widget: View) {
        clickAction?.invoke()
    }
}

class LinkSpanBuilder private constructor(private val text: CharSequence) {
    private val links = ArrayList<ClickableLinkSpan>()

    fun addLink(link: ClickableLinkSpan): LinkSpanBuilder {
        links.add(link)
        return this
    }

    fun build(): CharSequence? = applyLinks(text, links)

    companion object {
        /**
         * The context is the one the text is shown in; the spans take their colours from the
         * TextView that draws them.
         */
        @Suppress("UNUSED_PARAMETER")
        fun create(context: Context, text: CharSequence): LinkSpanBuilder = LinkSpanBuilder(text)
    }
}

fun TextView.setLinks(vararg links: ClickableLinkSpan) {
    text = applyLinks(text, links.asList())
    movementMethod = LinkMovementMethod.getInstance()
}

private fun applyLinks(text: CharSequence, links: List<ClickableLinkSpan>): CharSequence {
    val spannable = SpannableString(text)
    for (link in links) {
        val start = text.indexOf(link.text)
        if (link.text.isNotEmpty() && start >= 0) {
            spannable.setSpan(link, start, start + link.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return spannable
}
