/*
 * Puts index 1 and subTabIndex 1 as int extras on a Postcard; withInt returns the Postcard, so the
 * calls chain.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import com.alibaba.android.arouter.facade.Postcard

object MogoS2PkgDetailNoLocationBuyParams : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withInt("index", 1)
            .withInt("subTabIndex", 1)
    }
}
