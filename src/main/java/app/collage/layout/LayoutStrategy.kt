/*
 * Declares how a collage splits a width and height into picture rectangles.
 */
package app.collage.layout

import android.graphics.RectF

interface LayoutStrategy {
    fun computeRects(width: Int, height: Int, spacing: Int, count: Int): Array<RectF>
}
