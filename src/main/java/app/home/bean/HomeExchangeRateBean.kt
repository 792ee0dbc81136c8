/*
 * Holds exchange-rate data read from JSON keys named by JsonFieldName: the full list under "all",
 * plus a "tops" list and its title. Both lists hold ExchangeRateBean entries. Every property is
 * nullable with an empty default.
 */
package app.home.bean

import app.json.JsonFieldName

data class HomeExchangeRateBean(
    @JsonFieldName("all") val exchangeRates: List<ExchangeRateBean>? = emptyList(),
    @JsonFieldName("tops") val tops: List<ExchangeRateBean>? = emptyList(),
    @JsonFieldName("tops_title") val topsTitle: String? = ""
) {

    /**
     * rate and updateTime are kept as strings, so callers must parse them before any arithmetic or
     * date use.
     */
    data class ExchangeRateBean(
        @JsonFieldName("abbreviation") val abbreviation: String? = "",
        @JsonFieldName("currency_name") val currencyName: String? = "",
        @JsonFieldName("image_url") val imageUrl: String? = "",
        @JsonFieldName("rate") val rate: String? = "",
        @JsonFieldName("search_keywords") val searchKeywords: List<String>? = emptyList(),
        @JsonFieldName("symbol") val symbol: String? = "",
        @JsonFieldName("update_time") val updateTime: String? = ""
    )
}
