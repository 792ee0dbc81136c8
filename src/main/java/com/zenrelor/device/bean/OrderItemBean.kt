/*
 * Display data for one order row; every field defaults to empty or zero.
 */
package com.zenrelor.device.bean

data class OrderItemBean(
    var good_logo: String? = "",
    var good_name: String? = "",
    var fluxPerDay: String? = "",
    var ipoints: Int? = 0
)
