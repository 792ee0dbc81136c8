/*
 * Models a country lookup response read from JSON, where SerializedName binds each field to its
 * JSON key and a nested Data holds the country details.
 */
package com.zenrelor.common.bean

import com.google.gson.annotations.SerializedName

data class CommonCountryCallbackBean(
    @field:SerializedName("data")
    var data: Data ? = Data(),
    @field:SerializedName("error")
    var error: Int ? = 0
) {
    /**
     * Constructor defaults are empty strings and zero for areaId, though every field stays
     * nullable.
     */
    data class Data(
        @field:SerializedName("area_code")
        var areaCode: String ? = "",
        @field:SerializedName("area_id")
        var areaId: Int ? = 0,
        @field:SerializedName("country_name")
        var countryName: String ? = "",
        @field:SerializedName("iso_code")
        var isoCode: String ? = "",
        @field:SerializedName("logo")
        var logo: String ? = ""
    )
}
