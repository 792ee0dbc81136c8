/*
 * Presents optional packages where the user picks one row and adjusts its number of days with
 * minus and plus buttons. Selection works like a single-choice list backed by each bean's select
 * flag and a cached index. The day counter lives in the bean itself, so changes survive rebinding
 * and are read back by convert.
 */
package com.zenrelor.store.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.store.R
import com.zenrelor.store.bean.Mogos1PackageDetailBean

class Mogos1OptionalSelPackageListAdapter(packageList: List<Mogos1PackageDetailBean>?) :
    BaseQuickAdapter<Mogos1PackageDetailBean, BaseViewHolder>(
        R.layout.store_item_mogos1_optional_sel,
        packageList
    ) {
    constructor() : this(null)

    /**
     * -1 while nothing is chosen.
     */
    private var selectedPosition = -1

    /**
     * Deselects the previous row before flagging the new one; the index must lie inside data.
     */
    fun select(position: Int) {
        if (selectedPosition == -1) selectedPosition = data.indexOfFirst { it.select }
        if (selectedPosition != position) {
            deselect(selectedPosition)
            selectedPosition = position
            data[position].select = true
            notifyItemChanged(position)
        }
    }

    /**
     * Ignores -1 and indexes outside data, and resets the cache only when the cleared row is the
     * cached one.
     */
    fun deselect(position: Int = selectedPosition) {
        if (position > -1 && position < data.size) {
            data[position].select = false
            if (selectedPosition == position) {
                selectedPosition = -1
            }
            notifyItemChanged(position)
        }
    }

    /**
     * Raises days by one while below max_days; e.g. days 4 with max_days 5 becomes 5, after which
     * further calls do nothing. getItem returns null for a position outside the list, which also
     * makes the call a no-op.
     */
    fun increaseDays(position: Int) {
        val item = getItem(position)
        if (null != item && item.days < item.max_days) {
            item.days++
            notifyItemChanged(position)
        }
    }

    /**
     * Lowers days but never below min_days. At the floor the call changes nothing and skips the
     * redraw.
     */
    fun decreaseDays(position: Int) {
        val item = getItem(position)
        if (null != item && item.days > item.min_days) {
            item.days--
            notifyItemChanged(position)
        }
    }

    override fun convert(helper: BaseViewHolder, item: Mogos1PackageDetailBean?) {
        item?.apply {
            val name = R.id.tv_package_name
            helper.getView<TextView>(name).apply {
                // The label joins two resource strings with a space, and the second one takes the
                // daily volume.
                text = (R.string.store_packdetail_confirm_volum.getString() + " "
                        + R.string.store_packdetail_day_volum.getString(item.goods_volume))
                isSelected = item.select
            }
            helper.getView<TextView>(R.id.tv_select_num_sub).setSelected(item.select)
            helper.getView<TextView>(R.id.tv_select_num_add).setSelected(item.select)
            helper.getView<TextView>(R.id.tv_select_num).apply {
                text = item.days.toString()
                isSelected = item.select
            }
            // Minus, plus and the whole package row are reported as child clicks. The adapter
            // itself does not call the day or selection methods on click.
            helper.addOnClickListener(R.id.tv_select_num_sub)
            helper.addOnClickListener(R.id.tv_select_num_add)
            val packageLly = R.id.ll_package
            helper.getView<LinearLayout>(packageLly).isSelected = item.select
            helper.addOnClickListener(packageLly).setGone(R.id.iv_select, item.select)
            // Syncs the cached index from a bean that was already flagged when bound.
            if (item.select) {
                selectedPosition = helper.layoutPosition
            }
        }
    }
}
