/*
 * Carries a card id and a nested Data of three identifier strings, all mapped through
 * SerializedName and defaulting to empty values.
 */
package com.zenrelor.common.bean

import com.google.gson.annotations.SerializedName

data class PushUpdateCardEvent(
    @SerializedName("card_id")
    var cardId: String? = "",
    @SerializedName("data")
    var `data`: Data? = Data()
) {
    data class Data(
        @SerializedName("imei")
        var imei: String? = "",
        @SerializedName("iccid")
        var iccid: String? = "",
        @SerializedName("mobile")
        var mobile: String? = "",
    )
}
