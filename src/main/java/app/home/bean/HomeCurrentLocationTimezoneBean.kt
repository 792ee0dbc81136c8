/*
 * Holds one timezone entry read from JSON. It uses the same keys and defaults as TimezoneBean,
 * minus search_keywords. Every property is nullable, so callers must check for null even though
 * defaults are set.
 */
package app.home.bean

import app.json.JsonFieldName

data class HomeCurrentLocationTimezoneBean(
    @JsonFieldName("country_name") val countryName: String? = "",
    @JsonFieldName("is_primary") val isPrimary: Int? = 0,
    @JsonFieldName("iso_code") val isoCode: String? = "",
    @JsonFieldName("logo") val logo: String? = "",
    @JsonFieldName("timezone") val timezone: String? = "",
    @JsonFieldName("timezone_code") val timezoneCode: String? = "",
    @JsonFieldName("timezone_name") val timezoneName: String? = "",
    @JsonFieldName("timezone_offset") val timezoneOffset: Int? = 0
)
