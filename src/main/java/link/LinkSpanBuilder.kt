/*
 * Builds a spanned copy of a piece of text with each added ClickableLinkSpan over the first place
 * its text occurs, for showing where the TextView is not at hand yet (e.g. a dialog message).
 */
package link

import android.content.Context

class LinkSpanBuilder private constructor(private val text: CharSequence) {
    private val links = ArrayList<ClickableLinkSpan>()

    fun addLink(link: ClickableLinkSpan): LinkSpanBuilder {
        links.add(link)
        return this
    }

    fun build(): CharSequence? = LinkTextHelper.applyLinks(text, links)

    companion object {
        /** The spans take their colours from the TextView that later draws the text. */
        @Suppress("UNUSED_PARAMETER")
        fun create(context: Context, text: CharSequence): LinkSpanBuilder = LinkSpanBuilder(text)
    }
}
