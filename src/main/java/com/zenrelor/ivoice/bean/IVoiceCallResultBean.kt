/*
 * Reports the outcome of a call from JSON, where the duration and the deducted ipoint are numeric
 * but the remaining ipoint and surplus duration stay nullable Strings.
 */
package com.zenrelor.ivoice.bean

import serialization.JsonFieldName

data class IVoiceCallResultBean (

    @JsonFieldName(value = "call_duration")
    var callDuration: Int,

    @JsonFieldName(value = "deduct_ipoint")
    var deductIpoint: Double,

    @JsonFieldName(value = "ipoint")
    var ipoint: String?,

    @JsonFieldName(value = "surplus_duration")
    var surplusDuration: String?
)
