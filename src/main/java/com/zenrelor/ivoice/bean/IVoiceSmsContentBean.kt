/*
 * Holds one SMS message read from JSON. Its Int fields have no defaults and must be given, while
 * its text fields may be null.
 */
package com.zenrelor.ivoice.bean

import json.JsonFieldName

data class IVoiceSmsContentBean (

	@JsonFieldName("add_time")
	var addTime: Int,
	@JsonFieldName("read_time")
	var readTime: Int,
	@JsonFieldName("sms_body")
	var smsBody: String?,
	@JsonFieldName("sms_from")
	var smsFrom: String?,
	@JsonFieldName("sms_id")
	var smsId: Int,
	@JsonFieldName("sms_status")
	var smsStatus: Int,
	@JsonFieldName("sms_to")
	var smsTo: String?,
	@JsonFieldName("label")
	var label: String?
)
