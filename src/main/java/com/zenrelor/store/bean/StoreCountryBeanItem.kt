/*
 * Maps a country record's JSON fields onto nullable properties through JsonFieldName, with empty
 * or zero defaults, and makes the record indexable by country name.
 */
package com.zenrelor.store.bean

import json.JsonFieldName
import index.BaseIndexEntity

data class StoreCountryBeanItem(
    @JsonFieldName("area_code")
    var areaCode: String? = "",
    @JsonFieldName("area_id")
    var areaId: Int? = 0,
    @JsonFieldName("country_id")
    var countryId: Int? = 0,
    @JsonFieldName("country_name")
    var countryName: String? = "",
    @JsonFieldName("iso_code")
    var isoCode: String? = "",
    @JsonFieldName("logo")
    var logo: String? = "",
    @JsonFieldName("provinces")
    var provinces: List<String>? = emptyList()
) : BaseIndexEntity() {
    override fun getTarget(): String {
        // A null countryName falls back to an empty string because getTarget must return a
        // non-null String.
        return countryName ?: ""
    }
}
