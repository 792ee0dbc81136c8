/*
 * Describes one store goods entry; every field is a non-null val without a default, so each must
 * be supplied.
 */
package com.zenrelor.store.bean

data class IVoiceStoreGoodsBean(
    val goods_code: String,//商品编号
    val goods_id: Int,//商品id
    val goods_label: String,
    val goods_name: String,//套餐名
    val goods_type: Int,//套餐类型
    val goods_type_text: String,
    val iso_code: String,//国家编码
    val price_label: String,
    val small_picture: String,
)
