/*
 * Models one page of usage records, with each property tied to a JSON key through JsonFieldName
 * and no defaults, so the constructor needs every value.
 */
package com.zenrelor.device.bean

import serialization.JsonFieldName

data class IGlobalUsedBean(
    @JsonFieldName("count") val count: Int,
    @JsonFieldName("length") val length: Int,
    @JsonFieldName("list") val list: List<Used>,
    @JsonFieldName("page") val page: Int
) {
    /**
     * One usage record, whose times stay plain strings with no date parsing here.
     */
    data class Used(
        @JsonFieldName("add_time") val addTime: String,
        @JsonFieldName("begin_time") val beginTime: String,
        @JsonFieldName("call_minutes") val callMinutes: Int,
        @JsonFieldName("duration") val duration: Int,
        @JsonFieldName("end_time") val endTime: String,
        @JsonFieldName("name") val name: String,
        @JsonFieldName("order_sn") val orderSn: String
    )
}
