/*
 * Holds a device's status and IMEI, with an optional order and optional high-speed figures, both
 * defined as nested types.
 */
package com.zenrelor.mogo.bean

/**
 * The generated equals compares order and high_speed by reference because neither nested class is
 * a data class. Both default to null.
 */
data class CardMogos1DataBean(
        var status: Int,
        var imei: String,
        var order: Order? = null,
        var high_speed: HighSpeed? = null
) {


    /**
     * This is an inner class, so building one needs an outer bean, as in bean.Order(...).
     */
    inner class Order(
        var goods_logo_link: String,
        var goods_name: String,
        var mark_logo_link: String,
        var order_day: Int,
        var order_end_date: Int,
        var order_sn:String,
        var order_start_date: Int,
        var order_time: Int,
        var remaining_day: Int,
        var vice_name:String,
        var volume: String,
        var volume_type:Int
    )

    /**
     * Also inner; its high_speed field has the same name as the outer property but is an Int here.
     */
    inner class HighSpeed(
        var high_speed: Int,
        var speed_status: Int,
        var support_low_speed: Int,
        var total_high_speed: Int
    )
}
