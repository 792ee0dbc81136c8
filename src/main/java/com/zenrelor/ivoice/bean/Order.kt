/*
 * Holds an order's identifiers and its Int start and end times, each tagged with a snake_case key.
 */
package com.zenrelor.ivoice.bean

import json.JsonFieldName

data class Order(
    @JsonFieldName("end_time")
    var endTime: Int,
    @JsonFieldName("goods_id")
    var goodsId: String?,
    @JsonFieldName("order_sn")
    var orderSn: String?,
    @JsonFieldName("start_time")
    var startTime: Int
)
