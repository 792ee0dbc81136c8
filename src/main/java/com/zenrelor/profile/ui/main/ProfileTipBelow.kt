/*
 * Positions a highlight tip above its anchor rect by setting only a bottom margin and zeroing the
 * other margin field.
 */
package com.zenrelor.profile.ui.main

import android.graphics.RectF
import zhy.com.highlight.position.OnTopPosCallback
import zhy.com.highlight.HighLight
import com.zenrelor.mogosdk.ext.dpToPx

/**
 * Places the tip above the anchor, 8dp further than the callback offset.
 */
class ProfileTipBelow : OnTopPosCallback() {
    override fun getPosition(rightMargin: Float, bottomMargin: Float, rectF: RectF, marginInfo: HighLight.MarginInfo) {
        marginInfo.leftMargin = 0f
        // Example: anchor height 40, incoming bottomMargin 100, offset 10 and 8dp at density 2
        // give 100 + 40 + 10 + 16 = 166.
        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset + 8f.dpToPx()
    }
}
