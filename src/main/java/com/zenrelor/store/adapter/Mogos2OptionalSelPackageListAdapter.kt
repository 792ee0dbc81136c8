/*
 * Lists packages whose day count can be adjusted within per-item bounds, with one package
 * selectable at a time. increaseDays and decreaseDays change an item's days in place and refresh
 * its row. select and deselect move the single selection flag, and convert shows both the day
 * count and the selected state on every control in the row.
 */
package com.zenrelor.store.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.store.R
import com.zenrelor.store.bean.Mogos2PackageDetailBean
import com.zenrelor.mogosdk.ext.getString

class Mogos2OptionalSelPackageListAdapter(packageList: MutableList<Mogos2PackageDetailBean>? = null) :
    BaseQuickAdapter<Mogos2PackageDetailBean, BaseViewHolder>(
        R.layout.store_item_mogos2_optional_sel, packageList
    ) {
    private var selectedIndex = -1

    fun deselect(position: Int = selectedIndex) {
        if (position > -1 && position < data.size) {
            data[position].select = false
            if (selectedIndex == position) selectedIndex = -1
            notifyItemChanged(position)
        }
    }

    fun select(position: Int) {
        if (selectedIndex == -1) selectedIndex = data.indexOfFirst { it.select }
        if (selectedIndex != position) {
            deselect(selectedIndex)
            selectedIndex = position
            data[position].select = true
            notifyItemChanged(position)
        }
    }

    /**
     * Stops at max_days: with days at 6 and max_days at 7, one call gives 7 and a second call
     * leaves it unchanged without a refresh. When getItem returns null, nothing changes.
     */
    fun increaseDays(position: Int) {
        getItem(position)?.let {
            if (it.days < it.max_days) {
                it.days++
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Mirrors increaseDays against min_days. Adjusting days does not change the selection state.
     */
    fun decreaseDays(position: Int) {
        getItem(position)?.let {
            if (it.days > it.min_days) {
                it.days--
                notifyItemChanged(position)
            }
        }
    }


    override fun convert(helper: BaseViewHolder, item: Mogos2PackageDetailBean?) {
        item?.let {
            val tv = helper.getView<TextView>(R.id.tv_package_name)
            // Joins two string resources with a space, the second formatted with goods_volume.
            tv.text =
                "${R.string.store_packdetail_confirm_volum.getString()} ${
                    R.string.store_packdetail_day_volum.getString(it.goods_volume)
                }"
            tv.isSelected = it.select
            helper.getView<TextView>(R.id.tv_select_num_sub).isSelected = it.select
            helper.getView<TextView>(R.id.tv_select_num_add).isSelected = it.select
            helper.getView<TextView>(R.id.tv_select_num).let { tv ->
                tv.isSelected = it.select
                tv.text = it.days.toString()
            }
            // Minus and plus taps reach the host through the child-click listener, and the clicked
            // row's position identifies which item to adjust.
            helper.addOnClickListener(R.id.tv_select_num_sub)
            helper.addOnClickListener(R.id.tv_select_num_add)
            helper.getView<LinearLayout>(R.id.ll_package).isSelected = it.select
            helper.addOnClickListener(R.id.ll_package).setGone(R.id.iv_select, it.select)
            // Keeps the cursor in step with data that arrives already flagged.
            if (item.select) {
                selectedIndex = helper.layoutPosition
            }
        }
    }
}
