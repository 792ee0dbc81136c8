/*
 * Holds an order's identifiers and its Int start and end times, each tagged with a snake_case key.
 */
package com.zenrelor.ivoice.bean

import com.google.gson.annotations.SerializedName

data class Order(
    @SerializedName("end_time")
    var endTime: Int,
    @SerializedName("goods_id")
    var goodsId: String?,
    @SerializedName("order_sn")
    var orderSn: String?,
    @SerializedName("start_time")
    var startTime: Int
)
