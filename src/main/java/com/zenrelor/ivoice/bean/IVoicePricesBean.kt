/*
 * Holds a price list read from JSON by field name: answer entries, dial and SMS entries, and a
 * status code. Each entry type extends BaseIndexPinyinBean and returns its area name from getTarget.
 * Every field is nullable but has a default, so an omitted key leaves 0, an empty string or an
 * empty list.
 */
package com.zenrelor.ivoice.bean

import com.google.gson.annotations.SerializedName
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

data class IVoicePricesBean (

	@SerializedName("answer")
	var answer: List<Answer>? = emptyList(),
	@SerializedName("dial_sms")
	var dialSms: List<DialSms>? = emptyList(),
	@SerializedName("status")
	var status: Int? = 0

) {

	data class Answer (

		@SerializedName("answer_price")
		var answerPrice: Int? = 0,
		@SerializedName("answer_price_text")
		var answerPriceText: String? = "",
		@SerializedName("area_name")
		var areaName: String? = "",
		@SerializedName("country_iso")
		var countryIso: String? = "",
		@SerializedName("country_logo")
		var countryLogo: String? = "",
		@SerializedName("goods_id")
		var goodsId: Int? = 0,
		@SerializedName("goods_name")
		var goodsName: String? = ""

	) : BaseIndexPinyinBean() {
		/**
		 * A null areaName becomes an empty string, so getTarget never returns null.
		 */
		override fun getTarget(): String {
			return areaName ?: ""
		}


	}


	data class DialSms (

		@SerializedName("area_name")
		var areaName: String? = "",
		@SerializedName("country_iso")
		var countryIso: String? = "",
		@SerializedName("country_logo")
		var countryLogo: String? = "",
		@SerializedName("dial_price")
		var dialPrice: Int? = 0,
		@SerializedName("dial_price_text")
		var dialPriceText: String? = "",
		@SerializedName("sms_price")
		var smsPrice: Int? = 0,
		@SerializedName("sms_price_text")
		var smsPriceText: String? = ""

	) : BaseIndexPinyinBean() {
		/**
		 * Works the same way as Answer.getTarget: a null area name gives an empty string.
		 */
		override fun getTarget(): String {
			return areaName ?: ""
		}


	}


}
