/*
 * Postcard callback that puts the stored order number into the "order_sn" extra before navigation.
 */
package com.zenrelor.common.pages.scheme

import com.alibaba.android.arouter.facade.Postcard

internal class OrderSnExtra(private val orderSn: String) : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withString("order_sn", orderSn)
    }
}
