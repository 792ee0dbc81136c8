/*
 * Carries pricing and duration data for a call, read from JSON, with an optional nested IVoiceVos
 * object.
 */
package com.zenrelor.ivoice.bean

import com.google.gson.annotations.SerializedName

data class IVoiceCallingInfoBean(
        @SerializedName("call_duration") var callDuration: Int,
        @SerializedName("call_to_country_logo") var callToCountryLogo: String?,
        @SerializedName("call_to_iso") var callToIso: String?,
        @SerializedName("free_call_minutes") var freeCallMinutes: Int,
        @SerializedName("pay_points") var payPoints: Int,
        @SerializedName("price") var price: Int,
        @SerializedName("vos") var vos: IVoiceVos?,
        @SerializedName("ip") var ip: String,
        @SerializedName("limit_call_duration") var limitCallDuration: String?
)
