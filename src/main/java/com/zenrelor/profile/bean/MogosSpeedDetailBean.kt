/*
 * Holds a speed order's detail, with the order it belongs to nested as PackageOrder. Each property
 * maps to a snake_case JSON key through a JsonFieldName annotation on its backing field. The outer
 * class and PackageOrder each have their own sub_method key.
 */
package com.zenrelor.profile.bean

import json.JsonFieldName

/**
 * Unlike in the nested class, every property here is a non-null val with no default. actualAmount
 * is kept as a String, while the other numeric values are Int.
 */
data class MogosSpeedDetailBean(
    @field:JsonFieldName("capacity")
    val capacity: Int,
    @field:JsonFieldName("end_date")
    val endDate: Int,
    @field:JsonFieldName("goods_logo_link")
    val goodsLogoLink: String,
    @field:JsonFieldName("ipoint")
    val ipoint: Int,
    @field:JsonFieldName("is_receipt")
    val isReceipt: Int,
    @field:JsonFieldName("low_speed")
    val lowSpeed: Int,
    @field:JsonFieldName("mark_logo_link")
    val markLogoLink: String,
    @field:JsonFieldName("order_status")
    val orderStatus: Int,
    @field:JsonFieldName("package_order")
    val packageOrder: PackageOrder,
    @field:JsonFieldName("pay_method")
    val payMethod: String,
    @field:JsonFieldName("speed_name")
    val speedName: String,
    @field:JsonFieldName("speed_order_sn")
    val speedOrderSn: String,
    @field:JsonFieldName("speed_order_time")
    val speedOrderTime: Int,
    @field:JsonFieldName("actual_amount")
    val actualAmount: String,
    @field:JsonFieldName("sub_method")
    val subMethod: Int
) {
    /**
     * subMethod is the only mutable, nullable property. Its default of 1 applies only when the
     * Kotlin constructor is called without it, so null must still be handled.
     */
    data class PackageOrder(
        @field:JsonFieldName("goods_name")
        val goodsName: String,
        @field:JsonFieldName("goods_tips")
        val goodsTips: String,
        @field:JsonFieldName("order_sn")
        val orderSn: String,
        @field:JsonFieldName("sub_method")
        var subMethod: Int? = 1
    )
}
