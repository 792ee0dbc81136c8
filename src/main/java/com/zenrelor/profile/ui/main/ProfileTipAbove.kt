/*
 * Positions a highlight tip below its anchor by setting a top margin taken from the anchor rect.
 */
package com.zenrelor.profile.ui.main

import android.graphics.RectF
import zhy.com.highlight.position.OnBottomPosCallback
import zhy.com.highlight.HighLight

/**
 * Places the tip below the anchor.
 */
class ProfileTipAbove : OnBottomPosCallback() {
    override fun getPosition(rightMargin: Float, bottomMargin: Float, rectF: RectF, marginInfo: HighLight.MarginInfo) {
        marginInfo.rightMargin = 0f
        // Top plus height is the anchor's bottom edge, so the tip starts offset past it.
        marginInfo.topMargin = rectF.top + rectF.height() + offset
    }
}
