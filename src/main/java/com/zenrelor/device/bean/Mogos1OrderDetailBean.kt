/*
 * Maps one order-detail JSON object onto Kotlin properties, with each snake_case JSON key bound to
 * a camelCase property through SerializedName. The outer class holds the order fields, and its
 * nested Speed class holds each element of the speed_list array. Since every parameter has a
 * default, the class can also be built with no arguments.
 */
package com.zenrelor.device.bean

import com.google.gson.annotations.SerializedName

/**
 * Each field is a nullable var with a non-null default, so a value can be either null or the
 * default, and readers must handle both; the generated equals and copy cover all listed fields.
 */
data class Mogos1OrderDetailBean (

    @SerializedName("day")
    var day: Int? = 0,

    @SerializedName("end_date")
    var endDate: Int? = 0,

    @SerializedName("expire_date")
    var expireDate: Int? = 0,

    @SerializedName("goods_group")
    var goodsGroup: Int? = 0,

    @SerializedName("goods_id")
    var goodsId: Int? = 0,

    @SerializedName("goods_logo_link")
    var goodsLogoLink: String? = "",

    @SerializedName("goods_name")
    var goodsName: String? = "",

    @SerializedName("iccid")
    var iccid: String? = "",

    @SerializedName("ipoint")
    var ipoint: Int? = 0,

    @SerializedName("is_cancel")
    var isCancel: Int? = 0,

    @SerializedName("is_repeat")
    var isRepeat: Int? = 0,

    @SerializedName("low_speed")
    var lowSpeed: Int? = 0,

    @SerializedName("mark_logo_link")
    var markLogoLink: String? = "",

    @SerializedName("method")
    var method: Int? = 0,

    @SerializedName("order_sn")
    var orderSn: String? = "",

    @SerializedName("order_status")
    var orderStatus: Int? = 0,

    @SerializedName("order_time")
    var orderTime: Int? = 0,

    @SerializedName("pay_method")
    var payMethod: String? = "",

    @SerializedName("speed_list")
    var speedList: List<Speed>? = emptyList(),

    @SerializedName("start_date")
    var startDate: Int? = 0,

    @SerializedName("volume")
    var volume: String? = "",

    @SerializedName("volume_type")
    var volumeType: Int? = 0


) {
    /**
     * Each element of speed_list becomes one Speed, whose three keys bind the same way as the
     * outer class's.
     */
    data class Speed (

        @SerializedName("speed_name")
        var speedName: String? = "",

        @SerializedName("speed_order_sn")
        var speedOrderSn: String? = "",

        @SerializedName("speed_order_time")
        var speedOrderTime: Int? = 0)
}
