/*
 * Maps one order-detail JSON object onto Kotlin properties, with each snake_case JSON key bound to
 * a camelCase property through JsonFieldName. The outer class holds the order fields, and its
 * nested Speed class holds each element of the speed_list array. Since every parameter has a
 * default, the class can also be built with no arguments.
 */
package com.zenrelor.device.bean

import json.JsonFieldName

/**
 * Each field is a nullable var with a non-null default, so a value can be either null or the
 * default, and readers must handle both; the generated equals and copy cover all listed fields.
 */
data class Mogos1OrderDetailBean (

    @JsonFieldName("day")
    var day: Int? = 0,

    @JsonFieldName("end_date")
    var endDate: Int? = 0,

    @JsonFieldName("expire_date")
    var expireDate: Int? = 0,

    @JsonFieldName("goods_group")
    var goodsGroup: Int? = 0,

    @JsonFieldName("goods_id")
    var goodsId: Int? = 0,

    @JsonFieldName("goods_logo_link")
    var goodsLogoLink: String? = "",

    @JsonFieldName("goods_name")
    var goodsName: String? = "",

    @JsonFieldName("iccid")
    var iccid: String? = "",

    @JsonFieldName("ipoint")
    var ipoint: Int? = 0,

    @JsonFieldName("is_cancel")
    var isCancel: Int? = 0,

    @JsonFieldName("is_repeat")
    var isRepeat: Int? = 0,

    @JsonFieldName("low_speed")
    var lowSpeed: Int? = 0,

    @JsonFieldName("mark_logo_link")
    var markLogoLink: String? = "",

    @JsonFieldName("method")
    var method: Int? = 0,

    @JsonFieldName("order_sn")
    var orderSn: String? = "",

    @JsonFieldName("order_status")
    var orderStatus: Int? = 0,

    @JsonFieldName("order_time")
    var orderTime: Int? = 0,

    @JsonFieldName("pay_method")
    var payMethod: String? = "",

    @JsonFieldName("speed_list")
    var speedList: List<Speed>? = emptyList(),

    @JsonFieldName("start_date")
    var startDate: Int? = 0,

    @JsonFieldName("volume")
    var volume: String? = "",

    @JsonFieldName("volume_type")
    var volumeType: Int? = 0


) {
    /**
     * Each element of speed_list becomes one Speed, whose three keys bind the same way as the
     * outer class's.
     */
    data class Speed (

        @JsonFieldName("speed_name")
        var speedName: String? = "",

        @JsonFieldName("speed_order_sn")
        var speedOrderSn: String? = "",

        @JsonFieldName("speed_order_time")
        var speedOrderTime: Int? = 0)
}
