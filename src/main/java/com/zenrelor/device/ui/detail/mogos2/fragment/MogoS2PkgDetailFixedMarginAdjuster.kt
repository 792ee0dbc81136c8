/*
 * Gives a HighLight guide fixed margins whatever rect is passed. One margin becomes zero and the
 * other becomes the dp_48 dimension in pixels.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import android.graphics.RectF
import com.zenrelor.device.R
import zhy.com.highlight.position.OnTopPosCallback
import zhy.com.highlight.HighLight
import com.zenrelor.mogosdk.ext.getDimension

class MogoS2PkgDetailFixedMarginAdjuster : OnTopPosCallback() {
    override fun getPosition(rightMargin: Float, bottomMargin: Float, rectF: RectF?, marginInfo: HighLight.MarginInfo?) {
        // Both assignments are skipped when marginInfo is null.
        marginInfo?.leftMargin = 0f
        marginInfo?.bottomMargin = R.dimen.dp_48.getDimension()
    }
}
