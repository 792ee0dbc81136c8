/*
 * Models a usage summary read from JSON, with each property bound to a key by SerializedName and
 * defaulting to null when absent. Three nested types each pair an initial amount with a remaining
 * one.
 */
package com.zenrelor.device.bean

import com.google.gson.annotations.SerializedName

data class IGlobalUsingBean(
        val isEmpty: Boolean = false,
        @SerializedName("data")
        val data: Data? = null,
        @SerializedName("call_minutes")
        val callMinutes: Int? = null,
        @SerializedName("call-out")
        val callOut: CallOut? = null,
        @SerializedName("flow")
        val flow: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("remaining_days")
        val remainingDays: Int? = null,
        @SerializedName("sms_num")
        val smsNum: Int? = null,
        @SerializedName("sms-out")
        val smsOut: SmsOut? = null
) {
    /**
     * The nested initial and remaining values are non-null Ints, unlike the nullable top-level
     * fields, and the hyphenated keys map to SmsOut and CallOut.
     */
    data class Data(
            @SerializedName("initial")
            val initial: Int,
            @SerializedName("remaining")
            val remaining: Int
    )

    data class SmsOut(
            @SerializedName("initial")
            val initial: Int,
            @SerializedName("remaining")
            val remaining: Int
    )

    data class CallOut(
            @SerializedName("initial")
            val initial: Int,
            @SerializedName("remaining")
            val remaining: Int
    )
}
