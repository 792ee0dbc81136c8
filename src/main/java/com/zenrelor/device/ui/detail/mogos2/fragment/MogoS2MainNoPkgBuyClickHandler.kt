/*
 * Purchase tap shown while disconnected with no package. It logs a tracking event, then opens the
 * single store page.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import android.widget.TextView
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.ext.navigateToActivity

internal object MogoS2MainNoPkgBuyClickHandler : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        trackEvent("S2_未连接_无套餐_去购买_点击")
        // The Postcard is filled by MogoS2MainNoPkgBuyRouteParams before navigation.
        navigateToActivity("/store/display_new/mogo_single") {
            MogoS2MainNoPkgBuyRouteParams(this)
        }
    }
}
