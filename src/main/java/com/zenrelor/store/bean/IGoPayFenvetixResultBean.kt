/*
 * Maps a Fenvetix pay result from JSON; orderSn reads the key order_sn, and the other fields read
 * same-named keys.
 */
package com.zenrelor.store.bean

import json.JsonFieldName

data class IGoPayFenvetixResultBean(
    @JsonFieldName("order_sn")
    var orderSn: String? = "",
    @JsonFieldName("pay_order_no")
    var pay_order_no: String? = "",
    @JsonFieldName("total_fee")
    var total_fee: Int?= 0,
    @JsonFieldName("pay_url")
    var pay_url: String? = ""
)
