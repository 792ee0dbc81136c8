/*
 * Transfer progress drawn over a picture: a translucent ring with an arc that grows clockwise
 * from the top as setProgress goes from 0 to 1 (values outside are clamped).
 */
package com.zenrelor.im.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class ImageLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Always within 0..1 because setProgress clamps it. For example, 1.4 becomes 1 and -0.2
     * becomes 0.
     */
    private var progress = 0f
    /**
     * 3dp in pixels. It serves both as the stroke width and as the inset of the radius, which
     * keeps the stroke inside the view.
     */
    private val strokeWidth = 3f * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@ImageLoadingView.strokeWidth
        color = Color.argb(96, 255, 255, 255)
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@ImageLoadingView.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val oval = RectF()

    fun setProgress(progress: Float) {
        this.progress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    fun getProgress(): Float = progress

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The smaller content side is used so the ring stays round. A zero or negative size draws
        // nothing.
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
        if (size <= 0) return
        // Example: a 100px content box at density 2 gives a stroke of 6 and a radius of 44.
        val radius = size / 2f - strokeWidth
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        canvas.drawOval(oval, trackPaint)
        // The arc starts at -90 degrees, the top, and sweeps 360 times progress. So 0.25 draws a
        // quarter arc clockwise to the right side.
        canvas.drawArc(oval, -90f, 360f * progress, false, arcPaint)
    }
}
