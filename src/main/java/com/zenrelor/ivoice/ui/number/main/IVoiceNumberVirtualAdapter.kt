/*
 * Binds Virtual items into rows that show a formatted phone, an area name, an optional coloured
 * label and an expiry badge. Row taps are forwarded to a single listener set through
 * setOnVirtualNumberItemClickListener. Because rows are recycled, convert sets the visibility of
 * the label and the badge on every bind.
 */
package com.zenrelor.ivoice.ui.number.main

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.Virtual
import com.zenrelor.mogosdk.ext.click
import app.appsettings.TimeUtils

class IVoiceNumberVirtualAdapter : BaseQuickAdapter<Virtual, BaseViewHolder>(R.layout.ivoice_fragment_number_item) {
    override fun convert(helper: BaseViewHolder, item: Virtual) {
        // The phone is formatted using the item's iso. A null phone leaves that text view
        // untouched.
        item.phone?.let {
            helper.setText(R.id._tv_number_item_phone, PhoneNumberUtils.formatNumber(it, item.iso))
        }
        helper.setText(R.id._tv_number_item_location, item.areaName)
        helper.getView<SuperTextView?>(R.id._tv_number_item_phone_label)?.let {
            it.text = item.label
            // A null or empty label hides the view and leaves its colour unchanged.
            if (item.label.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                // A missing hash is added, so "ff8800" becomes "#ff8800" while "#ff8800" stays as
                // it is. A null or empty labelColor gives null, and colouring is skipped.
                val color = if (item.labelColor.isNullOrEmpty()) null else if (item.labelColor!!.contains("#")) item.labelColor else "#${item.labelColor}"
                color?.apply {
                    // Color.parseColor throws IllegalArgumentException for strings it cannot
                    // parse, so labelColor must be in a form it accepts, such as RRGGBB.
                    it.setTextColor(Color.parseColor(this))
                    it.setStrokeColor(Color.parseColor(this))
                }
            }

        }
        // The badge shows when remainingDays for the order's end time is 7 or less, and is hidden
        // otherwise.
        helper.getView<SuperTextView>(R.id._tv_number_item_phone_expire).visibility =
                if (TimeUtils.daysFromNow(item.order.endTime) <= 7) View.VISIBLE else View.GONE

        // The listener is read at tap time, so one set after binding still receives the tap. A
        // null listener means taps are ignored.
        helper.itemView.click {
            listener?.onItemClick(item)
        }
    }

    fun setOnVirtualNumberItemClickListener(listener: VirtualNumberItemClickListener) {
        this.listener = listener
    }

    private var listener: VirtualNumberItemClickListener? = null
    fun interface VirtualNumberItemClickListener {
        fun onItemClick(item: Virtual)
    }
}
