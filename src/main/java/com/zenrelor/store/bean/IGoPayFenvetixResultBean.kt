/*
 * Maps a Fenvetix pay result from JSON; orderSn reads the key order_sn, and the other fields read
 * same-named keys.
 */
package com.zenrelor.store.bean

import com.google.gson.annotations.SerializedName

data class IGoPayFenvetixResultBean(
    @SerializedName("order_sn")
    var orderSn: String? = "",
    @SerializedName("pay_order_no")
    var pay_order_no: String? = "",
    @SerializedName("total_fee")
    var total_fee: Int?= 0,
    @SerializedName("pay_url")
    var pay_url: String? = ""
)
