/*
 * Shows discount packages as rows of which at most one is selected. Each bean's select flag is
 * mirrored in both the name text's selected state and a tick icon.
 */
package com.zenrelor.store.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.store.R
import com.zenrelor.store.bean.Mogos1PackageDetailBean

class Mogos1DiscountPackageListAdapter(packageList: List<Mogos1PackageDetailBean>?) :
    BaseQuickAdapter<Mogos1PackageDetailBean, BaseViewHolder>(
        R.layout.store_item_mogos1_discount_package,
        packageList
    ) {
    constructor() : this(null)

    /**
     * Index of the chosen row, or -1. It is rebuilt from the beans during binding and updated by
     * select and clearSelection.
     */
    private var selectedPosition = -1

    /**
     * Unflags the given row and redraws it, dropping the cached index only if that row was the
     * cached one. With the default argument it clears the current choice, and -1 or an index past
     * the end is a no-op.
     */
    fun clearSelection(position: Int = selectedPosition) {
        if (position > -1 && position < data.size) {
            data[position].select = false
            if (selectedPosition == position) {
                selectedPosition = -1
            }
            notifyItemChanged(position)
        }
    }

    /**
     * Repeating the current position is a no-op. Otherwise the old row is cleared first, so only
     * one bean stays flagged. Out-of-range positions throw from the data lookup.
     */
    fun select(position: Int) {
        if (selectedPosition == -1) selectedPosition = data.indexOfFirst { it.select }
        if (selectedPosition != position) {
            clearSelection(selectedPosition)
            selectedPosition = position
            data[position].select = true
            notifyItemChanged(position)
        }
    }

    override fun convert(helper: BaseViewHolder, item: Mogos1PackageDetailBean?) {
        item?.apply {
            helper.getView<TextView>(R.id.tv_package_name).apply {
                // The label fills days and the daily volume into one string resource, with days
                // turned into text first.
                text = R.string.i_package_days_high_speed.getString(item.days.toString(),
                    item.goods_volume
                )
                isSelected = item.select
            }.also {
                // The name view is the click target, handled by whoever listens for child clicks
                // on this adapter.
                helper.addOnClickListener(R.id.tv_package_name)
                    .setGone(R.id.iv_select, item.select)
            }
            if (item.select) {
                // Binding writes the flagged row's layout position back into the cache, so
                // selection state loaded with the data is honoured.
                selectedPosition = helper.layoutPosition
            }
        }
    }
}
