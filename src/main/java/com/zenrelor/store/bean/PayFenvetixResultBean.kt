package com.zenrelor.store.bean

import com.google.gson.annotations.SerializedName

/**
 * 拉卡拉支付返回的信息
 */
data class PayFenvetixResultBean(
        @SerializedName("order_sn")
        var orderSn: String? = "",
        @SerializedName("price")
        var price: String? = "",
        @SerializedName("pay_url")
        var pay_url: String? = ""
)
