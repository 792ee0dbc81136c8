/*
 * Renders chat text. applyText puts a message text into a TextView with web, e-mail and phone
 * links made clickable, and scales emoji glyphs by the given factor (1 keeps the text size).
 * reportInput is run on the input box after each edit: it strips the styling that pasted rich
 * text brings into the edited range, so the box keeps plain text (emoji are plain characters).
 */
package text

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.RelativeSizeSpan
import android.text.style.SuggestionSpan
import android.text.util.Linkify
import android.widget.TextView

object InputReporter {

    /** [align] is the vertical alignment asked for inline images; the text holds none, so it is unused. */
    fun applyText(context: Context?, textView: TextView?, text: CharSequence?, align: Int, scale: Float = 1f) {
        if (textView == null) return
        val spannable = SpannableString(text ?: "")
        Linkify.addLinks(spannable, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
        if (scale != 1f) {
            var i = 0
            while (i < spannable.length) {
                val cp = Character.codePointAt(spannable, i)
                val n = Character.charCount(cp)
                if (isEmoji(cp)) {
                    spannable.setSpan(RelativeSizeSpan(scale), i, i + n, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                i += n
            }
        }
        textView.text = spannable
    }

    fun reportInput(context: Context?, editable: Editable?, start: Int, count: Int) {
        if (editable == null || count <= 0) return
        val from = start.coerceIn(0, editable.length)
        val to = (start + count).coerceIn(from, editable.length)
        // Spans of the keyboard's composing text and its suggestions stay.
        editable.getSpans(from, to, CharacterStyle::class.java)
            .filter { it !is SuggestionSpan && editable.getSpanFlags(it) and Spanned.SPAN_COMPOSING == 0 }
            .forEach { editable.removeSpan(it) }
    }

    private fun isEmoji(cp: Int): Boolean =
        cp in 0x1F300..0x1FAFF || cp in 0x2600..0x27BF || cp in 0x1F000..0x1F2FF
}
