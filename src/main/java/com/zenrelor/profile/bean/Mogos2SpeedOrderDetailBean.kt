/*
 * Holds one speed order's detail as read from JSON, binding each property to a snake_case key
 * through JsonFieldName, with the linked package order nested as PackageOrder.
 */
package com.zenrelor.profile.bean

import json.JsonFieldName

/**
 * Only payIpoint and paymentMethod are nullable, so callers must handle them being null; the dates
 * and times are plain Int values.
 */
data class Mogos2SpeedOrderDetailBean(
    @JsonFieldName("area_name")
    val areaName: String,

    @JsonFieldName("capacity")
    val capacity: Int,

    @JsonFieldName("end_date")
    val endDate: Int,

    @JsonFieldName("goods_logo")
    val goodsLogo: String,

    @JsonFieldName("goods_small_logo")
    val goodsSmallLogo: String,

    @JsonFieldName("is_receipt")
    val isReceipt: Int,

    @JsonFieldName("order_status")
    val orderStatus: Int,

    @JsonFieldName("package_order")
    val packageOrder: PackageOrder,

    @JsonFieldName("pay_ipoint")
    val payIpoint: Int? = null,

    @JsonFieldName("payment_method")
    val paymentMethod: String? = null,

    @JsonFieldName("speed_name")
    val speedName: String,

    @JsonFieldName("speed_order_sn")
    val speedOrderSn: String,

    @JsonFieldName("speed_order_time")
    val speedOrderTime: Int,

    @JsonFieldName("start_date")
    val startDate: Int
) {
    /**
     * subMethod is the only mutable field and can change after construction; when Kotlin code
     * builds the object without it, it takes 1.
     */
    data class PackageOrder(
        @JsonFieldName("goods_name")
        val goodsName: String,

        @JsonFieldName("goods_tips")
        val goodsTips: String,

        @JsonFieldName("order_sn")
        val orderSn: String,

        @JsonFieldName("sub_method")
        var subMethod: Int? = 1
    )
}
