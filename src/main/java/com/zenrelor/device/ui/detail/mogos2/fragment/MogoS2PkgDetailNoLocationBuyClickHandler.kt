/*
 * Opens the "/store/display_new/mogo_single" route on tap, with index and subTabIndex both set to
 * 1 by MogoS2PkgDetailNoLocationBuyParams.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import android.widget.TextView
import com.zenrelor.mogosdk.ext.navigateToActivity

object MogoS2PkgDetailNoLocationBuyClickHandler : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        navigateToActivity("/store/display_new/mogo_single", withExtAction = MogoS2PkgDetailNoLocationBuyParams)
    }
}
