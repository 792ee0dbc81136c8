/*
 * Holds a speed order's detail, with the order it belongs to nested as PackageOrder. Each property
 * maps to a snake_case JSON key through a SerializedName annotation on its backing field. The outer
 * class and PackageOrder each have their own sub_method key.
 */
package com.zenrelor.profile.bean

import com.google.gson.annotations.SerializedName

/**
 * Unlike in the nested class, every property here is a non-null val with no default. actualAmount
 * is kept as a String, while the other numeric values are Int.
 */
data class MogosSpeedDetailBean(
    @field:SerializedName("capacity")
    val capacity: Int,
    @field:SerializedName("end_date")
    val endDate: Int,
    @field:SerializedName("goods_logo_link")
    val goodsLogoLink: String,
    @field:SerializedName("ipoint")
    val ipoint: Int,
    @field:SerializedName("is_receipt")
    val isReceipt: Int,
    @field:SerializedName("low_speed")
    val lowSpeed: Int,
    @field:SerializedName("mark_logo_link")
    val markLogoLink: String,
    @field:SerializedName("order_status")
    val orderStatus: Int,
    @field:SerializedName("package_order")
    val packageOrder: PackageOrder,
    @field:SerializedName("pay_method")
    val payMethod: String,
    @field:SerializedName("speed_name")
    val speedName: String,
    @field:SerializedName("speed_order_sn")
    val speedOrderSn: String,
    @field:SerializedName("speed_order_time")
    val speedOrderTime: Int,
    @field:SerializedName("actual_amount")
    val actualAmount: String,
    @field:SerializedName("sub_method")
    val subMethod: Int
) {
    /**
     * subMethod is the only mutable, nullable property. Its default of 1 applies only when the
     * Kotlin constructor is called without it, so null must still be handled.
     */
    data class PackageOrder(
        @field:SerializedName("goods_name")
        val goodsName: String,
        @field:SerializedName("goods_tips")
        val goodsTips: String,
        @field:SerializedName("order_sn")
        val orderSn: String,
        @field:SerializedName("sub_method")
        var subMethod: Int? = 1
    )
}
