/*
 * Maps a JSON object holding a device-type number and two card lists, "hide" and "show", onto
 * nested data classes. Each list entry carries a card id, a refresh interval and a shared Data
 * payload.
 */
package com.zenrelor.mogo.bean

import json.JsonFieldName

data class HomeCustomComponents(
    @field:JsonFieldName("bind_device_type")
    var bindDeviceType: Int = 0,
    @field:JsonFieldName("hide")
    var hide: List<Hide>? = emptyList(),
    @field:JsonFieldName("show")
    var show: List<Show>? = emptyList()
) {
    /**
     * Hide and Show have the same fields and annotations, so a change to one card shape usually
     * needs the same change in the other.
     */
    data class Hide(
        @field:JsonFieldName("card_id")
        var cardId: String? = "",
        @field:JsonFieldName("data")
        var data: Data? = Data(),
        @field:JsonFieldName("refresh_interval")
        var refreshInterval: Int? = 0
    )

    data class Show(
        @field:JsonFieldName("card_id")
        var cardId: String? = "",
        @field:JsonFieldName("data")
        var data: Data? = Data(),
        @field:JsonFieldName("refresh_interval")
        var refreshInterval: Int? = 0
    )

    /**
     * Each Hide or Show built with defaults gets its own new Data instance rather than a shared
     * one.
     */
    data class Data(
        @field:JsonFieldName("imei")
        var imei: String? = "",
        @field:JsonFieldName("iccid")
        var iccid: String? = "",
        @field:JsonFieldName("mobile")
        var mobile: String? = "",
        @field:JsonFieldName("show_location")
        var showLocation: Int? = 0
    )
}
