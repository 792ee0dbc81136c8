/*
 * Renders a sectioned package list. Header sections get a styled title, and item sections pick one
 * of two row layouts by their item type. The type codes registered in init must match the codes
 * tested in convert, because an item whose type matches neither branch gets no text set there.
 */
package com.zenrelor.store.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.utils.TimeTextHelper
import com.zenrelor.store.R
import com.zenrelor.store.bean.IGlobalPackageSection
import com.zenrelor.common.utils.ext.makeBold

class IGlobalStorePackageListAdapter(packageList: List<IGlobalPackageSection>? = null) : BaseSectionMultiItemQuickAdapter<IGlobalPackageSection, BaseViewHolder>(
    R.layout.store_item_iglobal_package_title, packageList
){

    init {
        // Type 170 rows show name, duration and price, while type 187 rows use the second layout.
        addItemType(170, R.layout.store_item_iglobal_package_1)
        addItemType(187, R.layout.store_item_iglobal_package_2)
    }

    override fun convertHead(helper: BaseViewHolder, item: IGlobalPackageSection?) {
        item?.let {
            helper.getView<TextView>(R.id._tv_title).apply {
                text = it.header
                this.makeBold()
            }

        }
    }

    override fun convert(helper: BaseViewHolder, item: IGlobalPackageSection?) {
        item?.let {
            val bean = it.t
            when(item.itemType){
                170 -> {
                    helper.setText(R.id.tv_package_name,bean.name)
                        .setText(R.id.tv_package_days, TimeTextHelper.formatDays(bean.duration))
                        .setText(R.id.tv_package_price,"USD ${bean.cost.toDouble().toInt()}")
                }
                187 -> {
                    // Type 187 rows show only the call minutes; name, duration and price are never
                    // set for them.
                    helper.setText(R.id.tv_unit_num,bean.call_minutes.toString())
                }
            }
        }
    }
}
