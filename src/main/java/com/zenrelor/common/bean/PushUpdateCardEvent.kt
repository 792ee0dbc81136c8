/*
 * Carries a card id and a nested Data of three identifier strings, all mapped through
 * JsonFieldName and defaulting to empty values.
 */
package com.zenrelor.common.bean

import json.JsonFieldName

data class PushUpdateCardEvent(
    @JsonFieldName("card_id")
    var cardId: String? = "",
    @JsonFieldName("data")
    var `data`: Data? = Data()
) {
    data class Data(
        @JsonFieldName("imei")
        var imei: String? = "",
        @JsonFieldName("iccid")
        var iccid: String? = "",
        @JsonFieldName("mobile")
        var mobile: String? = "",
    )
}
