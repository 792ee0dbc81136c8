/*
 * Sets both index and subTabIndex to 1 on the store route.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import com.alibaba.android.arouter.facade.Postcard

internal object MogoS2MainCurrentPkgBuyRouteParams : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withInt("index", 1).withInt("subTabIndex", 1)
    }
}
