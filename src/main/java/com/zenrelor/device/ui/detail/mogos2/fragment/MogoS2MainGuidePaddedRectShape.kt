/*
 * Pads the highlight rectangle by dp_4 on every side. The xOffset and yOffset arguments play no
 * part in the result.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import android.graphics.RectF
import com.zenrelor.device.R
import zhy.com.highlight.shape.RectLightShape
import com.zenrelor.mogosdk.ext.getDimension

class MogoS2MainGuidePaddedRectShape(
    extraOffset: Float,
    stretchOffset: Float
) : RectLightShape(0f, 0f, 0f, extraOffset, stretchOffset) {
    override fun resetRectF4Shape(rect: RectF, xOffset: Float, yOffset: Float) {
        // Left and top shrink while right and bottom grow, so the rect stays centred on the
        // target.
        rect.left -= R.dimen.dp_4.getDimension().toInt()
        rect.right += R.dimen.dp_4.getDimension().toInt()
        rect.top -= R.dimen.dp_4.getDimension().toInt()
        rect.bottom += R.dimen.dp_4.getDimension().toInt()
    }
}
