/*
 * Holds a timezone lookup response whose snake_case JSON keys map onto camelCase properties
 * through SerializedName. Every field is nullable with a default, so a key missing from the JSON
 * leaves an empty string, a zero or a new nested Data instead of null.
 */
package com.zenrelor.common.bean

import com.google.gson.annotations.SerializedName

data class CommonTimezoneCallbackBean(
    @SerializedName("data")
    var data: Data? = Data(),
    @SerializedName("error")
    var error: Int? = 0
) {
    data class Data(
        @SerializedName("country_name")
        var countryName: String? = "",
        @SerializedName("is_primary")
        var isPrimary: Int? = 0,
        @SerializedName("iso_code")
        var isoCode: String? = "",
        @SerializedName("logo")
        var logo: String? = "",
        @SerializedName("timezone")
        var timezone: String? = "",
        @SerializedName("timezone_code")
        var timezoneCode: String? = "",
        @SerializedName("timezone_name")
        var timezoneName: String? = "",
        @SerializedName("timezone_offset")
        var timezoneOffset: Int? = 0
    )
}
