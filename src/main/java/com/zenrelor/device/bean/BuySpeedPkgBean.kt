/*
 * Five nullable fields: two Int times, an order number and two point counts.
 */
package com.zenrelor.device.bean

data class BuySpeedPkgBean(
    var add_time: Int?,
    var end_time: Int?,
    var order_sn: String?,
    var pay_ipoint: Int?,
    var user_ipoint: Int?
)
