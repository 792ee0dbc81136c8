/*
 * Carries pricing and duration data for a call, read from JSON, with an optional nested IVoiceVos
 * object.
 */
package com.zenrelor.ivoice.bean

import serialization.JsonFieldName

data class IVoiceCallingInfoBean(
        @JsonFieldName("call_duration") var callDuration: Int,
        @JsonFieldName("call_to_country_logo") var callToCountryLogo: String?,
        @JsonFieldName("call_to_iso") var callToIso: String?,
        @JsonFieldName("free_call_minutes") var freeCallMinutes: Int,
        @JsonFieldName("pay_points") var payPoints: Int,
        @JsonFieldName("price") var price: Int,
        @JsonFieldName("vos") var vos: IVoiceVos?,
        @JsonFieldName("ip") var ip: String,
        @JsonFieldName("limit_call_duration") var limitCallDuration: String?
)
