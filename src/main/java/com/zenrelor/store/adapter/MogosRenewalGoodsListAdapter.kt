/*
 * Uses the same single-choice scheme as the grid adapter, with one text label per row.
 * selectedPosition alone decides which row is drawn as selected. Callers can read it through the
 * public getter, but only selectItem and clearSelection change it, and both keep it at -1 or
 * inside the data range.
 */
package com.zenrelor.store.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.store.R
import com.zenrelor.store.bean.MogosRenewalGoodsBean

/**
 * 选存存余 续订配置适配器
 *
 */
class MogosRenewalGoodsListAdapter :
    BaseQuickAdapter<MogosRenewalGoodsBean, BaseViewHolder>(R.layout.store_item_mogos_renewal_goods) {

    var selectedPosition = -1
        private set

    override fun convert(helper: BaseViewHolder, item: MogosRenewalGoodsBean?) {
        item?.let {
            helper.getView<TextView>(R.id.tv_package_name).run {
                text = it.name
                isSelected = helper.layoutPosition == selectedPosition
            }
            // setGone with true shows iv_select, so only the row equal to selectedPosition
            // displays the check mark.
            helper
                .addOnClickListener(R.id.tv_package_name).setGone(R.id.iv_select, helper.layoutPosition == selectedPosition)
        }
    }

    //选中某一项
    fun selectItem(position: Int) {
        if (position <= -1 || position >= data.size) return
        if (selectedPosition != position) {
            //取消选中之前选中的产品
            clearSelection()
            selectedPosition = position
            notifyItemChanged(selectedPosition)
        }
    }

    /**
     * 清除选择
     */
    fun clearSelection() {
        // With nothing selected (-1) this returns without notifying; otherwise the old index is
        // kept so that row is redrawn after the field is reset.
        if (selectedPosition <= -1 || selectedPosition >= data.size) return
        val position = selectedPosition
        selectedPosition = -1
        notifyItemChanged(position)
    }
}
