/*
 * Holds one country's speed options with their thresholds, logos and mcc, where every top-level
 * field is a nullable string or list with an empty default.
 */
package com.zenrelor.store.bean

data class Mogos2SpeedListResourceBean(
    var auto_speed_threshold: String? = "",
    var auto_speed_threshold_des: String? = "",
    var country_name: String? = "",
    var flow_type: String? = "",
    var goods_logo: String? = "",
    var goods_small_logo: String? = "",
    var mcc: String? = "",
    var speed_list: List<Speed>? = listOf()
) {
    /**
     * Only price is non-nullable here; select is a mutable flag that defaults to false.
     */
    data class Speed(
        var capacity: Int? = 0,
        var goods_speed_id: Int? = 0,
        var price: String = "",
        var speed_id: Int? = 0,
        var speed_name: String? = "",
        var type: Int? = 0,
        var select:Boolean=false
    )
}
