/*
 * Holds a call's status, type and end time, each read from its JSON key and nullable.
 */
package com.zenrelor.ivoice.bean

import com.google.gson.annotations.SerializedName

data class IVoiceCallStatusBean(
        @SerializedName("call_status") var callStatus: String?,
        @SerializedName("type") var callType: String?,
        @SerializedName("end_time") var endTime: String?
)
