/*
 * Opens the auto-buy detail route when the card is tapped, using the extras from
 * MogoS2PkgDetailAutoServiceViewRouteParams and recording no tracking event.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import androidx.cardview.widget.CardView
import com.zenrelor.mogosdk.ext.navigateToActivity

object MogoS2PkgDetailAutoServiceViewClickHandler : (CardView) -> Unit {
    override fun invoke(it: CardView) {
        navigateToActivity("/device/auto_buy/detail", withExtAction = MogoS2PkgDetailAutoServiceViewRouteParams)
    }
}
