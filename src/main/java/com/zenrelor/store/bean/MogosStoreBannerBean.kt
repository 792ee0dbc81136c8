/*
 * Holds one store banner entry: its link, goods ids, group, type, volumes, price, text and day
 * count, all required and non-null.
 */
package com.zenrelor.store.bean

data class MogosStoreBannerBean(
    val banner_link: String,
    val flow_volume: String,
    val goods_group: Int,
    val goods_id: Int,
    val goods_volume: String,
    val price: String,
    val slogan: String,
    val day: Int,
    val tips: String,
    val goods_type: Int,
    val goods_name: String
)
