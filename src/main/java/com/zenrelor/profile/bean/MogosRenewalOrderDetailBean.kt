/*
 * Holds one renewal order's detail as an immutable data class. Each property maps to a snake_case
 * JSON key through a SerializedName annotation, which the field: target places on the backing
 * field.
 */
package com.zenrelor.profile.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null val with no default, so Kotlin callers must supply all of them,
 * including the Int time fields.
 */
data class MogosRenewalOrderDetailBean(
    @field:SerializedName("add_time")
    val addTime: Int,
    @field:SerializedName("current_end_time")
    val currentEndTime: Int,
    @field:SerializedName("extension_time")
    val extensionTime: Int,
    @field:SerializedName("face_bag_img")
    val faceBagImg: String,
    @field:SerializedName("goods_name")
    val goodsName: String,
    @field:SerializedName("iccid")
    val iccid: String,
    @field:SerializedName("ipoint")
    val ipoint: Int,
    @field:SerializedName("amount")
    val amount: Int,
    @field:SerializedName("is_receipt")
    val isReceipt: Int,
    @field:SerializedName("order_sn")
    val orderSn: String,
    @field:SerializedName("pay_method")
    val payMethod: String,
    @field:SerializedName("tips")
    val tips: String,
    @field:SerializedName("card_name")
    val cardName: String
)
