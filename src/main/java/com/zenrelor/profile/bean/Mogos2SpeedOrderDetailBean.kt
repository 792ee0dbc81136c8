/*
 * Holds one speed order's detail as read from JSON, binding each property to a snake_case key
 * through SerializedName, with the linked package order nested as PackageOrder.
 */
package com.zenrelor.profile.bean

import com.google.gson.annotations.SerializedName

/**
 * Only payIpoint and paymentMethod are nullable, so callers must handle them being null; the dates
 * and times are plain Int values.
 */
data class Mogos2SpeedOrderDetailBean(
    @SerializedName("area_name")
    val areaName: String,

    @SerializedName("capacity")
    val capacity: Int,

    @SerializedName("end_date")
    val endDate: Int,

    @SerializedName("goods_logo")
    val goodsLogo: String,

    @SerializedName("goods_small_logo")
    val goodsSmallLogo: String,

    @SerializedName("is_receipt")
    val isReceipt: Int,

    @SerializedName("order_status")
    val orderStatus: Int,

    @SerializedName("package_order")
    val packageOrder: PackageOrder,

    @SerializedName("pay_ipoint")
    val payIpoint: Int? = null,

    @SerializedName("payment_method")
    val paymentMethod: String? = null,

    @SerializedName("speed_name")
    val speedName: String,

    @SerializedName("speed_order_sn")
    val speedOrderSn: String,

    @SerializedName("speed_order_time")
    val speedOrderTime: Int,

    @SerializedName("start_date")
    val startDate: Int
) {
    /**
     * subMethod is the only mutable field and can change after construction; when Kotlin code
     * builds the object without it, it takes 1.
     */
    data class PackageOrder(
        @SerializedName("goods_name")
        val goodsName: String,

        @SerializedName("goods_tips")
        val goodsTips: String,

        @SerializedName("order_sn")
        val orderSn: String,

        @SerializedName("sub_method")
        var subMethod: Int? = 1
    )
}
