/*
 * Holds exchange-rate data read from JSON keys named by SerializedName: the full list under "all",
 * plus a "tops" list and its title. Both lists hold ExchangeRateBean entries. Every property is
 * nullable with an empty default.
 */
package app.home.bean

import com.google.gson.annotations.SerializedName

data class HomeExchangeRateBean(
    @SerializedName("all") val exchangeRates: List<ExchangeRateBean>? = emptyList(),
    @SerializedName("tops") val tops: List<ExchangeRateBean>? = emptyList(),
    @SerializedName("tops_title") val topsTitle: String? = ""
) {

    /**
     * rate and updateTime are kept as strings, so callers must parse them before any arithmetic or
     * date use.
     */
    data class ExchangeRateBean(
        @SerializedName("abbreviation") val abbreviation: String? = "",
        @SerializedName("currency_name") val currencyName: String? = "",
        @SerializedName("image_url") val imageUrl: String? = "",
        @SerializedName("rate") val rate: String? = "",
        @SerializedName("search_keywords") val searchKeywords: List<String>? = emptyList(),
        @SerializedName("symbol") val symbol: String? = "",
        @SerializedName("update_time") val updateTime: String? = ""
    )
}
