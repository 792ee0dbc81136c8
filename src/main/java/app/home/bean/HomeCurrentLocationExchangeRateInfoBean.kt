/*
 * Exchange-rate record for the current location. Each property is read from the JSON key named in
 * its annotation and defaults to an empty string, though it may still be null. Equality and
 * hashing are value-based over all six fields.
 */
package app.home.bean

import com.google.gson.annotations.SerializedName

/**
 * 主界面 首页 当前所在地 汇率
 */
class HomeCurrentLocationExchangeRateInfoBean(
    @SerializedName("abbreviation")
    val abbreviation: String? = "",
    @SerializedName("currency_name")
    val currencyName: String? = "",
    @SerializedName("image_url")
    val imageUrl: String? = "",
    @SerializedName("rate")
    val rate: String? = "",
    @SerializedName("symbol")
    val symbol: String? = "",
    @SerializedName("update_time")
    val updateTime: String? = ""
) {

    /**
     * Lists all six fields; handy for logging a parsed response.
     */
    override fun toString(): String {
        return "HomeCurrentLocationExchangeRateInfoBean(abbreviation=$abbreviation, currencyName=$currencyName, imageUrl=$imageUrl, rate=$rate, symbol=$symbol, updateTime=$updateTime)"
    }

    /**
     * Null only equals null, so a null rate and an empty rate count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeCurrentLocationExchangeRateInfoBean) return false

        if (abbreviation != other.abbreviation) return false
        if (currencyName != other.currencyName) return false
        if (imageUrl != other.imageUrl) return false
        if (rate != other.rate) return false
        if (symbol != other.symbol) return false
        if (updateTime != other.updateTime) return false

        return true
    }

    /**
     * Null hashes to 0, and so does an empty string. With all defaults, every term is 0 and the
     * result is 0. A null field and an empty field therefore hash alike while staying unequal.
     */
    override fun hashCode(): Int {
        var result = abbreviation?.hashCode() ?: 0
        result = 31 * result + (currencyName?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (rate?.hashCode() ?: 0)
        result = 31 * result + (symbol?.hashCode() ?: 0)
        result = 31 * result + (updateTime?.hashCode() ?: 0)
        return result
    }
}
