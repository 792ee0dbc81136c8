/*
 * Grows the highlight rectangle outward by the dp_4 dimension on all four sides. The superclass
 * gets zeros for its first three offsets.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import android.graphics.RectF
import com.zenrelor.device.R
import zhy.com.highlight.shape.RectLightShape
import com.zenrelor.mogosdk.ext.getDimension

class MogoS2MainGuideGrownRectShape(
    extraOffset: Float,
    stretchOffset: Float
) : RectLightShape(0f, 0f, 0f, extraOffset, stretchOffset) {
    override fun resetRectF4Shape(rect: RectF, xOffset: Float, yOffset: Float) {
        // The same amount moves each edge, so width and height each gain twice dp_4. A 100 px rect
        // with dp_4 at 4 px becomes 108.
        rect.left -= R.dimen.dp_4.getDimension().toInt()
        rect.right += R.dimen.dp_4.getDimension().toInt()
        rect.top -= R.dimen.dp_4.getDimension().toInt()
        rect.bottom += R.dimen.dp_4.getDimension().toInt()
    }
}
