/*
 * Describes one call-history entry decoded from JSON, with the parties, the label and its colour,
 * the call ISO code and the duration.
 */
package com.zenrelor.ivoice.bean

import serialization.JsonFieldName

/**
 * The status, type and is_virtual values stay plain Ints with no meaning attached here, and
 * add_time is stored as Int.
 */
data class IVoiceCallHistoryBean (

    @JsonFieldName(value = "add_time")
    var addTime: Int,

    @JsonFieldName(value = "call_from")
    var callFrom: String?,

    @JsonFieldName(value = "call_status")
    var callStatus: Int,

    @JsonFieldName(value = "call_to")
    var callTo: String?,

    @JsonFieldName(value = "is_virtual")
    var isVirtual: Int,

    @JsonFieldName(value = "label")
    var label: String?,

    @JsonFieldName(value = "label_color")
    var labelColor: String?,

    @JsonFieldName(value = "type")
    var type: Int,

    @JsonFieldName(value = "call_iso")
    var call_iso: String?,


    @JsonFieldName(value = "call_duration")
    var call_duration: Int

)
