/*
 * Postcard callback that adds the order number as "order_sn" and sets "is_mogos" to true only when
 * method equals 1.
 */
package com.zenrelor.common.pages.scheme

import com.alibaba.android.arouter.facade.Postcard

internal class OrderSnMogosExtras(private val orderSn: String, private val method: Int) :
    (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withString("order_sn", orderSn)
        it.withBoolean("is_mogos", method == 1)
    }

}
