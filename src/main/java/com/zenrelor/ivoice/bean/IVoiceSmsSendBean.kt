/*
 * Carries one SMS send result, each property tagged with its snake_case key.
 */
package com.zenrelor.ivoice.bean

import json.JsonFieldName

/**
 * errCode is nullable and defaults to 0 when it is omitted.
 */
data class IVoiceSmsSendBean(
    @JsonFieldName("sms_id") val smsId: String,
    @JsonFieldName("sms_to_number") val smsToNumber: String,
    @JsonFieldName("msg") val msg: String,
    @JsonFieldName("deduct_ipoint") var deductIPoint: Int,
    @JsonFieldName("ipoint") var iPoint: Int,
    @JsonFieldName("error_code") var errCode: Int? = 0
)
