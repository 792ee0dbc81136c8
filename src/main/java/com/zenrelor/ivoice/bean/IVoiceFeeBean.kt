/*
 * Describes one country or area's rates as read from JSON, pairing each price with its display
 * text.
 */
package com.zenrelor.ivoice.bean

import com.google.gson.annotations.SerializedName

data class IVoiceFeeBean(
        @SerializedName("answer_price") val answerPrice: String?,
        @SerializedName("answer_price_text") val answerPriceText: String?,
        @SerializedName("area_name") val areaName: String,
        @SerializedName("country_iso") val countryIso: String,
        @SerializedName("country_logo") val countryLogo: String,
        @SerializedName("dial_price") val dialPrice: Int,
        @SerializedName("dial_price_text") val dialPriceText: String,
        @SerializedName("sms_price") val smsPrice: String?,
        @SerializedName("sms_price_text") val smsPriceText: String?
        )
