package com.zenrelor.store.bean

import u6e6u6dcu6e1.u6e6u6d6u6ec_2

/**
 * 拉卡拉支付返回的信息
 */
data class PayFenvetixResultBean(
        @u6e6u6d6u6ec_2("order_sn")
        var orderSn: String? = "",
        @u6e6u6d6u6ec_2("price")
        var price: String? = "",
        @u6e6u6d6u6ec_2("pay_url")
        var pay_url: String? = ""
)
