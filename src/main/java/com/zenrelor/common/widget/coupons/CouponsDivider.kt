/*
 * Draws a horizontal dashed line on a filled background and cuts a half-circle notch into each
 * end. The colours and the line thickness come from the CouponsDivider styleable attributes, read
 * once in init, with white, black and 1sp as defaults. Only dividerColor can change later, through
 * setDividerColor. A software layer is set in init so that the DST_OUT circles in onDraw erase
 * pixels already drawn on this view.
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
import com.zenrelor.common.R

/**
 * 自定义视图，分割线
 */
class CouponsDivider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * All geometry in onDraw is a multiple of this 1sp value, so the pattern scales with the text
     * size setting as well as with density.
     */
    private val unitPx = spToPx(1f)  // 单位，1sp
    private val paint = Paint()

    private var backgroundColor = Color.parseColor("#FFFFFF")
    private var dividerColor = Color.parseColor("#000000")
    private var dividerHeight = unitPx

    private val xfermode: PorterDuffXfermode

    /**
     * postInvalidate can be called off the UI thread, and the new colour appears on the next draw.
     */
    fun setDividerColor(color: Int) {
        dividerColor = color
        postInvalidate()
    }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CouponsDivider)
        backgroundColor = ta.getColor(R.styleable.CouponsDivider_background_color, backgroundColor)
        dividerColor = ta.getColor(R.styleable.CouponsDivider_divider_color, dividerColor)
        dividerHeight = ta.getDimension(R.styleable.CouponsDivider_divider_height, unitPx)
        ta.recycle()

        setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = backgroundColor
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        paint.color = dividerColor

        // Each dash is 5 units long with a 3-unit gap, giving an 8-unit step, starting 10 units in
        // and starting no dash at or beyond width minus 12 units; with 1 unit = 2px and a width of
        // 100px, dashes start at 20, 36, 52 and 68, and the last ends at 78.
        var i = 10 * unitPx
        while (i < width - 12 * unitPx) {
            canvas.drawRect(
                    i,
                    height / 2f - dividerHeight / 2,
                    i + 5 * unitPx,
                    height / 2f + dividerHeight / 2,
                    paint)
            i += 8 * unitPx
        }
        // The xfermode is set only for the two circles and cleared afterwards, so the background
        // and dashes of the next onDraw draw normally; each circle of radius 10 units, centred on
        // an edge, removes a half-disc from the view.
        paint.xfermode = xfermode
        canvas.drawCircle(
                0f,
                height / 2f,
                10 * unitPx,
                paint)
        canvas.drawCircle(
                width.toFloat(),
                height / 2f,
                10 * unitPx,
                paint)
        paint.xfermode = null
    }

    private fun spToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dp, context.resources.displayMetrics)
    }
}
