/*
 * Holds one order's details as an immutable Kotlin data class, with each constructor property
 * tagged by SerializedName with a snake_case key string. Nested AutoSpeedData groups the
 * auto-speed fields, and speedList holds MogosSpeedItemBean items.
 */
package com.zenrelor.profile.bean

import com.google.gson.annotations.SerializedName

/**
 * Nullable properties default to null, so a caller may omit them, while every non-null one must be
 * given. The flag-like fields isCancel, isReceipt and isRepeat and all the time and date fields
 * are plain Int. The generated equals, hashCode and copy cover all constructor properties.
 */
data class Mogos2OrderDetailBean(
    @SerializedName("add_time") val addTime: Int,
    @SerializedName("auto_speed_data") val autoSpeedData: AutoSpeedData? = null,
    @SerializedName("cancel_time") val cancelTime: Int? = null,
    @SerializedName("capacity") val capacity: Int,
    @SerializedName("expire_time") val expireTime: Int,
    @SerializedName("flow_type") val flowType: String,
    @SerializedName("gift_list") val giftList: List<String>? = null,
    @SerializedName("goods_id") val goodsId: Int,
    @SerializedName("goods_logo") val goodsLogo: String,
    @SerializedName("goods_name") val goodsName: String,
    @SerializedName("goods_small_logo") val goodsSmallLogo: String,
    @SerializedName("goods_type") val goodsType: Int,
    @SerializedName("group_id") val groupId: Int,
    @SerializedName("group_type") val groupType: Int,
    @SerializedName("is_cancel") val isCancel: Int,
    @SerializedName("is_receipt") val isReceipt: Int,
    @SerializedName("is_repeat") val isRepeat: Int,
    @SerializedName("order_day") val orderDay: Int,
    @SerializedName("order_end_date") val orderEndDate: Int,
    @SerializedName("order_sn") val orderSn: String,
    @SerializedName("order_start_date") val orderStartDate: Int,
    @SerializedName("order_status") val orderStatus: Int,
    @SerializedName("pay_ipoint") val payIpoint: Int? = null,
    @SerializedName("payment_method") val paymentMethod: String? = null,
    @SerializedName("speed_list") val speedList: List<MogosSpeedItemBean>? = null
) {
    // All three fields are required and non-null; its capacity is separate from the outer order's
    // capacity.
    data class AutoSpeedData(
        @SerializedName("auto_speed_sn") val autoSpeedSn: String,
        @SerializedName("auto_speed_status") val autoSpeedStatus: Int,
        @SerializedName("capacity") val capacity: Int
    )
}
