/*
 * Holds one recommended goods item; every field is nullable and has a default (empty list, zero or
 * empty string), so the bean can be built without arguments.
 */
package com.zenrelor.device.bean

data class HotRecommendBean(
    var countries: List<Country>? = listOf(),
    var goods_group: Int? = 0,
    var goods_id: Int? = 0,
    var goods_name: String? = "",
    var goods_type: Int? = 0,
    var mark_small_logo: String? = "",
    var price: String? = "",
    var unit: String? = "",
    var shelves_id: String? = "",
) {
    data class Country(
        var country_name: String? = ""
    )
}
