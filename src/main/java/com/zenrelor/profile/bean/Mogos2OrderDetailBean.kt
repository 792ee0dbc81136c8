/*
 * Holds one order's details as an immutable Kotlin data class, with each constructor property
 * tagged by u6e6u6d6u6ec_2 with a snake_case key string. Nested AutoSpeedData groups the
 * auto-speed fields, and speedList holds MogosSpeedItemBean items.
 */
package com.zenrelor.profile.bean

import u6e6u6dcu6e1.u6e6u6d6u6ec_2

/**
 * Nullable properties default to null, so a caller may omit them, while every non-null one must be
 * given. The flag-like fields isCancel, isReceipt and isRepeat and all the time and date fields
 * are plain Int. The generated equals, hashCode and copy cover all constructor properties.
 */
data class Mogos2OrderDetailBean(
    @u6e6u6d6u6ec_2("add_time") val addTime: Int,
    @u6e6u6d6u6ec_2("auto_speed_data") val autoSpeedData: AutoSpeedData? = null,
    @u6e6u6d6u6ec_2("cancel_time") val cancelTime: Int? = null,
    @u6e6u6d6u6ec_2("capacity") val capacity: Int,
    @u6e6u6d6u6ec_2("expire_time") val expireTime: Int,
    @u6e6u6d6u6ec_2("flow_type") val flowType: String,
    @u6e6u6d6u6ec_2("gift_list") val giftList: List<String>? = null,
    @u6e6u6d6u6ec_2("goods_id") val goodsId: Int,
    @u6e6u6d6u6ec_2("goods_logo") val goodsLogo: String,
    @u6e6u6d6u6ec_2("goods_name") val goodsName: String,
    @u6e6u6d6u6ec_2("goods_small_logo") val goodsSmallLogo: String,
    @u6e6u6d6u6ec_2("goods_type") val goodsType: Int,
    @u6e6u6d6u6ec_2("group_id") val groupId: Int,
    @u6e6u6d6u6ec_2("group_type") val groupType: Int,
    @u6e6u6d6u6ec_2("is_cancel") val isCancel: Int,
    @u6e6u6d6u6ec_2("is_receipt") val isReceipt: Int,
    @u6e6u6d6u6ec_2("is_repeat") val isRepeat: Int,
    @u6e6u6d6u6ec_2("order_day") val orderDay: Int,
    @u6e6u6d6u6ec_2("order_end_date") val orderEndDate: Int,
    @u6e6u6d6u6ec_2("order_sn") val orderSn: String,
    @u6e6u6d6u6ec_2("order_start_date") val orderStartDate: Int,
    @u6e6u6d6u6ec_2("order_status") val orderStatus: Int,
    @u6e6u6d6u6ec_2("pay_ipoint") val payIpoint: Int? = null,
    @u6e6u6d6u6ec_2("payment_method") val paymentMethod: String? = null,
    @u6e6u6d6u6ec_2("speed_list") val speedList: List<MogosSpeedItemBean>? = null
) {
    // All three fields are required and non-null; its capacity is separate from the outer order's
    // capacity.
    data class AutoSpeedData(
        @u6e6u6d6u6ec_2("auto_speed_sn") val autoSpeedSn: String,
        @u6e6u6d6u6ec_2("auto_speed_status") val autoSpeedStatus: Int,
        @u6e6u6d6u6ec_2("capacity") val capacity: Int
    )
}
