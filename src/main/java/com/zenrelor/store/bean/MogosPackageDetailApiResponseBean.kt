/*
 * Holds a parsed detail response: goods in four nullable lists, with flags and a collect id
 * defaulting to zero.
 */
package com.zenrelor.store.bean

data class MogosPackageDetailApiResponseBean(
    val goods_list: GoodsList,
    var is_tutorial: Int = 0,
    var is_collection: Int = 0,
    var collect_id: Long = 0
) {
    data class GoodsList(
        val big_volume: List<MogosPackageDetailBean>?,
        val day_volume: List<MogosPackageDetailBean>?,
        val optional_day: List<MogosPackageDetailBean>?,
        val offer_goods: List<MogosPackageDetailBean>?
    )
}
