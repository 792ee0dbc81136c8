/*
 * Purchase tap from the current-package area when disconnected. It logs its own tracking event and
 * routes to the same store page.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import android.widget.TextView
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.ext.navigateToActivity

internal object MogoS2MainCurrentPkgBuyClickHandler : (TextView) -> Unit {
    override fun invoke(view: TextView){
        trackEvent("S2_未连接_当前套餐_无套餐_去购买_点击")
        // MogoS2MainCurrentPkgBuyRouteParams selects index 1 and subTabIndex 1 on that page.
        navigateToActivity("/store/display_new/mogo_single") {
            MogoS2MainCurrentPkgBuyRouteParams(this)
        }
    }
}
