/*
 * Callback that takes a country list and sets the view model's selected country to the entry whose
 * ISO code matches.
 */
package com.zenrelor.store.view.address.viewmodel

import com.zenrelor.store.bean.StoreCountryBeanItem

internal class FindCountryBeanItemByIsoCodeAction(private val iso:String,private val viewModel:StoreAddressEditViewModel):(List<StoreCountryBeanItem>)->Unit{
    override fun invoke(it: List<StoreCountryBeanItem>) {
        it.forEach { countryBean ->
            if(countryBean.isoCode == iso){
                // Every match is set in turn, so with duplicate codes the last one wins.
                viewModel.selectedCountry.setValue(countryBean)
            }
        }
    }
}
