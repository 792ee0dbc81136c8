/*
 * Drops the guide tip just below the highlighted view, shifted by the dialog's offset.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import android.graphics.RectF
import zhy.com.highlight.position.OnTopPosCallback
import zhy.com.highlight.HighLight

class MogoS2MainGuideTipUnderTargetPos(
    extraOffset: Float
) : OnTopPosCallback(extraOffset) {

    override fun getPosition(
        xOffset: Float,
        yOffset: Float,
        rectF: RectF,
        marginInfo: HighLight.MarginInfo
    ) {
        marginInfo.rightMargin=0f
        // Adds the target's height to its y offset, so the tip starts under the target's bottom
        // edge.
        marginInfo.bottomMargin=yOffset+rectF.height()+offset
    }
}
