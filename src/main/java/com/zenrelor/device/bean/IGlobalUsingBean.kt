/*
 * Models a usage summary read from JSON, with each property bound to a key by JsonFieldName and
 * defaulting to null when absent. Three nested types each pair an initial amount with a remaining
 * one.
 */
package com.zenrelor.device.bean

import json.JsonFieldName

data class IGlobalUsingBean(
        val isEmpty: Boolean = false,
        @JsonFieldName("data")
        val data: Data? = null,
        @JsonFieldName("call_minutes")
        val callMinutes: Int? = null,
        @JsonFieldName("call-out")
        val callOut: CallOut? = null,
        @JsonFieldName("flow")
        val flow: String? = null,
        @JsonFieldName("name")
        val name: String? = null,
        @JsonFieldName("remaining_days")
        val remainingDays: Int? = null,
        @JsonFieldName("sms_num")
        val smsNum: Int? = null,
        @JsonFieldName("sms-out")
        val smsOut: SmsOut? = null
) {
    /**
     * The nested initial and remaining values are non-null Ints, unlike the nullable top-level
     * fields, and the hyphenated keys map to SmsOut and CallOut.
     */
    data class Data(
            @JsonFieldName("initial")
            val initial: Int,
            @JsonFieldName("remaining")
            val remaining: Int
    )

    data class SmsOut(
            @JsonFieldName("initial")
            val initial: Int,
            @JsonFieldName("remaining")
            val remaining: Int
    )

    data class CallOut(
            @JsonFieldName("initial")
            val initial: Int,
            @JsonFieldName("remaining")
            val remaining: Int
    )
}
