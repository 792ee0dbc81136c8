/*
 * Holds two location records, common and current, each with address, city, country code, currency,
 * IP, coordinates, timezone, an id and an add time. Every property carries the snake_case key
 * string given in its annotation.
 */
package com.zenrelor.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Both parts default to fresh empty instances rather than null, though callers may still set them
 * to null.
 */
data class AppLocationInfo(
	@SerializedName("common")
	var common: Common? = Common(),
	@SerializedName("current")
	var current: Current? = Current()
) {

	/**
	 * Unset fields fall back to zero or the empty string.
	 */
	data class Common(
		@SerializedName("add_time")
		var addTime: Int? = 0,
		@SerializedName("address")
		var address: String? = "",
		@SerializedName("city")
		var city: String? = "",
		@SerializedName("country_iso")
		var countryIso: String? = "",
		@SerializedName("currency")
		var currency: String? = "",
		@SerializedName("id")
		var id: Int? = 0,
		@SerializedName("ip")
		var ip: String? = "",
		@SerializedName("lat")
		var lat: Double? = 0.0,
		@SerializedName("lon")
		var lon: Double? = 0.0,
		@SerializedName("timezone")
		var timezone: String? = ""
	)

	/**
	 * Same fields, defaults and key strings as Common.
	 */
	data class Current(
		@SerializedName("add_time")
		var addTime: Int? = 0,
		@SerializedName("address")
		var address: String? = "",
		@SerializedName("city")
		var city: String? = "",
		@SerializedName("country_iso")
		var countryIso: String? = "",
		@SerializedName("currency")
		var currency: String? = "",
		@SerializedName("id")
		var id: Int? = 0,
		@SerializedName("ip")
		var ip: String? = "",
		@SerializedName("lat")
		var lat: Double? = 0.0,
		@SerializedName("lon")
		var lon: Double? = 0.0,
		@SerializedName("timezone")
		var timezone: String? = ""
	)
}
