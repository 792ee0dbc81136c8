/*
 * Holds one automatic order record, and every field except device_type and order_status may be
 * null.
 */
package com.zenrelor.device.bean

import com.google.gson.annotations.SerializedName

/**
 * When a constructor call omits device_type it defaults to 0, but order_status must always be
 * supplied.
 */
data class AutoBuyHistoryBean(
    @field:SerializedName(value = "automatic_order_id", alternate = ["auto_order_id"])
    var automatic_order_id: Int?,
    var service_name: String?,
    var start_time: Int?,
    var end_time: Int?,
    var device_type: Int = 0,
    var service_id: String?,
    var order_status: Int
)
