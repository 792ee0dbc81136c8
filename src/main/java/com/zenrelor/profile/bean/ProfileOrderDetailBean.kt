/*
 * Holds one order's detail as nullable properties whose empty-string or zero defaults let the
 * class be built with no arguments.
 */
package com.zenrelor.profile.bean

import com.google.gson.annotations.SerializedName

data class ProfileOrderDetailBean(
    var goods_logo_link: String? = "",
    var goods_name: String? = "",
    var iccid: String? = "",
    var ipoint: Int? = 0,
    var method: String? = "",
    var order_sn: String? = "",
    @SerializedName(value = "order_time", alternate = ["add_time"])
    var order_time: Int? = 0,
    @SerializedName(value = "pay_method", alternate = ["payment_method"])
    var pay_method: String? = "",
    var tips: String? = "",
    var is_receipt: String? = "",
    var virtual_number: String? = "",
    var mifi_imei: String? = "",
    var current_end_time: Int? = 0,
    var extension_time: Int? = 0
)
