package com.zenrelor.profile.bean

import com.google.gson.annotations.SerializedName

/**
 * <pre>
 *     desc   : VoiceNumberOrderDetailBaen
 * </pre>
 */
data class IVoiceNumberOrderDetailBean(
    @SerializedName("duration_text")
    val durationText: String,
    @SerializedName("end_time")
    val endTime: Int,
    @SerializedName("gift_list")
    val giftList: List<String>? = null,
    @SerializedName("goods_id")
    val goodsId: Int,
    @SerializedName("goods_name")
    val goodsName: String,
    @SerializedName("is_receipt")
    val isReceipt: Int,
    @SerializedName("is_repeat")
    val isRepeat: Int,
    @SerializedName("iso_code")
    val isoCode: String,
    @SerializedName("large_picture")
    val largePicture: String,
    @SerializedName("order_sn")
    val orderSn: String,
    @SerializedName("order_status")
    val orderStatus: Int,
    @SerializedName("order_time")
    val orderTime: Int,
    @SerializedName("renewal_time")
    val renewalTime: Int? = null,
    @SerializedName("payment_method")
    val paymentMethod: String,
    @SerializedName("payment_point")
    val paymentPoint: Int,
    @SerializedName("small_picture")
    val smallPicture: String,
    @SerializedName("type_text")
    val typeText: String,
    @SerializedName("virtual_number")
    val virtualNumber: String
)
