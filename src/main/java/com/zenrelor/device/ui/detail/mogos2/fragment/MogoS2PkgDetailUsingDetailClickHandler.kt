/*
 * Opens the "/store/display_new/mogo_single" route when the text view is tapped, passing index and
 * subTabIndex both set to 1.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import android.widget.TextView
import com.zenrelor.mogosdk.ext.navigateToActivity

object MogoS2PkgDetailUsingDetailClickHandler : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        navigateToActivity("/store/display_new/mogo_single", withExtAction = MogoS2PkgDetailUsingDetailParams)
    }
}
