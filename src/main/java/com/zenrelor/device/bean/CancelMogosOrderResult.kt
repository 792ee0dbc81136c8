/*
 * Holds one nullable Int, ipoint, for the result of cancelling an order.
 */
package com.zenrelor.device.bean

data class CancelMogosOrderResult(
    var ipoint: Int?
)
