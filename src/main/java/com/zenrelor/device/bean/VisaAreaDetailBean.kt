/*
 * Holds a list of per-area volume entries plus an end count volume; area colours default to white.
 */
package com.zenrelor.device.bean

data class VisaAreaDetailBean(
    var end_count_volume: Long? = 0L,
    var area_list: MutableList<AreaBean>
) {
    data class AreaBean(
        var area_id: String? = "",
        var color: String? = "#ffffff",
        var area_name: String? = "",
        var volume: Long? = 0L,
    )
}
