/*
 * On click, logs an auto-buy entry click, then opens the auto_service_main_page route.
 */
package com.zenrelor.device.ui.detail.mogos

import android.widget.FrameLayout


import router.UrlRouter
import com.zenrelor.common.ext.tcClick

/**
 * 自动购买入口
 */
class AutoBuyEntryClick(private val lyAutoBuy: FrameLayout) : (FrameLayout) -> Unit {
    override fun invoke(it: FrameLayout) {
        tcClick("卡片_自动订购入口_点击", )
        // The context comes from the held lyAutoBuy layout, not from the clicked view.
        UrlRouter.openFlutter(
            lyAutoBuy.context,
            "auto_service_main_page"
        )
    }

}
