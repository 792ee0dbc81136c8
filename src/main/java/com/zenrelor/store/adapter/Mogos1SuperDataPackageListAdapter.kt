/*
 * Shows data-volume options as a single-choice list. select and deselect flip the select flag in
 * the backing data and refresh only the affected rows, while convert draws every view's selected
 * state from that flag. selectedIndex is the shared cursor that keeps at most one item flagged.
 */
package com.zenrelor.store.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.store.R
import com.zenrelor.store.bean.Mogos1PackageDetailBean
import com.zenrelor.mogosdk.ext.getString

class Mogos1SuperDataPackageListAdapter(packageList: MutableList<Mogos1PackageDetailBean>? = null) :
    BaseQuickAdapter<Mogos1PackageDetailBean, BaseViewHolder>(
        R.layout.store_item_mogos1_super_data, packageList
    ) {
    /**
     * Index of the flagged item, or -1 when none is selected.
     */
    private var selectedIndex = -1

    /**
     * Out-of-range positions, including the default -1, are ignored. The cursor is cleared only
     * when it pointed at the given row.
     */
    fun deselect(position: Int = selectedIndex) {
        if (position > -1 && position < data.size) {
            data[position].select = false
            if (selectedIndex == position) selectedIndex = -1
            notifyItemChanged(position)
        }
    }

    /**
     * Example: with row 2 selected, select(4) clears and refreshes row 2, then flags and refreshes
     * row 4. Calling select(2) while row 2 is selected does nothing.
     */
    fun select(position: Int) {
        if (selectedIndex == -1) selectedIndex = data.indexOfFirst { it.select }
        if (selectedIndex != position) {
            deselect(selectedIndex)
            selectedIndex = position
            data[position].select = true
            notifyItemChanged(position)
        }
    }

    override fun convert(helper: BaseViewHolder, item: Mogos1PackageDetailBean?) {
        item?.let {
            helper.getView<TextView>(R.id.tv_package_name1).let { tv ->
                tv.text = R.string.store_packdetail_gb_volum.getString()
                tv.isSelected = it.select
            }
            helper.getView<TextView>(R.id.tv_package_name2).let { tv ->
                tv.text = it.goods_volume
                tv.isSelected = it.select
            }
            helper.getView<LinearLayout>(R.id.ll_package).isSelected = it.select
            helper.addOnClickListener(R.id.ll_package).setGone(R.id.iv_select, it.select)
            // Re-syncs the cursor from data whose select flag was set before binding, such as a
            // preselected item in a newly supplied list.
            if (item.select) {
                selectedIndex = helper.layoutPosition
            }
        }
    }
}
