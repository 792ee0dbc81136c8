/*
 * Holds one SMS message read from JSON. Its Int fields have no defaults and must be given, while
 * its text fields may be null.
 */
package com.zenrelor.ivoice.bean

import com.google.gson.annotations.SerializedName

data class IVoiceSmsContentBean (

	@SerializedName("add_time")
	var addTime: Int,
	@SerializedName("read_time")
	var readTime: Int,
	@SerializedName("sms_body")
	var smsBody: String?,
	@SerializedName("sms_from")
	var smsFrom: String?,
	@SerializedName("sms_id")
	var smsId: Int,
	@SerializedName("sms_status")
	var smsStatus: Int,
	@SerializedName("sms_to")
	var smsTo: String?,
	@SerializedName("label")
	var label: String?
)
