/*
 * Puts the same two extras on a Postcard before navigation: deviceType 2, and the source label
 * under "data".
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import com.alibaba.android.arouter.facade.Postcard

object MogoS2PkgDetailAutoServiceViewRouteParams : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withInt("deviceType", 2)
        postcard.withString("data", "卡片详情页")
    }
}
