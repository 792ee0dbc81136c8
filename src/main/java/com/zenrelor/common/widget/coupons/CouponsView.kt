/*
 * Draws a rounded-rectangle ticket behind the image content and cuts a half-circle notch into the
 * middle of the left and right edges. The fill colour starts at a fixed default and changes only
 * through setEnabledColor. The 10sp corner radius is also the notch radius. onDraw paints the
 * fill, lets AppCompatImageView draw its image on top and then erases the notches with DST_OUT in
 * the software layer set in init.
 */
package com.zenrelor.common.widget.coupons

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * 票据形状，两边各有一个圆形缺口
 */
class CouponsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var fillColor: Int = Color.parseColor("#4FACFE")
    private var cutoutColor: Int = Color.parseColor("#000000")
    private val paint = Paint()

    private val cutXfermode: PorterDuffXfermode
    private val overXfermode: PorterDuffXfermode

    private var cornerRadius: Float

    /**
     * A null colorCode falls back to the default blue, and a disabled state always uses grey and
     * ignores colorCode; Color.parseColor throws IllegalArgumentException for a string it cannot
     * parse.
     */
    fun setEnabledColor(enable: Boolean,colorCode:String?) {
        enabled = enable
        fillColor = if (enable) {
            colorCode?.let {
                Color.parseColor(it)
            } ?: Color.parseColor("#4FACFE")
        } else {
            Color.parseColor("#E0E0E0")
        }
        postInvalidate()
    }

    /**
     * Initializers and init blocks run in declaration order, so the init block below overwrites
     * this false and a new view starts with enabled true.
     */
    private var enabled = false

    init {
        // This is 10sp in pixels, for example 30px at a scaled density of 3.0.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, context.resources.displayMetrics)
        enabled = true

        setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        cutXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        overXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
    }

    override fun onDraw(canvas: Canvas) {
        // 画充满缺口的矩形
        paint.color = fillColor
        // The fill is drawn before super.onDraw so that the image lands on top of it.
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), cornerRadius, cornerRadius, paint)

        super.onDraw(canvas)
        // 画左右缺口圆形
        paint.xfermode = cutXfermode
        // This colour does not show, because DST_OUT uses only the source alpha to clear the
        // destination, so any opaque colour cuts the same hole.
        paint.color = cutoutColor
        canvas.drawCircle(
                0f,
                height / 2f,
                cornerRadius,
                paint)
        canvas.drawCircle(
                width.toFloat(),
                height / 2f,
                cornerRadius,
                paint)
        // Clearing the xfermode lets the rounded rectangle of the next frame draw normally.
        paint.xfermode = null
    }
}
