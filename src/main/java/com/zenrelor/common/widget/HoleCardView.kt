/*
 * A coupon card: a rounded rectangle in the card colour with a half-circle hole cut into the
 * middle of its left and right edges, its children laid out as in a FrameLayout. The colour comes
 * from setBackgroundColor (white by default) and is painted by the view itself, so the holes show
 * whatever lies behind the card.
 */
package com.zenrelor.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

class HoleCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = context.resources.displayMetrics.density
    private val cornerRadius = 8 * density
    private val holeRadius = 6 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val path = Path()
    private val holes = Path()
    private val rect = RectF()

    init {
        setWillNotDraw(false)
    }

    override fun setBackgroundColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        holes.reset()
        holes.addCircle(0f, height / 2f, holeRadius, Path.Direction.CW)
        holes.addCircle(width.toFloat(), height / 2f, holeRadius, Path.Direction.CW)
        path.op(holes, Path.Op.DIFFERENCE)
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }
}
