/*
 * Picks a fixed collage layout by picture count: one full-area rectangle, two side by side, two
 * over one, or a two-by-two grid. Each cell side is half the width less spacing, capped so the
 * cells also fit the height.
 */
package app.collage.layout

import android.graphics.RectF

class DefaultLayoutStrategy : LayoutStrategy {
    override fun computeRects(
        width: Int, height: Int, spacing: Int, count: Int
    ): Array<RectF> {
        // Counts of zero or below still get one rectangle, and any count above four gets only
        // four, so the array length need not equal count.
        return when {
            count <= 1 -> arrayOf(RectF(0f, 0f, width.toFloat(), height.toFloat()))
            count == 2 -> layoutTwo(width, height, spacing)
            count == 3 -> layoutThree(width, height, spacing)
            else -> layoutFour(width, height, spacing)
        }
    }

    private fun layoutTwo(width: Int, height: Int, spacing: Int): Array<RectF> {
        // Example: width 200, height 300 and spacing 10 give size 95, top 102.5 and bottom 197.5,
        // and the second cell runs from 105 to 200.
        var size = (width - spacing) / 2f
        if (size > height / 2f) size = height / 2f
        val top = (height - size) / 2f
        val bottom = height / 2f + size / 2f
        return arrayOf(
            RectF(0f, top, size, bottom),
            RectF(size + spacing, top, width.toFloat(), bottom)
        )
    }

    private fun layoutThree(width: Int, height: Int, spacing: Int): Array<RectF> {
        var size = (width - spacing) / 2f
        if (size > (height - spacing) / 2f) size = (height - spacing) / 2f
        val top2 = size + spacing
        // The third cell is centred horizontally under the top pair and stretches down to the
        // bottom edge.
        return arrayOf(
            RectF(0f, 0f, size, size),
            RectF(size + spacing, 0f, width.toFloat(), size),
            RectF((width - size) / 2f, top2, width / 2 + size / 2, height.toFloat())
        )
    }

    private fun layoutFour(width: Int, height: Int, spacing: Int): Array<RectF> {
        var size = (width - spacing) / 2f
        if (size > (height - spacing) / 2f) size = (height - spacing) / 2f
        val half = size + spacing
        return arrayOf(
            RectF(0f, 0f, size, size),
            RectF(half, 0f, width.toFloat(), size),
            RectF(0f, half, size, height.toFloat()),
            RectF(half, half, width.toFloat(), height.toFloat())
        )
    }
}
