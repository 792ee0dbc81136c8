package com.zenrelor.store.bean

/**
 * iGlobalCard 充值金额信息
 * amount: 充值金额
 * select: 是否为选择状态
 */
data class IGlobalTopUpAmountBean(
    val amount: Int,
    var select: Boolean = false
)
