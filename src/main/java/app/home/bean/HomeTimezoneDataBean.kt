/*
 * Holds timezone data read from JSON keys named by JsonFieldName: the full list under "all", plus
 * a "tops" list and its title. Both lists hold TimezoneBean entries. Every property is nullable
 * with an empty or zero default, so readers must still check for null.
 */
package app.home.bean

import app.json.JsonFieldName

data class HomeTimezoneDataBean(
    @JsonFieldName("all") val timezones: List<TimezoneBean>? = emptyList(),
    @JsonFieldName("tops") val tops: List<TimezoneBean>? = emptyList(),
    @JsonFieldName("tops_title") val topsTitle: String? = "",
) {

    /**
     * One timezone entry, the shared element type of both timezones and tops.
     */
    data class TimezoneBean(
        @JsonFieldName("country_name") val countryName: String? = "",
        @JsonFieldName("is_primary") val isPrimary: Int? = 0,
        @JsonFieldName("iso_code") val isoCode: String? = "",
        @JsonFieldName("logo") val logo: String? = "",
        @JsonFieldName("search_keywords") val searchKeywords: List<String>? = emptyList(),
        @JsonFieldName("timezone") val timezone: String? = "",
        @JsonFieldName("timezone_code") val timezoneCode: String? = "",
        @JsonFieldName("timezone_name") val timezoneName: String? = "",
        @JsonFieldName("timezone_offset") val timezoneOffset: Int? = 0
    )
}
