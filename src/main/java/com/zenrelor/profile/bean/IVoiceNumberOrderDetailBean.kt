package com.zenrelor.profile.bean

import json.JsonFieldName

/**
 * <pre>
 *     desc   : VoiceNumberOrderDetailBaen
 * </pre>
 */
data class IVoiceNumberOrderDetailBean(
    @JsonFieldName("duration_text")
    val durationText: String,
    @JsonFieldName("end_time")
    val endTime: Int,
    @JsonFieldName("gift_list")
    val giftList: List<String>? = null,
    @JsonFieldName("goods_id")
    val goodsId: Int,
    @JsonFieldName("goods_name")
    val goodsName: String,
    @JsonFieldName("is_receipt")
    val isReceipt: Int,
    @JsonFieldName("is_repeat")
    val isRepeat: Int,
    @JsonFieldName("iso_code")
    val isoCode: String,
    @JsonFieldName("large_picture")
    val largePicture: String,
    @JsonFieldName("order_sn")
    val orderSn: String,
    @JsonFieldName("order_status")
    val orderStatus: Int,
    @JsonFieldName("order_time")
    val orderTime: Int,
    @JsonFieldName("renewal_time")
    val renewalTime: Int? = null,
    @JsonFieldName("payment_method")
    val paymentMethod: String,
    @JsonFieldName("payment_point")
    val paymentPoint: Int,
    @JsonFieldName("small_picture")
    val smallPicture: String,
    @JsonFieldName("type_text")
    val typeText: String,
    @JsonFieldName("virtual_number")
    val virtualNumber: String
)
