/*
 * Holds one goods banner entry; every field is nullable with empty defaults.
 */
package com.zenrelor.store.bean

data class  Mogos2StoreBannerBean(
    var goods_id: Int?=0,
    var goods_logo: String?="",
    var goods_name_format: String?="",
    var group_id: Int?=0,
    var tips: String?="",
    var slogan:String?="",
)
