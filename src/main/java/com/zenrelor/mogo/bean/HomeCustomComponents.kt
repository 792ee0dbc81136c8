/*
 * Maps a JSON object holding a device-type number and two card lists, "hide" and "show", onto
 * nested data classes. Each list entry carries a card id, a refresh interval and a shared Data
 * payload.
 */
package com.zenrelor.mogo.bean

import com.google.gson.annotations.SerializedName

data class HomeCustomComponents(
    @field:SerializedName("bind_device_type")
    var bindDeviceType: Int = 0,
    @field:SerializedName("hide")
    var hide: List<Hide>? = emptyList(),
    @field:SerializedName("show")
    var show: List<Show>? = emptyList()
) {
    /**
     * Hide and Show have the same fields and annotations, so a change to one card shape usually
     * needs the same change in the other.
     */
    data class Hide(
        @field:SerializedName("card_id")
        var cardId: String? = "",
        @field:SerializedName("data")
        var data: Data? = Data(),
        @field:SerializedName("refresh_interval")
        var refreshInterval: Int? = 0
    )

    data class Show(
        @field:SerializedName("card_id")
        var cardId: String? = "",
        @field:SerializedName("data")
        var data: Data? = Data(),
        @field:SerializedName("refresh_interval")
        var refreshInterval: Int? = 0
    )

    /**
     * Each Hide or Show built with defaults gets its own new Data instance rather than a shared
     * one.
     */
    data class Data(
        @field:SerializedName("imei")
        var imei: String? = "",
        @field:SerializedName("iccid")
        var iccid: String? = "",
        @field:SerializedName("mobile")
        var mobile: String? = "",
        @field:SerializedName("show_location")
        var showLocation: Int? = 0
    )
}
