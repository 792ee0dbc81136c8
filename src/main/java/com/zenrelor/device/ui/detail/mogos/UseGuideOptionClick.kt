/*
 * On a click on the tutorial card, logs the click event first, then opens the guide through
 * UseGuideNavigator.
 */
package com.zenrelor.device.ui.detail.mogos

import androidx.cardview.widget.CardView

import com.zenrelor.common.model.UseGuideNavigator
import com.zenrelor.common.ext.tcClick

/**
 * 使用教程
 */
object UseGuideOptionClick : (CardView) -> Unit {
    override fun invoke(it: CardView) {
        tcClick("个人中心_我的设备_卡片未曾使用套餐_MOGOS卡片使用教程_点击", )
        UseGuideNavigator.mogos()
    }

}
