/*
 * Handles a tap on the auto-order card in two steps. It first records a tracking event using the
 * status map, then opens the auto-buy detail route with deviceType and data extras.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import androidx.cardview.widget.CardView
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.ext.navigateToActivity

object MogoS2PkgDetailAutoServiceClickHandler : (CardView) -> Unit {
    override fun invoke(it: CardView) {
        trackEvent("S2设备管理_当前套餐_自动订购入口_点击", MogoS2PkgDetailAutoServiceStatusParams)
        navigateToActivity("/device/auto_buy/detail", withExtAction = MogoS2PkgDetailAutoServiceRouteParams)
    }
}
