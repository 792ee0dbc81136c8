/*
 * Holds one card's status, identity and display fields, with optional order, high-speed and
 * subscription data that default to null, so a card can be built without them.
 */
package com.zenrelor.mogo.bean

import com.zenrelor.common.bean.MogosPackageBean

data class CardMogosDataBean(
    var status: Int,
    var iccid: String,
    var face_small_img: String,
    var is_affiliated: Int,
    var name: String,
    var order: Order? = null,
    var high_speed: HighSpeed? = null,
    var subscription_plan: MogosPackageBean.AutoPackage? = null,
    var recycled_time: Int? = null
) {
    /**
     * Being an inner class, an Order can only be created through an existing card instance, as in
     * card.Order(...).
     */
    inner class Order(
        var goods_logo_link: String,
        var goods_name: String,

        var mark_logo_link: String,
        var order_day: Int,

        var order_end_date: Int,
        var order_sn: String,

        var order_start_date: Int,
        var order_time: Int,

        var remaining_day: Int,
        var vice_name: String,

        var volume: String,
        var volume_type: Int
    )

    /**
     * Also inner, so each instance is tied to its owning card.
     */
    inner class HighSpeed(
        var high_speed: Int,
        var speed_status: Int,
        var support_low_speed: Int,
        var total_high_speed: Int
    )
}
