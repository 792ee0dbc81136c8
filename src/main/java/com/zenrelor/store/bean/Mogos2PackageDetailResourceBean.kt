/*
 * Holds package detail data: nullable grouped goods plus tutorial, collection and flag fields with
 * zero or empty defaults.
 */
package com.zenrelor.store.bean

data class Mogos2PackageDetailResourceBean(
    val goods_list: GoodsList?,
    // 是否有教程 0 无 1 有
    var is_tutorial: Int = 0,
    var is_collection: Int = 0, // 是否已收藏，0-否 1-是
    var collect_id: Long = 0L,
    var national_flag_logo: String = "", // 月卡套餐适用国家国旗
) {
    /**
     * Any of the three goods lists may be null.
     */
    data class GoodsList(
        val big_volume: ArrayList<Mogos2PackageDetailBean>?,
        val optional_day: ArrayList<Mogos2PackageDetailBean>?,
        val offer_goods: ArrayList<Mogos2PackageDetailBean>?
    )
}
