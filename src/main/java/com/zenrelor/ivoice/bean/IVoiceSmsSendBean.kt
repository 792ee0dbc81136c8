/*
 * Carries one SMS send result, each property tagged with its snake_case key.
 */
package com.zenrelor.ivoice.bean

import com.google.gson.annotations.SerializedName

/**
 * errCode is nullable and defaults to 0 when it is omitted.
 */
data class IVoiceSmsSendBean(
    @SerializedName("sms_id") val smsId: String,
    @SerializedName("sms_to_number") val smsToNumber: String,
    @SerializedName("msg") val msg: String,
    @SerializedName("deduct_ipoint") var deductIPoint: Int,
    @SerializedName("ipoint") var iPoint: Int,
    @SerializedName("error_code") var errCode: Int? = 0
)
