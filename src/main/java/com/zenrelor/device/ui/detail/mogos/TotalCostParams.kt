/*
 * Fills a Postcard with the card content built by MogosHeaderExt and the auto-order id.
 */
package com.zenrelor.device.ui.detail.mogos

import com.alibaba.android.arouter.facade.Postcard

/**
 * 点击 跳路由
 */
class TotalCostParams(
    private val ext: MogosHeaderExt
) : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        // orderId is passed as null when the package bean or any link below it is null.
        postcard.withParcelable("cardContent", ext.buildCardContent())
            .withString("orderId", ext.getPackageBean()?.auto_package?.automatic_order?.automatic_order_id)
    }
}
