package com.zenrelor.common.bean

/**
 * h5缓存资源列表
 */
data class H5CacheResourceBean(
    /**
     * 常驻缓存列表
     */
    var always_cache: List<String>? = emptyList(),
    /**
     * 按需缓存列表
     */
    var demand_cache: List<String>? = emptyList()
)
