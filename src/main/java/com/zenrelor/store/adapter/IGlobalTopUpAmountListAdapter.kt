/*
 * Shows a list of top-up amounts whose selected state lives in each bean's select flag. Callers
 * flip that flag through select and deselect, which refresh only that row. The adapter enforces no
 * single-selection rule, so the caller must deselect the old row before selecting a new one.
 */
package com.zenrelor.store.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.store.R
import com.zenrelor.store.bean.IGlobalTopUpAmountBean

class IGlobalTopUpAmountListAdapter(private val dataList:MutableList<IGlobalTopUpAmountBean>):BaseQuickAdapter<IGlobalTopUpAmountBean, BaseViewHolder>(
    R.layout.store_item_iglobal_top_up_amount, dataList
) {


    /**
     * The position indexes dataList directly, so an out-of-range position throws.
     */
    fun deselect(position:Int){
        dataList[position].select = false
        notifyItemChanged(position)
    }

    fun select(position: Int){
        dataList[position].select = true
        notifyItemChanged(position)
    }

    override fun convert(helper: BaseViewHolder, item: IGlobalTopUpAmountBean?) {
        item?.run {
            // The tick icon is visible only while the bean is selected, matching the selected
            // state of the amount text.
            helper.setGone(R.id.iv_select, this.select)
            helper.getView<TextView>(R.id.tv_topup_amount).apply {
                isSelected = item.select
                text = item.amount.toString()
                helper.addOnClickListener(R.id.tv_topup_amount)
            }
        }
    }
}
