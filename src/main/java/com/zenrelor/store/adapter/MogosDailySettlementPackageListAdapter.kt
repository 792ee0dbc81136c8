/*
 * Shows daily-settlement packages as selectable rows labelled with their daily volume, with one
 * row selected at a time. The selection is kept both in each bean's select flag and in
 * selectedPosition, and select and unselect update the two together.
 */
package com.zenrelor.store.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.store.R
import com.zenrelor.store.bean.MogosPackageDetailBean

class MogosDailySettlementPackageListAdapter(packageList: List<MogosPackageDetailBean>? = null) :
    BaseQuickAdapter<MogosPackageDetailBean, BaseViewHolder>(R.layout.store_item_mogos_daily_settlement, packageList) {

    private var selectedPosition = -1

    /**
     * Defaults to the current selection. Positions outside data, including -1, are ignored.
     */
    fun unselect(position: Int = selectedPosition) {
        if (position > -1 && position < data.size) {
            data[position].select = false
            if (selectedPosition == position) selectedPosition = -1
            notifyItemChanged(position)
        }
    }

    /**
     * position is not range-checked, and selecting the current row again does nothing, so a row
     * never toggles off here.
     */
    fun select(position: Int) {
        if (selectedPosition == -1) selectedPosition = data.indexOfFirst { it.select }
        if (selectedPosition != position) {
            unselect(selectedPosition)
            selectedPosition = position
            data[position].select = true
            notifyItemChanged(position)
        }
    }


    override fun convert(helper: BaseViewHolder, item: MogosPackageDetailBean?) {
        item?.apply {
            helper.getView<TextView>(R.id.tv_package_name).apply {
                text = R.string.i_package_day_high_speed.getString(item.goods_volume ?: "")
                isSelected = select
            }
            helper.addOnClickListener(R.id.tv_package_name).setGone(R.id.iv_select, select)
            // Records a bean that arrived already selected, so the next select call clears it.
            if (select) selectedPosition = helper.layoutPosition
        }
    }

}
