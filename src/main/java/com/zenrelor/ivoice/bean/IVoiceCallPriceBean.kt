/*
 * Holds one price entry for a country and area code, decoded from JSON.
 */
package com.zenrelor.ivoice.bean

import serialization.JsonFieldName

/**
 * The prices and the id are nullable Strings as received, so any arithmetic must parse them first.
 */
data class IVoiceCallPriceBean (
    @JsonFieldName(value = "answer_price")
    var answerPrice: String?,

    @JsonFieldName(value = "area_code")
    var areaCode: String?,

    @JsonFieldName(value = "call_price")
    var callPrice: String?,

    @JsonFieldName(value = "country_iso")
    var countryIso: String?,

    @JsonFieldName(value = "country_name")
    var countryName: String?,

    @JsonFieldName(value = "id")
    var id: String?
)
