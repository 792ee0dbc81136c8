/*
 * Shows data packages as selectable volume cards, with at most one card marked at a time. The
 * selection lives both in each bean's select flag, which convert draws from, and in
 * selectedPosition, which select and unselect use to find the card to clear.
 */
package com.zenrelor.store.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.store.R
import com.zenrelor.store.bean.Mogos2PackageDetailBean

class Mogos2SuperDataPackageListAdapter(packageList: List<Mogos2PackageDetailBean>? = null) :
    BaseQuickAdapter<Mogos2PackageDetailBean, BaseViewHolder>(
        R.layout.store_item_mogos2_super_data, packageList
    ) {

    /**
     * -1 means no card is selected.
     */
    private var selectedPosition = -1

    /**
     * With no argument it clears the current selection. Positions outside data, including -1, are
     * ignored.
     */
    fun unselect(position: Int = selectedPosition) {
        if (position > -1 && position < data.size) {
            data[position].select = false
            if (selectedPosition == position) selectedPosition = -1
            notifyItemChanged(position)
        }
    }

    /**
     * position is not range-checked, and choosing the selected card again does nothing. Example:
     * with 1 selected, select(4) clears bean 1, marks bean 4 and redraws both.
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


    override fun convert(helper: BaseViewHolder, item: Mogos2PackageDetailBean?) {
        item?.apply {
            helper.getView<TextView>(R.id.tv_package_name1).apply {
                text = R.string.store_packdetail_gb_volum.getString()
                isSelected = select
            }
            helper.getView<TextView>(R.id.tv_package_name2).apply {
                text = item.goods_volume
                isSelected = select
            }
            helper.getView<LinearLayout>(R.id.ll_package).apply {
                isSelected = select
            }

            helper.addOnClickListener(R.id.ll_package).setGone(R.id.iv_select, select)
            // Records a bean that arrived already selected, so a later select call clears this row
            // first.
            if (select) selectedPosition = helper.layoutPosition
        }
    }

}
