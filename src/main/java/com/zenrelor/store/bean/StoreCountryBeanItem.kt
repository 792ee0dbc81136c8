/*
 * Maps a country record's JSON fields onto nullable properties through SerializedName, with empty
 * or zero defaults, and makes the record indexable by country name.
 */
package com.zenrelor.store.bean

import com.google.gson.annotations.SerializedName
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

data class StoreCountryBeanItem(
    @SerializedName("area_code")
    var areaCode: String? = "",
    @SerializedName("area_id")
    var areaId: Int? = 0,
    @SerializedName("country_id")
    var countryId: Int? = 0,
    @SerializedName("country_name")
    var countryName: String? = "",
    @SerializedName("iso_code")
    var isoCode: String? = "",
    @SerializedName("logo")
    var logo: String? = "",
    @SerializedName("provinces")
    var provinces: List<String>? = emptyList()
) : BaseIndexPinyinBean() {
    override fun getTarget(): String {
        // A null countryName falls back to an empty string because getTarget must return a
        // non-null String.
        return countryName ?: ""
    }
}
