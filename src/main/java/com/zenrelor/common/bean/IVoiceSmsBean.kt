/*
 * Holds one SMS record whose fields map to JSON keys through JsonFieldName. readTime is the only
 * var, so it is the only field that can change after construction.
 */
package com.zenrelor.common.bean

import serialization.JsonFieldName

data class IVoiceSmsBean(
    @field:JsonFieldName("add_time")
    val addTime: Int,
    @field:JsonFieldName("phone_is_expired")
    val phoneIsExpired: Int,
    @field:JsonFieldName("read_time")
    var readTime: Int,
    @field:JsonFieldName("sms_body")
    val smsBody: String,
    @field:JsonFieldName("sms_from")
    val smsFrom: String,
    @field:JsonFieldName("sms_id")
    val smsId: Int,
    @field:JsonFieldName("sms_to")
    val smsTo: String,
    @field:JsonFieldName("type")
    val type: Int
) {

}
