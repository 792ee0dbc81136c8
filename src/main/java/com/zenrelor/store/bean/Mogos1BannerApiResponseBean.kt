package com.zenrelor.store.bean

/**
 * Mogos v1 轮播图响应
 */
data class Mogos1BannerApiResponseBean(
    val goods_banner: List<Mogos1StoreBannerBean>?,
    val usd_banner: List<Mogos1StoreAdBean>?
)
