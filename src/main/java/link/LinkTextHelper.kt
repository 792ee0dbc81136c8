/*
 * Makes parts of a TextView's current text clickable: each span is put over the first place its text
 * occurs, and the view gets a LinkMovementMethod so that taps reach the spans.
 */
package link

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView

object LinkTextHelper {

    fun setLinks(textView: TextView, vararg spans: ClickableLinkSpan) {
        val content = textView.text ?: return
        textView.text = applyLinks(content, spans.asList())
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

    /** A spanned copy of content with each span over the first place its (non-empty) text occurs. */
    fun applyLinks(content: CharSequence, spans: List<ClickableLinkSpan>): SpannableString {
        val spannable = SpannableString(content)
        val plain = content.toString()
        for (span in spans) {
            if (span.text.isEmpty()) continue
            val start = plain.indexOf(span.text)
            if (start < 0) continue
            spannable.setSpan(span, start, start + span.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
