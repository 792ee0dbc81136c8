/*
 * Models one page of usage records, with each property tied to a JSON key through SerializedName
 * and no defaults, so the constructor needs every value.
 */
package com.zenrelor.device.bean

import com.google.gson.annotations.SerializedName

data class IGlobalUsedBean(
    @SerializedName("count") val count: Int,
    @SerializedName("length") val length: Int,
    @SerializedName("list") val list: List<Used>,
    @SerializedName("page") val page: Int
) {
    /**
     * One usage record, whose times stay plain strings with no date parsing here.
     */
    data class Used(
        @SerializedName("add_time") val addTime: String,
        @SerializedName("begin_time") val beginTime: String,
        @SerializedName("call_minutes") val callMinutes: Int,
        @SerializedName("duration") val duration: Int,
        @SerializedName("end_time") val endTime: String,
        @SerializedName("name") val name: String,
        @SerializedName("order_sn") val orderSn: String
    )
}
