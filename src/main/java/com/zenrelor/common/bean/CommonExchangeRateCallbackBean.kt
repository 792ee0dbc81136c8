/*
 * Holds an exchange-rate response: an error code and one currency's data. Every field defaults to
 * empty or zero, so a missing value reads as empty rather than null.
 */
package com.zenrelor.common.bean

import jsonmapping.JsonFieldName

data class CommonExchangeRateCallbackBean(
	@field:JsonFieldName("data")
	var data: Data? = Data(),
	@field:JsonFieldName("error")
	var error: Int? = 0
) {
	/**
	 * The rate is a String, so any arithmetic needs parsing first.
	 */
	data class Data(
		@field:JsonFieldName("abbreviation")
		var abbreviation: String? = "",
		@field:JsonFieldName("currency_name")
		var currencyName: String? = "",
		@field:JsonFieldName("image_url")
		var imageUrl: String? = "",
		@field:JsonFieldName("rate")
		var rate: String? = "",
		@field:JsonFieldName("symbol")
		var symbol: String? = "",
		@field:JsonFieldName("update_time")
		var updateTime: String? = ""
	)
}
