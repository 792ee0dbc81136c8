/*
 * Holds one price entry for a country and area code, decoded from JSON.
 */
package com.zenrelor.ivoice.bean

import com.google.gson.annotations.SerializedName

/**
 * The prices and the id are nullable Strings as received, so any arithmetic must parse them first.
 */
data class IVoiceCallPriceBean (
    @SerializedName(value = "answer_price")
    var answerPrice: String?,

    @SerializedName(value = "area_code")
    var areaCode: String?,

    @SerializedName(value = "call_price")
    var callPrice: String?,

    @SerializedName(value = "country_iso")
    var countryIso: String?,

    @SerializedName(value = "country_name")
    var countryName: String?,

    @SerializedName(value = "id")
    var id: String?
)
