/*
 * Holds one order's details as an immutable data class whose properties are tied to snake_case
 * JSON keys through JsonFieldName, so callers get typed Kotlin values.
 */
package com.zenrelor.profile.bean

import json.JsonFieldName

/**
 * Dates, flags and counts are kept as plain Int values. The device number's annotation names iccid
 * as its key and mifi_imei as an alternate, so one property serves both names. If the constructor
 * is called without them, giftList, goodsGroup, speedList and cancelTime default to null and
 * isGift defaults to 0. Every other property must be given.
 */
data class MogosOrderDetailBean(
    @JsonFieldName("day")
    val day: Int,
    @JsonFieldName("end_date")
    val endDate: Int,
    @JsonFieldName("expire_date")
    val expireDate: Int,
    @JsonFieldName("gift_list")
    val giftList: List<String>? = null,
    @JsonFieldName("goods_group")
    val goodsGroup: Int? = null,
    @JsonFieldName("goods_id")
    val goodsId: Int,
    @JsonFieldName("goods_logo_link")
    val goodsLogoLink: String,
    @JsonFieldName("goods_name")
    val goodsName: String,
    @JsonFieldName(
        value = "iccid",
        alternate = ["mifi_imei"]
    )
    val deviceNumber /* iccid */: String,
    @JsonFieldName("ipoint")
    val ipoint: Int,
    @JsonFieldName("is_cancel")
    val isCancel: Int,
    @JsonFieldName("is_repeat")
    val isRepeat: Int,
    @JsonFieldName("is_receipt")
    val isReceipt: Int,
    @JsonFieldName("low_speed")
    val lowSpeed: Int,
    @JsonFieldName("mark_logo_link")
    val markLogoLink: String,
    @JsonFieldName("method")
    val method: Int,
    @JsonFieldName("order_sn")
    val orderSn: String,
    @JsonFieldName("order_status")
    val orderStatus: Int,
    @JsonFieldName("order_time")
    val orderTime: Int,
    @JsonFieldName("pay_method")
    val payMethod: String,
    @JsonFieldName("speed_list")
    val speedList: List<MogosSpeedItemBean>? = null,
    @JsonFieldName("start_date")
    val startDate: Int,
    @JsonFieldName("volume")
    val volume: String,
    @JsonFieldName("volume_type")
    val volumeType: Int,
    @JsonFieldName("cancel_time")
    val cancelTime: Int? = null,
    @JsonFieldName("is_gift")
    val isGift: Int? = 0
)
