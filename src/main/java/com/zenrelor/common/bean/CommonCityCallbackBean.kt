/*
 * Models a city lookup response read from JSON, where SerializedName binds each field to its JSON
 * key and a nested Data holds the location.
 */
package com.zenrelor.common.bean

import com.google.gson.annotations.SerializedName

data class CommonCityCallbackBean(
    @field:SerializedName("data")
    var data: Data ? = Data(),
    @field:SerializedName("error")
    var error: Int ? = 0
) {
    /**
     * Constructor defaults are empty strings and zero coordinates, though every field stays
     * nullable.
     */
    data class Data(
        @field:SerializedName("city_name")
        var cityName: String ? = "",
        @field:SerializedName("country_name")
        var countryName: String ? = "",
        @field:SerializedName("iso_code")
        var isoCode: String ? = "",
        @field:SerializedName("lat")
        var lat: Double ? = 0.0,
        @field:SerializedName("lon")
        var lon: Double ? = 0.0,
    )
}
