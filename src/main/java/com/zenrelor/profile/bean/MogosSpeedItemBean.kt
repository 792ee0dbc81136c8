/*
 * One speed order record mapped from JSON keys through JsonFieldName; only areaName may be null or
 * omitted.
 */
package com.zenrelor.profile.bean

import json.JsonFieldName

data class MogosSpeedItemBean(
    @JsonFieldName("area_name")
    val areaName: String? = null,

    /*速度名称*/
    @JsonFieldName("speed_name")
    val speedName: String,

    @JsonFieldName("speed_order_sn")
    val speedOrderSn: String,

    @JsonFieldName("speed_order_time")
    val speedOrderTime: Int
)
