/*
 * Holds a price list read from JSON by field name: answer entries, dial and SMS entries, and a
 * status code. Each entry type extends BaseIndexEntity and returns its area name from getTarget.
 * Every field is nullable but has a default, so an omitted key leaves 0, an empty string or an
 * empty list.
 */
package com.zenrelor.ivoice.bean

import json.JsonFieldName
import index.BaseIndexEntity

data class IVoicePricesBean (

	@JsonFieldName("answer")
	var answer: List<Answer>? = emptyList(),
	@JsonFieldName("dial_sms")
	var dialSms: List<DialSms>? = emptyList(),
	@JsonFieldName("status")
	var status: Int? = 0

) {

	data class Answer (

		@JsonFieldName("answer_price")
		var answerPrice: Int? = 0,
		@JsonFieldName("answer_price_text")
		var answerPriceText: String? = "",
		@JsonFieldName("area_name")
		var areaName: String? = "",
		@JsonFieldName("country_iso")
		var countryIso: String? = "",
		@JsonFieldName("country_logo")
		var countryLogo: String? = "",
		@JsonFieldName("goods_id")
		var goodsId: Int? = 0,
		@JsonFieldName("goods_name")
		var goodsName: String? = ""

	) : BaseIndexEntity() {
		/**
		 * A null areaName becomes an empty string, so getTarget never returns null.
		 */
		override fun getTarget(): String {
			return areaName ?: ""
		}


	}


	data class DialSms (

		@JsonFieldName("area_name")
		var areaName: String? = "",
		@JsonFieldName("country_iso")
		var countryIso: String? = "",
		@JsonFieldName("country_logo")
		var countryLogo: String? = "",
		@JsonFieldName("dial_price")
		var dialPrice: Int? = 0,
		@JsonFieldName("dial_price_text")
		var dialPriceText: String? = "",
		@JsonFieldName("sms_price")
		var smsPrice: Int? = 0,
		@JsonFieldName("sms_price_text")
		var smsPriceText: String? = ""

	) : BaseIndexEntity() {
		/**
		 * Works the same way as Answer.getTarget: a null area name gives an empty string.
		 */
		override fun getTarget(): String {
			return areaName ?: ""
		}


	}


}
