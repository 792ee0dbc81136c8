/*
 * Models a city lookup response read from JSON, where JsonFieldName binds each field to its JSON
 * key and a nested Data holds the location.
 */
package com.zenrelor.common.bean

import json.JsonFieldName

data class CommonCityCallbackBean(
    @field:JsonFieldName("data")
    var data: Data ? = Data(),
    @field:JsonFieldName("error")
    var error: Int ? = 0
) {
    /**
     * Constructor defaults are empty strings and zero coordinates, though every field stays
     * nullable.
     */
    data class Data(
        @field:JsonFieldName("city_name")
        var cityName: String ? = "",
        @field:JsonFieldName("country_name")
        var countryName: String ? = "",
        @field:JsonFieldName("iso_code")
        var isoCode: String ? = "",
        @field:JsonFieldName("lat")
        var lat: Double ? = 0.0,
        @field:JsonFieldName("lon")
        var lon: Double ? = 0.0,
    )
}
