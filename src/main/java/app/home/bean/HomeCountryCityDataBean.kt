/*
 * Models the home screen's country and city data as parsed from JSON, with each field bound to its
 * key by SerializedName. It holds the full country list, a separate top list with its title, and,
 * for each country, its cities with coordinates and search keywords.
 */
package app.home.bean

import com.google.gson.annotations.SerializedName

data class HomeCountryCityDataBean(
    @SerializedName("all")
    val countrys: List<CountryDataBean>? = emptyList(),
    @SerializedName("tops")
    val tops: List<CountryDataBean>? = emptyList(),
    @SerializedName("tops_title")
    val topsTitle: String? = "",
) {

    /**
     * Every field is nullable with an empty default, so readers must handle both null and empty
     * values.
     */
    data class CountryDataBean(
        @SerializedName("cities")
        val cities: List<CityDataBean>? = emptyList(),
        @SerializedName("country_name")
        val countryName: String? = "",
        @SerializedName("iso_code")
        val isoCode: String? = "",
        @SerializedName("search_keywords")
        val searchKeywords: List<String>? = emptyList()
    ) {

        /**
         * A missing latitude or longitude defaults to 0.0, which looks the same as a real zero
         * coordinate.
         */
        data class CityDataBean(
            @SerializedName("city_name")
            val cityName: String? = "",
            @SerializedName("latitude")
            val latitude: Double? = 0.0,
            @SerializedName("longitude")
            val longitude: Double? = 0.0,
            @SerializedName("search_keywords")
            val searchKeywords: List<String>? = emptyList()
        )
    }
}
