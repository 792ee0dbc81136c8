/*
 * Models the home screen's country and city data as parsed from JSON, with each field bound to its
 * key by JsonFieldName. It holds the full country list, a separate top list with its title, and,
 * for each country, its cities with coordinates and search keywords.
 */
package app.home.bean

import json.JsonFieldName

data class HomeCountryCityDataBean(
    @JsonFieldName("all")
    val countrys: List<CountryDataBean>? = emptyList(),
    @JsonFieldName("tops")
    val tops: List<CountryDataBean>? = emptyList(),
    @JsonFieldName("tops_title")
    val topsTitle: String? = "",
) {

    /**
     * Every field is nullable with an empty default, so readers must handle both null and empty
     * values.
     */
    data class CountryDataBean(
        @JsonFieldName("cities")
        val cities: List<CityDataBean>? = emptyList(),
        @JsonFieldName("country_name")
        val countryName: String? = "",
        @JsonFieldName("iso_code")
        val isoCode: String? = "",
        @JsonFieldName("search_keywords")
        val searchKeywords: List<String>? = emptyList()
    ) {

        /**
         * A missing latitude or longitude defaults to 0.0, which looks the same as a real zero
         * coordinate.
         */
        data class CityDataBean(
            @JsonFieldName("city_name")
            val cityName: String? = "",
            @JsonFieldName("latitude")
            val latitude: Double? = 0.0,
            @JsonFieldName("longitude")
            val longitude: Double? = 0.0,
            @JsonFieldName("search_keywords")
            val searchKeywords: List<String>? = emptyList()
        )
    }
}
