/*
 * Describes one call-history entry decoded from JSON, with the parties, the label and its colour,
 * the call ISO code and the duration.
 */
package com.zenrelor.ivoice.bean

import com.google.gson.annotations.SerializedName

/**
 * The status, type and is_virtual values stay plain Ints with no meaning attached here, and
 * add_time is stored as Int.
 */
data class IVoiceCallHistoryBean (

    @SerializedName(value = "add_time")
    var addTime: Int,

    @SerializedName(value = "call_from")
    var callFrom: String?,

    @SerializedName(value = "call_status")
    var callStatus: Int,

    @SerializedName(value = "call_to")
    var callTo: String?,

    @SerializedName(value = "is_virtual")
    var isVirtual: Int,

    @SerializedName(value = "label")
    var label: String?,

    @SerializedName(value = "label_color")
    var labelColor: String?,

    @SerializedName(value = "type")
    var type: Int,

    @SerializedName(value = "call_iso")
    var call_iso: String?,


    @SerializedName(value = "call_duration")
    var call_duration: Int

)
