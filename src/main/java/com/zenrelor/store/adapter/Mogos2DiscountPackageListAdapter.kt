/*
 * Presents discount packages as a single-choice list whose label combines days and goods volume.
 * select clears the previous row before flagging the new one, and convert reflects the select flag
 * on the label and the check mark.
 */
package com.zenrelor.store.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.store.R
import com.zenrelor.store.bean.Mogos2PackageDetailBean
import com.zenrelor.mogosdk.ext.getString

class Mogos2DiscountPackageListAdapter(packageList: MutableList<Mogos2PackageDetailBean>? = null) :
        BaseQuickAdapter<Mogos2PackageDetailBean, BaseViewHolder>(
                R.layout.store_item_mogos2_discount_package, packageList
        ) {
    private var selectedIndex = -1

    /**
     * Defaults to the current cursor, so deselect() with no argument clears whatever is selected.
     * A position of -1 or one out of range does nothing.
     */
    fun deselect(position: Int = selectedIndex) {
        if (position > -1 && position < data.size) {
            data[position].select = false
            if (selectedIndex == position) selectedIndex = -1
            notifyItemChanged(position)
        }
    }

    /**
     * Does nothing when the position is already selected; otherwise the old row is cleared first,
     * so only one item ever carries the flag.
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

    override fun convert(helper: BaseViewHolder, item: Mogos2PackageDetailBean?) {
        item?.let {
            val tv = helper.getView<TextView>(R.id.tv_package_name)
            // days is converted to text and fills the first placeholder, and goods_volume fills
            // the second.
            tv.text = R.string.i_package_days_high_speed.getString(it.days.toString(),it.goods_volume)
            tv.isSelected = it.select
            // Clicks on the label go to the adapter's child-click listener, and the check mark is
            // visible only for the flagged item.
            helper.addOnClickListener(R.id.tv_package_name)
                .setGone(R.id.iv_select, it.select)
            if (item.select) {
                selectedIndex = helper.layoutPosition
            }
        }
    }
}
