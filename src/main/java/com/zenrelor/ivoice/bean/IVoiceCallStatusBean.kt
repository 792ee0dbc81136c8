/*
 * Holds a call's status, type and end time, each read from its JSON key and nullable.
 */
package com.zenrelor.ivoice.bean

import serialization.JsonFieldName

data class IVoiceCallStatusBean(
        @JsonFieldName("call_status") var callStatus: String?,
        @JsonFieldName("type") var callType: String?,
        @JsonFieldName("end_time") var endTime: String?
)
