/*
 * Models a country lookup response read from JSON, where JsonFieldName binds each field to its
 * JSON key and a nested Data holds the country details.
 */
package com.zenrelor.common.bean

import json.JsonFieldName

data class CommonCountryCallbackBean(
    @field:JsonFieldName("data")
    var data: Data ? = Data(),
    @field:JsonFieldName("error")
    var error: Int ? = 0
) {
    /**
     * Constructor defaults are empty strings and zero for areaId, though every field stays
     * nullable.
     */
    data class Data(
        @field:JsonFieldName("area_code")
        var areaCode: String ? = "",
        @field:JsonFieldName("area_id")
        var areaId: Int ? = 0,
        @field:JsonFieldName("country_name")
        var countryName: String ? = "",
        @field:JsonFieldName("iso_code")
        var isoCode: String ? = "",
        @field:JsonFieldName("logo")
        var logo: String ? = ""
    )
}
