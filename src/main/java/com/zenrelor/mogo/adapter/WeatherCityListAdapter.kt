/*
 * Binds a weather location list that mixes country and city entries, and a country with cities
 * shows a next arrow. The check mark follows the preselected country and city names until
 * selectedCity is set. After that it follows that object and records its adapter position.
 */
package com.zenrelor.mogo.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.mogo.R
import com.zenrelor.mogo.bean.SelectCityLocationBean

class WeatherCityListAdapter(
    private val selectedCityName: String?,
    private val selectedCountryName: String?,
    data: List<SelectCityLocationBean>? = ArrayList()
) : BaseQuickAdapter<SelectCityLocationBean, BaseViewHolder>(R.layout.item_weather_country_city, data) {

    var selectedItem: SelectCityLocationBean? = null

    /**
     * Stays -1 until the row equal to selectedCity is bound, and binding other rows does not reset
     * it.
     */
    var selectedPosition: Int = -1

    override fun convert(helper: BaseViewHolder, item: SelectCityLocationBean?) {
        item?.let {
            // Type 241 marks a country entry
            helper.setText(
                R.id.tv_country_city,
                if (it.type == 241) {
                    it.cityLocationBean.country_name
                } else {
                    it.cityLocationBean.city_name
                }
            ).setGone(R.id.iv_next, it.type == 241 && it.hasCity)
            if (this.selectedItem == null) {
                // The flag is true only for a row that is not a country with cities and whose
                // country and city names both equal the preselected ones.
                helper.setGone(
                    com.zenrelor.iapp.R.id.iv_selected, !(
                        (it.type == 241 && it.hasCity) || it.cityLocationBean.country_name != selectedCountryName
                            || it.cityLocationBean.city_name != selectedCityName
                        )
                )
            } else {
                helper.setGone(com.zenrelor.iapp.R.id.iv_selected, it == this.selectedItem)
                if (it == selectedItem) {
                    selectedPosition = helper.adapterPosition
                }
            }
        }
    }
}
