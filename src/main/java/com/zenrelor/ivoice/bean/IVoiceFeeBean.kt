/*
 * Describes one country or area's rates as read from JSON, pairing each price with its display
 * text.
 */
package com.zenrelor.ivoice.bean

import serialization.JsonFieldName

data class IVoiceFeeBean(
        @JsonFieldName("answer_price") val answerPrice: String?,
        @JsonFieldName("answer_price_text") val answerPriceText: String?,
        @JsonFieldName("area_name") val areaName: String,
        @JsonFieldName("country_iso") val countryIso: String,
        @JsonFieldName("country_logo") val countryLogo: String,
        @JsonFieldName("dial_price") val dialPrice: Int,
        @JsonFieldName("dial_price_text") val dialPriceText: String,
        @JsonFieldName("sms_price") val smsPrice: String?,
        @JsonFieldName("sms_price_text") val smsPriceText: String?
        )
