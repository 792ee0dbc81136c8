/*
 * Puts an order id as a string and a device type on the Postcard.
 */
package com.zenrelor.common.pages.scheme

import com.alibaba.android.arouter.facade.Postcard

internal class OrderIdDeviceTypeExtras(private val orderId: Int, private val type: Int) : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        // For example, orderId 12 with type 2 gives orderId "12" and device_type 1.
        it
            .withString("orderId", orderId.toString())
            .withInt("device_type", (type - 1)) // device_type is one less than type
    }
}
