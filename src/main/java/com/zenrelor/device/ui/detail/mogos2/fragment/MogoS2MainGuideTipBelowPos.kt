/*
 * Places the guide tip directly below the highlighted target view.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import android.graphics.RectF
import zhy.com.highlight.position.OnTopPosCallback
import zhy.com.highlight.HighLight

class MogoS2MainGuideTipBelowPos(
    extraOffset: Float
) : OnTopPosCallback(extraOffset) {

    override fun getPosition(
        xOffset: Float,
        yOffset: Float,
        rectF: RectF,
        marginInfo: HighLight.MarginInfo
    ) {
        marginInfo.rightMargin=0f
        // The tip sits below the target plus the dialog's extra offset. For example, yOffset 100,
        // height 40 and offset 8 give 148.
        marginInfo.bottomMargin=yOffset+rectF.height()+offset
    }
}
