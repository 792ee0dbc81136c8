/*
 * Holds one SMS record whose fields map to JSON keys through SerializedName. readTime is the only
 * var, so it is the only field that can change after construction.
 */
package com.zenrelor.common.bean

import com.google.gson.annotations.SerializedName

data class IVoiceSmsBean(
    @field:SerializedName("add_time")
    val addTime: Int,
    @field:SerializedName("phone_is_expired")
    val phoneIsExpired: Int,
    @field:SerializedName("read_time")
    var readTime: Int,
    @field:SerializedName("sms_body")
    val smsBody: String,
    @field:SerializedName("sms_from")
    val smsFrom: String,
    @field:SerializedName("sms_id")
    val smsId: Int,
    @field:SerializedName("sms_to")
    val smsTo: String,
    @field:SerializedName("type")
    val type: Int
) {

}
