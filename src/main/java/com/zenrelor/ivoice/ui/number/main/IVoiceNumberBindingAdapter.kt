/*
 * Binds each Binding bean to a row showing its formatted phone, its area name and its label drawn
 * in the label's color. Row taps go to a single listener. IVoiceNumberAdapter creates one of these
 * for its binding row and forwards the taps to its own listener.
 */
package com.zenrelor.ivoice.ui.number.main

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.Binding
import com.zenrelor.mogosdk.ext.clickWithTrigger

class IVoiceNumberBindingAdapter : BaseQuickAdapter<Binding, BaseViewHolder>(R.layout.ivoice_fragment_number_item) {

    override fun convert(helper: BaseViewHolder, item: Binding) {
        // The phone text is set only when phone is non-null.
        item.phone?.let {
            helper.setText(
                R.id._tv_number_item_phone,
                PhoneNumberUtils.formatNumber(it, item.iso)
            )
        }
        helper.setText(R.id._tv_number_item_location, item.areaName)

        //标签信息
        helper.getView<SuperTextView>(R.id._tv_number_item_phone_label)?.let {
            it.text=item.label
            // When labelColor is non-empty, a missing hash is added first, so "00AA00" parses as
            // "#00AA00". When it is empty, no color is applied here.
            if (!item.labelColor.isNullOrEmpty()) {
                val bindingPhoneLabelColor =
                    if (item.labelColor!!.contains("#")) item.labelColor!! else "#${item.labelColor}"
                val labelColor = Color.parseColor(bindingPhoneLabelColor)
                it.setTextColor(labelColor)
                it.setStrokeColor(labelColor)
            }
        }
        // The listener is read at click time and may be null, in which case the tap does nothing.
        helper.itemView.clickWithTrigger {
            listener?.onBindingPhoneItemClick(item)
        }
        //是否过期
        helper.setGone(R.id._tv_number_item_phone_expire, false)
    }

    private var listener:OnBindingPhoneItemClickListener?=null
    fun setOnBindingPhoneItemClickListener(listener: OnBindingPhoneItemClickListener){
        this.listener=listener
    }

    /**
     * A fun interface, so a Kotlin lambda can be passed, as IVoiceNumberAdapter does.
     */
    fun interface OnBindingPhoneItemClickListener{

        fun onBindingPhoneItemClick(item:Binding)

    }
}
