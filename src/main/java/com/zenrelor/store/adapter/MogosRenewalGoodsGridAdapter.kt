/*
 * Grid of renewal choices where the selected cell is tracked only by selectedPosition, not by a
 * flag on the bean. convert compares each row's layoutPosition with it to set the selected state
 * of both labels and the container, and to show or hide iv_select. selectItem first clears the old
 * cell, then records the new one, and each change redraws only the affected cells with
 * notifyItemChanged.
 */
package com.zenrelor.store.adapter

import android.annotation.SuppressLint
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.store.R
import com.zenrelor.store.bean.MogosRenewalGoodsBean

/**
 * 选存存余 续订配置适配器
 *
 */
class MogosRenewalGoodsGridAdapter :
    BaseQuickAdapter<MogosRenewalGoodsBean, BaseViewHolder>(R.layout.store_item_purchase_mogos_renewal) {

    private var selectedPosition = -1

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: MogosRenewalGoodsBean?) {
        item?.let {
            helper.getView<TextView>(R.id.tv_package_name1).run {
                text = it.name
                isSelected = helper.layoutPosition == selectedPosition
            }

            helper.getView<TextView>(R.id.tv_package_name2).run {
                text = it.ipoint.toString() + " iPoint"
                isSelected = helper.layoutPosition == selectedPosition
            }

            helper.getView<LinearLayout>(R.id.ll_package)?.run {
                isSelected = helper.layoutPosition == selectedPosition
            }
            helper
                .addOnClickListener(R.id.ll_package).setGone(R.id.iv_select, helper.layoutPosition == selectedPosition)
        }
    }

    //选中某一项
    fun selectItem(position: Int) {
        // Out-of-range positions are ignored, so selectedPosition is always -1 or a valid index;
        // with 4 items, selectItem(4) returns at once.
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
        // The old index is saved in a local so the field can be reset to -1 while the previously
        // selected cell still gets redrawn as unselected.
        if (selectedPosition <= -1 || selectedPosition >= data.size) return
        val position = selectedPosition
        selectedPosition = -1
        notifyItemChanged(position)
    }

}
