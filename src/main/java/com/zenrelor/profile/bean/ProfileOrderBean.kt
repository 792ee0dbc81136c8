/*
 * Holds one order as mutable fields; only method, sub_method and order_sn are required, and the
 * rest are nullable with defaults, such as actual_amount 3.0 and currency USD.
 */
package com.zenrelor.profile.bean

data class ProfileOrderBean(
    var goods_logo_link: String? = "",
    var goods_logo_link2: String? = "",
    var goods_name: String? = "",
    var goods_name2: String? = "",
    var ipoint: Int? = 0,
    var method: Int,
    var sub_method: Int,
    var order_sn: String,
    var tips:String? = "",
    var order_time: Int? = 0,
    var start_time: Int? = 0,
    var end_time: Int? = 0,
    var order_status: Int? = 0,
    var actual_amount: Double? = 3.0,
    var currency: String? = "USD",
    var capacity: Int? = 0,
    var mb_price: Int? = 0,
    var card_order: OrderInfo? = null,
    var package_order: OrderInfo? = null,
    var payment_method : String? = "",

    ){
    /**
     * Shared shape for card_order and package_order, which stay null unless given.
     */
    data class OrderInfo(
        var goods_logo_link: String? = "",
        var goods_name: String? = "",
        var valid_days: String? = "",
        var tips:String? = "",
    )

}
