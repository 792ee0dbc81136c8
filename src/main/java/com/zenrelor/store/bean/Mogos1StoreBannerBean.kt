/*
 * Plain data holder for one store banner, pairing its ad link and slogan with the package's price,
 * volume, days and type.
 */
package com.zenrelor.store.bean

data class Mogos1StoreBannerBean (
    val banner_link:String,//广告url
    val flow_volume:String,//流量数值
    val goods_group:Int,//产品组
    val goods_id:Int,//产品id
    val goods_volume:String,//规格名称
    val price:String,//价格
    val slogan:String,//广告语
    val day:Int,//流量天数
    val tips:String,//标签
    val goods_type:Int,//产品类型
    val goods_name:String//套餐名称
)
