/*
 * Country list payload: the full list, a highlighted tops list and a title for that group. Each
 * value maps to the JSON key in its annotation. Entries are CountryDataBean objects, whose value
 * equality lets lists of them be compared element by element.
 */
package app.home.bean

import com.google.gson.annotations.SerializedName

/**
 * 国家列表数据
 */
class HomeCountryDataBean(
    @SerializedName("all")
    val countrys: List<CountryDataBean>? = emptyList(),
    @SerializedName("tops")
    val tops: List<CountryDataBean>? = emptyList(),
    @SerializedName("tops_title")
    val topsTitle: String? = "",
) {
    /**
     * One country record. Every field is nullable and defaults to an empty string, zero or an
     * empty list.
     */
    class CountryDataBean(
        @SerializedName("area_code")
        val areaCode: String? = "",
        @SerializedName("area_id")
        val areaId: Int? = 0,
        @SerializedName("country_name")
        val countryName: String? = "",
        @SerializedName("iso_code")
        val isoCode: String? = "",
        @SerializedName("logo")
        val logo: String? = "",
        @SerializedName("search_keywords")
        val searchKeywords: List<String>? = emptyList()
    ) {

        override fun toString(): String {
            return "CountryDataBean(areaCode=$areaCode, areaId=$areaId, countryName=$countryName, isoCode=$isoCode, logo=$logo, searchKeywords=$searchKeywords)"
        }

        /**
         * searchKeywords is compared with List equality, so the same keywords in a different order
         * make the beans unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CountryDataBean) return false

            if (areaCode != other.areaCode) return false
            if (areaId != other.areaId) return false
            if (countryName != other.countryName) return false
            if (isoCode != other.isoCode) return false
            if (logo != other.logo) return false
            if (searchKeywords != other.searchKeywords) return false

            return true
        }

        /**
         * With all defaults, the first five terms are 0 ("" and 0 both hash to 0) and the empty
         * list hashes to 1. That gives 31*0+1 = 1.
         */
        override fun hashCode(): Int {
            var result = areaCode?.hashCode() ?: 0
            result = 31 * result + (areaId?.hashCode() ?: 0)
            result = 31 * result + (countryName?.hashCode() ?: 0)
            result = 31 * result + (isoCode?.hashCode() ?: 0)
            result = 31 * result + (logo?.hashCode() ?: 0)
            result = 31 * result + (searchKeywords?.hashCode() ?: 0)
            return result
        }
    }

    override fun toString(): String {
        return "HomeCountryDataBean(countrys=$countrys, tops=$tops, topsTitle=$topsTitle)"
    }

    /**
     * The country lists are compared element by element through CountryDataBean.equals, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeCountryDataBean) return false

        if (countrys != other.countrys) return false
        if (tops != other.tops) return false
        if (topsTitle != other.topsTitle) return false

        return true
    }

    /**
     * With defaults, both empty lists hash to 1 and the empty title to 0. That gives 1, then
     * 31*1+1 = 32, then 31*32+0 = 992.
     */
    override fun hashCode(): Int {
        var result = countrys?.hashCode() ?: 0
        result = 31 * result + (tops?.hashCode() ?: 0)
        result = 31 * result + (topsTitle?.hashCode() ?: 0)
        return result
    }
}
