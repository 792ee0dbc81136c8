/*
 * Lists add-on countries from speed search results, binding only each result's area_name into the
 * country-name text, with no selection state or click handling.
 */
package com.zenrelor.store.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.store.R
import com.zenrelor.store.bean.Mogos2SpeedSearchResultBean

class Mogos2AddOnCountryListAdapter :
    BaseQuickAdapter<Mogos2SpeedSearchResultBean, BaseViewHolder>(
        R.layout.store_item_add_on_country
    ) {

    override fun convert(helper: BaseViewHolder, item: Mogos2SpeedSearchResultBean?) {
        item?.let {
            helper.setText(R.id.tv_country_name, item.area_name)
        }
    }
}
