/*
 * Callback that scans a country list for a reverse-geocoding result's ISO code and publishes that
 * result paired with the matching country.
 */
package com.zenrelor.store.view.address.viewmodel

import com.zenrelor.common.bean.ReverseGenCodingBean
import com.zenrelor.store.bean.StoreCountryBeanItem

internal class IsIsoCodeInSupportCountryListAction(private val data: ReverseGenCodingBean,private val viewModel:StoreAddressEditViewModel):(List<StoreCountryBeanItem>)->Unit{
    override fun invoke(listBean: List<StoreCountryBeanItem>) {
        listBean.forEach {
            if(it.isoCode == data.isoCode) {
                // Each match overwrites the pair; no match leaves it unchanged.
                viewModel.countryPair.setValue(Pair(data, it))
            }
        }
    }
}
