/*
 * One speed order record mapped from JSON keys through SerializedName; only areaName may be null or
 * omitted.
 */
package com.zenrelor.profile.bean

import com.google.gson.annotations.SerializedName

data class MogosSpeedItemBean(
    @SerializedName("area_name")
    val areaName: String? = null,

    /*速度名称*/
    @SerializedName("speed_name")
    val speedName: String,

    @SerializedName("speed_order_sn")
    val speedOrderSn: String,

    @SerializedName("speed_order_time")
    val speedOrderTime: Int
)
