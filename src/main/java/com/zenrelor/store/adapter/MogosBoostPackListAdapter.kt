/*
 * Shows boost-speed options, with the chosen row tracked only by adapter position and not on the
 * beans. Rows compare their layout position with selectedPosition when bound, so select and clear
 * only need to redraw the old and new rows.
 */
package com.zenrelor.store.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.store.R
import com.zenrelor.store.bean.MogosBoostPackBean

class MogosBoostPackListAdapter :
    BaseQuickAdapter<MogosBoostPackBean.ItemBean, BaseViewHolder>(R.layout.store_item_package_speed) {
    var selectedPosition = -1
        private set

    fun select(position: Int) {
        // Out-of-range or repeated positions are ignored. Otherwise the old row is cleared first,
        // so at most one row draws as selected.
        if (position > -1 && position < data.size && selectedPosition != position) {
            clear()
            selectedPosition = position
            notifyItemChanged(position)
        }
    }

    fun clear() {
        if (selectedPosition > -1 && selectedPosition < data.size) {
            val selected = selectedPosition
            // The field is reset before the notify, so the rebound row draws as unselected.
            selectedPosition = -1
            notifyItemChanged(selected)
        }
    }

    override fun convert(helper: BaseViewHolder, item: MogosBoostPackBean.ItemBean?) {
        if (item == null) return
        helper.getView<TextView>(R.id.tv_package_name).apply {
            text = item.speed_name
            isSelected = helper.layoutPosition == selectedPosition
        }
        helper.addOnClickListener(R.id.tv_package_name)
            .setGone(R.id.iv_select, helper.layoutPosition == selectedPosition)
    }

}
