/*
 * Holds the outcome of a purchase check: an optional coupon, an optional device record and a point
 * count, all nullable and null by default.
 */
package com.zenrelor.store.bean

import com.zenrelor.common.bean.CouponBean

data class StoreCheckPurchaseResultBean(
    var coupon: CouponBean? = null,
    var device: DeviceBean? = null,
    var pay_points: Int? = null
) {
    /**
     * Only device_number must be supplied; every other device field defaults to zero or null.
     */
    data class DeviceBean(
        val device_number: String,
        var has_sub_sim: Int = 0,
        var mogos_name: String? = null,
        var status: Int? = 0,
        var exp_time: Int? = 0,
    )
}
