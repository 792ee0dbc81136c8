/*
 * Reports the outcome of a call from JSON, where the duration and the deducted ipoint are numeric
 * but the remaining ipoint and surplus duration stay nullable Strings.
 */
package com.zenrelor.ivoice.bean

import com.google.gson.annotations.SerializedName

data class IVoiceCallResultBean (

    @SerializedName(value = "call_duration")
    var callDuration: Int,

    @SerializedName(value = "deduct_ipoint")
    var deductIpoint: Double,

    @SerializedName(value = "ipoint")
    var ipoint: String?,

    @SerializedName(value = "surplus_duration")
    var surplusDuration: String?
)
