/*
 * Shows purchase durations as a single-choice list, tracked by selectedPosition rather than by a
 * flag in each bean. select clears the previous row through deselect and refreshes both rows.
 * convert compares each row's layout position with selectedPosition to style it.
 */
package com.zenrelor.store.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.store.R
import com.zenrelor.store.bean.IVoiceStoreGoodsDetailBean

class IVoiceStoreGoodsDurationListAdapter(data: MutableList<IVoiceStoreGoodsDetailBean.Duration> = mutableListOf()): BaseQuickAdapter<IVoiceStoreGoodsDetailBean.Duration, BaseViewHolder>(
    R.layout.store_item_ivoice_number_duration, data
) {

    /**
     * -1 means nothing is selected; only select and deselect change it.
     */
    var selectedPosition = -1
        private set

    /**
     * Selecting the already selected position does nothing. For example, with 2 selected,
     * select(5) refreshes row 2, then sets and refreshes row 5.
     */
    fun select(position: Int) {
        val mPosition = selectedPosition
        if (mPosition != position) {
            deselect(mPosition)
            selectedPosition = position
            notifyItemChanged(position)
        }
    }

    fun deselect(position: Int) {
        // Positions outside the data, including -1, are ignored, so select can call this when
        // nothing was selected. Deselecting a row that is not selected only refreshes it.
        if (position > -1 && position < getData().size) {
            if (selectedPosition == position) {
                selectedPosition = -1
            }
            notifyItemChanged(position)
        }
    }

    override fun convert(helper: BaseViewHolder, item: IVoiceStoreGoodsDetailBean.Duration?) {
        item?.run {
            helper.getView<TextView>(R.id.tv_duration).apply {
                isSelected = helper.layoutPosition == selectedPosition
                text = duration_text
                helper.addOnClickListener(R.id.tv_duration)
            }
            helper.setGone(R.id.iv_select, helper.layoutPosition == selectedPosition)

            // The discount label shows only when marking_price is non-zero.
            helper.setGone(R.id.tv_discount,this.marking_price != 0.0 )
        }
    }
}
