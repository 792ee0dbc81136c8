/*
 * Draws a dashed circle across the view's width, with an optional bitmap stacked above an optional
 * text label and centred as one block inside it. Styling is read once from XML attributes into
 * public properties and two paints. onDraw strokes the circle first so the inner content paints
 * over it. The paints copy colour, size, stroke and dash values only inside initAttributes, so
 * later assignments to those properties do not reach them; innerIcon and innerText are read on
 * every draw.
 */
package com.zenrelor.common.widget.lock

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import com.zenrelor.common.R
import com.zenrelor.mogosdk.ext.spToPxF

class LockView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): View(context, attrs, defStyleAttr) {

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val outerPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private lateinit var textPaint: Paint

    var outerWidth: Float = 0.0f
    var outerColor: Int = 0
    var outerDashWidth: Float = 0.0f
    var outerDashGap: Float = 0.0f
    var outerDashOffset: Float = 0.0f

    var innerIcon: Bitmap? = null

    var innerText: String? = null
    var innerTextSize: Float = 0.0f
    var innerTextColor: Int = 0
    var innerIconDistanceText: Float = 0.0f

    init {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // Every attribute read must come before recycle, because the TypedArray is handed back to
        // the system at that point.
        val a = context.obtainStyledAttributes(attrs, R.styleable.LockView)
        outerWidth = a.getDimension(R.styleable.LockView_lock_outer_width, 1f.dipToPx())
        outerColor = a.getColor(R.styleable.LockView_lock_outer_color, Color.parseColor("#3284E5"))
        outerDashWidth = a.getDimension(R.styleable.LockView_lock_outer_dashWidth, 6f.dipToPx())
        outerDashGap = a.getDimension(R.styleable.LockView_lock_outer_dashGap, 6f.dipToPx())
        outerDashOffset = a.getDimension(R.styleable.LockView_lock_outer_dashOffset, 0f.dipToPx())

        // A resource id of 0 means the attribute is absent, so innerIcon stays null and takes no
        // space in the layout below.
        val res = a.getResourceId(R.styleable.LockView_lock_inner_icon, 0)
        if (res != 0) {
            innerIcon = BitmapFactory.decodeResource(context.resources, res)
        }

        innerText = a.getString(R.styleable.LockView_lock_inner_text)
        innerTextSize = a.getDimension(R.styleable.LockView_lock_inner_textSize, 10f.spToPxF())
        innerTextColor = a.getColor(R.styleable.LockView_lock_inner_textColor, Color.parseColor("#8790A6"))
        innerIconDistanceText = a.getDimension(R.styleable.LockView_lock_inner_iconDistanceText, 6f.dipToPx())
        a.recycle()

        textPaint = Paint().apply {
            isAntiAlias = true
            textSize = innerTextSize
            color = innerTextColor
        }

        outerPaint.let {
            it.style = Paint.Style.STROKE
            it.color = outerColor
            it.strokeWidth = outerWidth
            // The array holds one on length and one off length, repeated around the stroke; the
            // defaults give 6dp of dash followed by 6dp of gap.
            val dashPathEffect = DashPathEffect(floatArrayOf(outerDashWidth, outerDashGap), outerDashOffset)
            it.pathEffect = dashPathEffect
        }
    }

    private fun drawInnerContent(canvas: Canvas) {
        val textBounds = Rect()
        var contentHeight = 0f
        innerText?.let {
            textPaint.getTextBounds(it, 0, it.length, textBounds)
            contentHeight += textBounds.height()
        }
        innerIcon?.let {
            contentHeight += it.height
        }
        // The gap is added only when both the icon and the text exist, so a single item is centred
        // without extra space.
        if (innerIcon != null && innerText != null) {
            contentHeight += innerIconDistanceText
        }

        // With height 100, an icon 40 tall, text bounds 12 tall and a gap of 6, contentHeight is
        // 58 and the block starts at 21.
        val contentTop = height / 2f - contentHeight / 2f
        var contentDrawTop = contentTop

        innerIcon?.let {
            val left = width / 2f - it.width / 2f
            canvas.drawBitmap(it, left, contentDrawTop, bitmapPaint)
        }

        innerText?.let {
            val left = width / 2f - textBounds.width() / 2f
            val metricsInt = textPaint.fontMetricsInt
            // offset from the middle of the text line to its baseline
            val textContentHeight = (metricsInt.bottom - metricsInt.top) / 2f - metricsInt.bottom
            // The baseline sits so that the middle of the font's line box falls on the middle of the
            // text slot, just below the icon and gap.
            val top = contentDrawTop + (innerIcon?.let { icon -> icon.height + innerIconDistanceText } ?: 0f) + textBounds.height() / 2f + textContentHeight
            canvas.drawText(it, left, top, textPaint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawOuterCircle(canvas)
        drawInnerContent(canvas)
    }

    private fun drawOuterCircle(canvas: Canvas) {
        // The radius comes from width alone, and half the stroke width is subtracted so the
        // stroke's outer edge touches the view's sides.
        canvas.drawCircle(width / 2f, height / 2f, width / 2f - outerWidth / 2, outerPaint)
    }

    fun Float.dipToPx(): Float{
        val scale = context.resources.displayMetrics.density
        // The 0.5 offset is added but the result stays a Float, so 6dp at density 2 gives 12.5.
        return (this * scale + 0.5f)
    }


}
