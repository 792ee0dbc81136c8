/*
 * Lists daily-settlement packages as single-choice rows, where the select flag on each bean is the
 * source of truth and selectedPosition caches the chosen index. select clears the old row, marks
 * the new one and redraws both. convert re-reads the flags while binding, so the cache follows
 * beans that arrive already selected.
 */
package com.zenrelor.store.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.store.R
import com.zenrelor.store.bean.Mogos1PackageDetailBean

class Mogos1DailySettlementPackageListAdapter(packageList: List<Mogos1PackageDetailBean>?) :
    BaseQuickAdapter<Mogos1PackageDetailBean, BaseViewHolder>(
        R.layout.store_item_mogos1_daily_settlement,
        packageList
    ) {
    constructor() : this(null)

    /**
     * -1 means nothing is selected; any other value is an index into data.
     */
    private var selectedPosition = -1

    /**
     * Defaults to the current selection, and indexes outside data are ignored. Clearing a row
     * other than the cached one only drops its flag and leaves the cache untouched.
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
     * position must be a valid index, as data is indexed without a check. Example: with row 2
     * selected, select(5) unflags 2, sets the cache to -1 then 5, and redraws rows 2 and 5.
     * Calling select(5) again does nothing.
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
                text = R.string.i_package_day_high_speed.getString(item.goods_volume
                )
                isSelected = item.select
            }.also {
                // Clicks on the name are delivered through the adapter's child-click listener. The
                // tick icon is visible only on the selected row.
                helper.addOnClickListener(R.id.tv_package_name)
                    .setGone(R.id.iv_select, item.select)
            }
            if (item.select) {
                // Keeps the cache in step when data was set with a bean already flagged. With
                // several flagged beans, the last row bound wins.
                selectedPosition = helper.layoutPosition
            }
        }
    }
}
