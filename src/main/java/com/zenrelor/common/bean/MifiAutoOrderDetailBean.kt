/*
 * Nullable data holder for one auto-order's ids, status, service name, time range and tariff URL.
 */
package com.zenrelor.common.bean

data class MifiAutoOrderDetailBean(
    var auto_order_id: Int? = 0,
    var device_type: Int? = 0,
    var end_time: Int? = 0,
    var order_status: Int? = 0,
    var service_id: Int? = 0,
    var service_name: String? = "",
    var start_time: Int? = 0,
    var tariff_url: String? = ""
)
