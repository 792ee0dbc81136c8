/*
 * Holds a nullable list of coupons, each a Coupon with display, timing and status fields plus a
 * nested CouponBean.AlgorithmValue.
 */
package com.zenrelor.store.bean

import com.zenrelor.common.bean.CouponBean

/**
 * The list defaults to null, so callers must tell a missing list apart from an empty one.
 */
data class PurchaseCouponApiBean(
    var coupon: ArrayList<Coupon>? = null
) {
    /**
     * Only currency lacks a default, so it must always be passed; each Coupon gets its own fresh
     * AlgorithmValue by default.
     */
    data class Coupon(
        var algorithm_value: CouponBean.AlgorithmValue? = CouponBean.AlgorithmValue(),
        /**
         * 优惠券货币
         */
        val currency: String,
        /** 生效状态 */
        var availability: Int? = 0,
        /** 背景颜色 */
        var backgroundColor: String? = "",
        /** 背景图片 */
        var backgroundImg: String? = "",
        /** 计算后金额 */
        var calculated_amount: Int? = 0,
        /** 优惠券码 */
        var coupon_code: String? = "",
        /** 优惠券编号 */
        var coupon_id: Int? = 0,
        /** 过期时间 */
        var expired_time: Int? = 0,
        /** 释义 */
        var explain: String? = "",
        /** 优惠券名称 */
        var name: String? = "",
        /** 优惠券类型 */
        var offer_mode: Int? = 0,
        /** 优惠券使用类型 */
        var offer_type: Int? = 0,
        /** 领取编号 */
        var receive_id: Int? = 0,
        /** 开始时间 */
        var start_time: Int? = 0,
        /** 优惠券状态 */
        var status: Int? = 0
    )
}
