/*
 * An image span drawn centred on the text line instead of on the baseline, used for the icon in
 * front of an alert's text.
 */
package imagespan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

class CenteredImageSpan : ImageSpan {

    constructor(context: Context, @DrawableRes resourceId: Int) : super(context, resourceId)

    constructor(drawable: Drawable) : super(drawable)

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            val textFm = paint.fontMetricsInt
            val textHeight = textFm.descent - textFm.ascent
            val centre = textFm.ascent + textHeight / 2
            fm.ascent = minOf(textFm.ascent, centre - bounds.height() / 2)
            fm.descent = maxOf(textFm.descent, centre + bounds.height() / 2)
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return bounds.right
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        val fm = paint.fontMetricsInt
        // middle of the text line, measured from the baseline y
        val transY = y + (fm.descent + fm.ascent) / 2 - d.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
