/*
 * Holds one deduction record whose fields are all nullable, so any may be absent.
 */
package com.zenrelor.device.bean

data class AutoBuyDeductionBean(
    var add_time: Int?,
    var deduction_id: Int?,
    var deduction_status: Int?,
    var package_name: String?,
    var points: Int?,
)
