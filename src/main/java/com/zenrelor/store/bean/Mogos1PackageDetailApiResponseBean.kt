/*
 * Holds a package detail response: four nullable lists of Mogos1PackageDetailBean under GoodsList,
 * plus tutorial and collection values that default to 0.
 */
package com.zenrelor.store.bean

data class Mogos1PackageDetailApiResponseBean(
    val goods_list: GoodsList,
    var is_tutorial: Int = 0,
    var is_collection: Int = 0,
    var collect_id: Long = 0
) {
    data class GoodsList(
        val big_volume: List<Mogos1PackageDetailBean>?,
        val day_volume: List<Mogos1PackageDetailBean>?,
        val optional_day: List<Mogos1PackageDetailBean>?,
        val offer_goods: List<Mogos1PackageDetailBean>?
    )
}
