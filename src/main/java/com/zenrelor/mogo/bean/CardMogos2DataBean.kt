/*
 * Holds one response about a device and its plans as plain mutable data, with no logic of its own.
 * Each property is tied to a snake_case JSON key by an annotation on its backing field, and the
 * nested classes mirror the nested JSON objects. Every value is nullable, so readers must handle
 * missing keys.
 */
package com.zenrelor.mogo.bean

import com.google.gson.annotations.SerializedName

/**
 * The four nested-object properties have no defaults, so every constructor call must pass them,
 * even if only as null; only imei and status fall back to an empty string and 0.
 */
data class CardMogos2DataBean(
    @field:SerializedName("device_info")
    var deviceInfo: DeviceInfo?,
    @field:SerializedName("high_speed")
    var highSpeed: HighSpeed?,
    @field:SerializedName("imei")
    var imei: String? = "",
    @field:SerializedName("order")
    var order: Order?,
    @field:SerializedName("status")
    var status: Int? = 0,
    @field:SerializedName("subscription_plan")
    var subscriptionPlan: SubscriptionPlan?
) {
    /**
     * Only updateTime and wifiPassword have defaults, so electricity and wifiSsid must always be
     * passed.
     */
    data class DeviceInfo(
        @field:SerializedName("electricity")
        var electricity: Int?,
        @field:SerializedName("update_time")
        var updateTime: Int? = 0,
        @field:SerializedName("wifi_password")
        var wifiPassword: String? = "",
        @field:SerializedName("wifi_ssid")
        var wifiSsid: String?,
    )

    /**
     * total is an Int but used is a Double, so arithmetic between them widens to Double once both
     * are unwrapped: total 10 minus used 2.5 gives 7.5.
     */
    data class HighSpeed(
        @field:SerializedName("data_end_time")
        var dataEndTime: Int? = 0,
        @field:SerializedName("speed_status")
        var speedStatus: Int? = 0,
        @field:SerializedName("total")
        var total: Int? = 0,
        @field:SerializedName("used")
        var used: Double? = 0.0,
    )

    /**
     * Every field has a default, so Order() with no arguments yields zeros and empty strings.
     */
    data class Order(
        @field:SerializedName("add_time")
        var addTime: Int? = 0,
        @field:SerializedName("auto_speed_status")
        var autoSpeedStatus: Int? = 0,
        @field:SerializedName("capacity")
        var capacity: Int? = 0,
        @field:SerializedName("expire_time")
        var expireTime: Int? = 0,
        @field:SerializedName("goods_id")
        var goodsId: Int? = 0,
        @field:SerializedName("goods_name")
        var goodsName: String? = "",
        @field:SerializedName("goods_type")
        var goodsType: Int? = 0,
        @field:SerializedName("group_id")
        var groupId: Int? = 0,
        @field:SerializedName("group_type")
        var groupType: Int? = 0,
        @field:SerializedName("order_day")
        var orderDay: Int? = 0,
        @field:SerializedName("order_end_date")
        var orderEndDate: Int? = 0,
        @field:SerializedName("order_sn")
        var orderSn: String? = "",
        @field:SerializedName("order_start_date")
        var orderStartDate: Int? = 0,
        @field:SerializedName("order_status")
        var orderStatus: Int? = 0,
        @field:SerializedName("tips")
        var tips: String? = "",
        @field:SerializedName("flow_type")
        var flowType: Int? = 0,
    )

    /**
     * SubscriptionPlan() yields day 0 and an empty name.
     */
    data class SubscriptionPlan(
        @field:SerializedName("day")
        var day: Int? = 0,
        @field:SerializedName("name")
        var name: String? = "",
    )
}
