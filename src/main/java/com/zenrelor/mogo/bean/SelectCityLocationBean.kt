/*
 * Wraps a location as an index-bar entry showing either its country or its city name.
 */
package com.zenrelor.mogo.bean

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

/**
 * 选择城市、国家的bean
 */
data class SelectCityLocationBean(
        val cityLocationBean: CityLocationBean,
        var type: Int,
        var hasCity: Boolean = true
) : BaseIndexPinyinBean() {

    companion object {
        const val TYPE_COUNTRY = 241
        const val TYPE_CITY = 242
    }

    /**
     * Any type other than TYPE_COUNTRY falls back to the city name.
     */
    override fun getTarget(): String = if (type == TYPE_COUNTRY) cityLocationBean.country_name else cityLocationBean.city_name
}
