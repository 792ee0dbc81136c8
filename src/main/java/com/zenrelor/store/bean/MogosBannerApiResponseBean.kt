package com.zenrelor.store.bean

/**
 *MOGOS2
 *banner 数据实体类
 */
data class MogosBannerApiResponseBean(
    val goods_banner: List<MogosStoreBannerBean>?,
    val usd_banner: List<MogosStoreAdBean>?
)
