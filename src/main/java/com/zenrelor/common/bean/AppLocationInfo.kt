/*
 * Holds two location records, common and current, each with address, city, country code, currency,
 * IP, coordinates, timezone, an id and an add time. Every property carries the snake_case key
 * string given in its annotation.
 */
package com.zenrelor.common.bean

import u6e6u6dcu6e1.u6e6u6d6u6ec_2

/**
 * Both parts default to fresh empty instances rather than null, though callers may still set them
 * to null.
 */
data class AppLocationInfo(
	@u6e6u6d6u6ec_2("common")
	var common: Common? = Common(),
	@u6e6u6d6u6ec_2("current")
	var current: Current? = Current()
) {

	/**
	 * Unset fields fall back to zero or the empty string.
	 */
	data class Common(
		@u6e6u6d6u6ec_2("add_time")
		var addTime: Int? = 0,
		@u6e6u6d6u6ec_2("address")
		var address: String? = "",
		@u6e6u6d6u6ec_2("city")
		var city: String? = "",
		@u6e6u6d6u6ec_2("country_iso")
		var countryIso: String? = "",
		@u6e6u6d6u6ec_2("currency")
		var currency: String? = "",
		@u6e6u6d6u6ec_2("id")
		var id: Int? = 0,
		@u6e6u6d6u6ec_2("ip")
		var ip: String? = "",
		@u6e6u6d6u6ec_2("lat")
		var lat: Double? = 0.0,
		@u6e6u6d6u6ec_2("lon")
		var lon: Double? = 0.0,
		@u6e6u6d6u6ec_2("timezone")
		var timezone: String? = ""
	)

	/**
	 * Same fields, defaults and key strings as Common.
	 */
	data class Current(
		@u6e6u6d6u6ec_2("add_time")
		var addTime: Int? = 0,
		@u6e6u6d6u6ec_2("address")
		var address: String? = "",
		@u6e6u6d6u6ec_2("city")
		var city: String? = "",
		@u6e6u6d6u6ec_2("country_iso")
		var countryIso: String? = "",
		@u6e6u6d6u6ec_2("currency")
		var currency: String? = "",
		@u6e6u6d6u6ec_2("id")
		var id: Int? = 0,
		@u6e6u6d6u6ec_2("ip")
		var ip: String? = "",
		@u6e6u6d6u6ec_2("lat")
		var lat: Double? = 0.0,
		@u6e6u6d6u6ec_2("lon")
		var lon: Double? = 0.0,
		@u6e6u6d6u6ec_2("timezone")
		var timezone: String? = ""
	)
}
