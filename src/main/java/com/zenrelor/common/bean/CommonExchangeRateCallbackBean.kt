/*
 * Holds an exchange-rate response: an error code and one currency's data. Every field defaults to
 * empty or zero, so a missing value reads as empty rather than null.
 */
package com.zenrelor.common.bean

import com.google.gson.annotations.SerializedName

data class CommonExchangeRateCallbackBean(
	@field:SerializedName("data")
	var data: Data? = Data(),
	@field:SerializedName("error")
	var error: Int? = 0
) {
	/**
	 * The rate is a String, so any arithmetic needs parsing first.
	 */
	data class Data(
		@field:SerializedName("abbreviation")
		var abbreviation: String? = "",
		@field:SerializedName("currency_name")
		var currencyName: String? = "",
		@field:SerializedName("image_url")
		var imageUrl: String? = "",
		@field:SerializedName("rate")
		var rate: String? = "",
		@field:SerializedName("symbol")
		var symbol: String? = "",
		@field:SerializedName("update_time")
		var updateTime: String? = ""
	)
}
