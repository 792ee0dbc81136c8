/*
 * Fills route extras for the auto-buy detail page: deviceType 2, and a source label string under
 * "data".
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import com.alibaba.android.arouter.facade.Postcard

object MogoS2PkgDetailAutoServiceRouteParams : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withInt("deviceType", 2)
        postcard.withString("data", "卡片详情页")
    }
}
