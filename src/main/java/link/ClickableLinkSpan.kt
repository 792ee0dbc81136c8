/*
 * A clickable part of a TextView's text, found by its own text. Set up with setOnClick,
 * setUnderline and setTextColor (each returns the span), then applied by LinkTextHelper.setLinks.
 */
package link

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

class ClickableLinkSpan(val text: String) : ClickableSpan() {

    private var clickAction: (() -> Unit)? = null
    private var underline: Boolean = true
    @ColorInt
    private var textColor: Int? = null

    fun setOnClick(action: () -> Unit): ClickableLinkSpan {
        clickAction = action
        return this
    }

    fun setUnderline(underline: Boolean): ClickableLinkSpan {
        this.underline = underline
        return this
    }

    fun setTextColor(@ColorInt color: Int): ClickableLinkSpan {
        textColor = color
        return this
    }

    override fun onClick(widget: View) {
        clickAction?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = textColor ?: ds.linkColor
        ds.isUnderlineText = underline
    }
}
