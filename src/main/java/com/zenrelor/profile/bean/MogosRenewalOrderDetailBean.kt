/*
 * Holds one renewal order's detail as an immutable data class. Each property maps to a snake_case
 * JSON key through a JsonFieldName annotation, which the field: target places on the backing
 * field.
 */
package com.zenrelor.profile.bean

import json.JsonFieldName

/**
 * Every property is a non-null val with no default, so Kotlin callers must supply all of them,
 * including the Int time fields.
 */
data class MogosRenewalOrderDetailBean(
    @field:JsonFieldName("add_time")
    val addTime: Int,
    @field:JsonFieldName("current_end_time")
    val currentEndTime: Int,
    @field:JsonFieldName("extension_time")
    val extensionTime: Int,
    @field:JsonFieldName("face_bag_img")
    val faceBagImg: String,
    @field:JsonFieldName("goods_name")
    val goodsName: String,
    @field:JsonFieldName("iccid")
    val iccid: String,
    @field:JsonFieldName("ipoint")
    val ipoint: Int,
    @field:JsonFieldName("amount")
    val amount: Int,
    @field:JsonFieldName("is_receipt")
    val isReceipt: Int,
    @field:JsonFieldName("order_sn")
    val orderSn: String,
    @field:JsonFieldName("pay_method")
    val payMethod: String,
    @field:JsonFieldName("tips")
    val tips: String,
    @field:JsonFieldName("card_name")
    val cardName: String
)
