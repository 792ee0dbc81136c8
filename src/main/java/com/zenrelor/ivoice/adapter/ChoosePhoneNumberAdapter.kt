/*
 * Shows bound phone numbers as a single-choice list in which the item with isDefault == 1 carries
 * the selected mark. Binding draws the optional coloured label and the number formatted by its
 * iso, and records the default row as currentDefault. A tap moves the isDefault flag to the tapped
 * item and redraws every row, so the next binding pass picks up the new default.
 */
package com.zenrelor.ivoice.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.BindPhoneNumberBean
import com.zenrelor.mogosdk.ext.clickWithTrigger

class ChoosePhoneNumberAdapter :
    BaseQuickAdapter<BindPhoneNumberBean, BaseViewHolder>(R.layout.ivoice_dialog_choose_phone_number_item) {

    private var currentDefault: BindPhoneNumberBean? = null

    fun getCurrentDefault(): BindPhoneNumberBean? {
        return this.currentDefault
    }

    private var changed = false
    /**
     * This is called whenever the default row is bound, so it can fire again on rebinding or
     * scrolling.
     */
    var onDefaultSelected: ((BindPhoneNumberBean) -> Unit?)? = null

    override fun convert(helper: BaseViewHolder, item: BindPhoneNumberBean) {
        val view = helper.getView<SuperTextView>(R.id._tv_default_phone_item_indicate)
        view.text = item.label
        if (item.label.isNullOrEmpty()) {
            view.setVisibility(View.GONE)
        } else {
            view.setVisibility(View.VISIBLE)
            if (!item.labelColor.isNullOrEmpty()) {
                val labelColor =
                    if (item.labelColor!!.contains("#")) item.labelColor!! else "#" + item.labelColor
                val intColor = Color.parseColor(labelColor)
                view.setStrokeColor(intColor)
                view.setTextColor(intColor)
            }

        }
        item.phone?.run {
            helper.setText(
                R.id._tv_default_phone_item_number,
                PhoneNumberUtils.formatNumber(this, item.iso)
            )
        }
        helper.setVisible(R.id._tv_default_phone_item_selected, item.isDefault == 1)
        if (item.isDefault == 1) {
            currentDefault = item
            onDefaultSelected?.invoke(item)
        }

        helper.itemView.clickWithTrigger {
            if (currentDefault != null) {
                currentDefault!!.isDefault = 0
            }
            item.isDefault = 1
            // This is computed before the redraw, while currentDefault still holds the previous
            // default, so it is true when a different row is tapped.
            changed = item != currentDefault
            notifyDataSetChanged()

        }
    }
}
