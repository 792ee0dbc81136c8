package com.zenrelor.store.bean

/**
 * iGlobalCard 多重套餐信息
 * promotion_package: 推广套餐
 * additional_package: 附加套餐
 */
data class IGlobalPackageListResponseBean(
    val promotion_package: List<IGlobalPackageBean>,
    val additional_package: List<IGlobalPackageBean>
)
