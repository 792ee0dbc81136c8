/*
 * Opens the store page on index 1 and subTabIndex 1.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import com.alibaba.android.arouter.facade.Postcard

internal object MogoS2MainNoPkgBuyRouteParams : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withInt("index", 1).withInt("subTabIndex", 1)
    }
}
