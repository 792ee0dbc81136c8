/*
 * Holds one order's details as an immutable data class whose properties are tied to snake_case
 * JSON keys through SerializedName, so callers get typed Kotlin values.
 */
package com.zenrelor.profile.bean

import com.google.gson.annotations.SerializedName

/**
 * Dates, flags and counts are kept as plain Int values. The device number's annotation names iccid
 * as its key and mifi_imei as an alternate, so one property serves both names. If the constructor
 * is called without them, giftList, goodsGroup, speedList and cancelTime default to null and
 * isGift defaults to 0. Every other property must be given.
 */
data class MogosOrderDetailBean(
    @SerializedName("day")
    val day: Int,
    @SerializedName("end_date")
    val endDate: Int,
    @SerializedName("expire_date")
    val expireDate: Int,
    @SerializedName("gift_list")
    val giftList: List<String>? = null,
    @SerializedName("goods_group")
    val goodsGroup: Int? = null,
    @SerializedName("goods_id")
    val goodsId: Int,
    @SerializedName("goods_logo_link")
    val goodsLogoLink: String,
    @SerializedName("goods_name")
    val goodsName: String,
    @SerializedName(
        value = "iccid",
        alternate = ["mifi_imei"]
    )
    val deviceNumber /* iccid */: String,
    @SerializedName("ipoint")
    val ipoint: Int,
    @SerializedName("is_cancel")
    val isCancel: Int,
    @SerializedName("is_repeat")
    val isRepeat: Int,
    @SerializedName("is_receipt")
    val isReceipt: Int,
    @SerializedName("low_speed")
    val lowSpeed: Int,
    @SerializedName("mark_logo_link")
    val markLogoLink: String,
    @SerializedName("method")
    val method: Int,
    @SerializedName("order_sn")
    val orderSn: String,
    @SerializedName("order_status")
    val orderStatus: Int,
    @SerializedName("order_time")
    val orderTime: Int,
    @SerializedName("pay_method")
    val payMethod: String,
    @SerializedName("speed_list")
    val speedList: List<MogosSpeedItemBean>? = null,
    @SerializedName("start_date")
    val startDate: Int,
    @SerializedName("volume")
    val volume: String,
    @SerializedName("volume_type")
    val volumeType: Int,
    @SerializedName("cancel_time")
    val cancelTime: Int? = null,
    @SerializedName("is_gift")
    val isGift: Int? = 0
)
