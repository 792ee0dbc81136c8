/*
 * Holds one timezone entry read from JSON. It uses the same keys and defaults as TimezoneBean,
 * minus search_keywords. Every property is nullable, so callers must check for null even though
 * defaults are set.
 */
package app.home.bean

import com.google.gson.annotations.SerializedName

data class HomeCurrentLocationTimezoneBean(
    @SerializedName("country_name") val countryName: String? = "",
    @SerializedName("is_primary") val isPrimary: Int? = 0,
    @SerializedName("iso_code") val isoCode: String? = "",
    @SerializedName("logo") val logo: String? = "",
    @SerializedName("timezone") val timezone: String? = "",
    @SerializedName("timezone_code") val timezoneCode: String? = "",
    @SerializedName("timezone_name") val timezoneName: String? = "",
    @SerializedName("timezone_offset") val timezoneOffset: Int? = 0
)
