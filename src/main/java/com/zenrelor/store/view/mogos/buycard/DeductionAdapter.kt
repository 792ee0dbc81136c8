/*
 * Binds each deduction line of a card purchase result to one TextView and formats it with the
 * currency given at construction.
 */
package com.zenrelor.store.view.mogos.buycard

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.store.R
import com.zenrelor.store.bean.MogosCardBuyResult

@SuppressLint("SetTextI18n")
class DeductionAdapter(private var currency: String) :
    BaseQuickAdapter<MogosCardBuyResult.DeductionAmount, BaseViewHolder>(R.layout.store_item_mogos_card_buy_deduction) {
    /**
     * Type 1 lines are shown grey as "name:  currency price". Every other type is shown red with a
     * minus before the currency as a deduction, and a null price prints as 0.0.
     */
    override fun convert(helper: BaseViewHolder, item: MogosCardBuyResult.DeductionAmount?) {
        if (item?.type == 1) {
            helper.setText(R.id._tv_discount1, "${item.name}:  $currency ${item.price ?: 0.0}")
                .getView<TextView>(R.id._tv_discount1)
                .setTextColor(R.color.grey_8791AA.getColor())
        } else {
            helper.setText(R.id._tv_discount1, "${item?.name}  -$currency ${item?.price ?: 0.0}")
                .getView<TextView>(R.id._tv_discount1)
                .setTextColor(R.color.red_FF4B55.getColor())
        }
    }
}
