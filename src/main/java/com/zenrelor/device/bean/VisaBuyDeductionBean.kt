/*
 * Plain holder of an id, a settlement time and a volume, all defaulting to zero.
 */
package com.zenrelor.device.bean

data class VisaBuyDeductionBean(
    var id: Int? = 0,
    var settlement_time: Int? = 0,
    var volume: Int? = 0
)
