/*
 * Holds timezone data read from JSON keys named by SerializedName: the full list under "all", plus
 * a "tops" list and its title. Both lists hold TimezoneBean entries. Every property is nullable
 * with an empty or zero default, so readers must still check for null.
 */
package app.home.bean

import com.google.gson.annotations.SerializedName

data class HomeTimezoneDataBean(
    @SerializedName("all") val timezones: List<TimezoneBean>? = emptyList(),
    @SerializedName("tops") val tops: List<TimezoneBean>? = emptyList(),
    @SerializedName("tops_title") val topsTitle: String? = "",
) {

    /**
     * One timezone entry, the shared element type of both timezones and tops.
     */
    data class TimezoneBean(
        @SerializedName("country_name") val countryName: String? = "",
        @SerializedName("is_primary") val isPrimary: Int? = 0,
        @SerializedName("iso_code") val isoCode: String? = "",
        @SerializedName("logo") val logo: String? = "",
        @SerializedName("search_keywords") val searchKeywords: List<String>? = emptyList(),
        @SerializedName("timezone") val timezone: String? = "",
        @SerializedName("timezone_code") val timezoneCode: String? = "",
        @SerializedName("timezone_name") val timezoneName: String? = "",
        @SerializedName("timezone_offset") val timezoneOffset: Int? = 0
    )
}
