/*
 * Positions a HighLight guide by zeroing one margin and setting another to bottomMargin plus the
 * rect's height plus extraOffset.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import android.graphics.RectF
import zhy.com.highlight.position.OnTopPosCallback
import zhy.com.highlight.HighLight

class MogoS2PkgDetailBottomMarginAdjuster(margin: Float) : OnTopPosCallback(margin) {
    override fun getPosition(rightMargin: Float, bottomMargin: Float, rectF: RectF, marginInfo: HighLight.MarginInfo?) {
        // For example, bottomMargin 20, height 100 and extraOffset 8 give 128.
        marginInfo!!.rightMargin = 0f
        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset
    }
}
