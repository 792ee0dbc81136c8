/*
 * Holds a timezone lookup response whose snake_case JSON keys map onto camelCase properties
 * through JsonFieldName. Every field is nullable with a default, so a key missing from the JSON
 * leaves an empty string, a zero or a new nested Data instead of null.
 */
package com.zenrelor.common.bean

import serialization.JsonFieldName

data class CommonTimezoneCallbackBean(
    @JsonFieldName("data")
    var data: Data? = Data(),
    @JsonFieldName("error")
    var error: Int? = 0
) {
    data class Data(
        @JsonFieldName("country_name")
        var countryName: String? = "",
        @JsonFieldName("is_primary")
        var isPrimary: Int? = 0,
        @JsonFieldName("iso_code")
        var isoCode: String? = "",
        @JsonFieldName("logo")
        var logo: String? = "",
        @JsonFieldName("timezone")
        var timezone: String? = "",
        @JsonFieldName("timezone_code")
        var timezoneCode: String? = "",
        @JsonFieldName("timezone_name")
        var timezoneName: String? = "",
        @JsonFieldName("timezone_offset")
        var timezoneOffset: Int? = 0
    )
}
