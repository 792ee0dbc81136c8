/*
 * Shows every color string as a row with the same label name drawn in that color, and tracks the
 * one row the user last tapped. A tap hides the check mark on the row tapped before, shows it on
 * the tapped row, and records that row's color string. getSelectedColor returns the recorded
 * string, or null until a row is tapped.
 */
package com.zenrelor.ivoice.ui.number.detail

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.zenrelor.ivoice.R
import com.zenrelor.mogosdk.ext.clickWithTrigger

/**
 * Desc : 选择标签颜色
 */
class IVoicePhoneLabelColorSelectAdapter(private val labelName: String) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.ivoice_dialog_change_phone_label_color_item) {

    /**
     * Row view tapped last, kept so the next tap can hide its mark and only one row shows it.
     */
    private var selectedView: View? = null

    private var selectedColor: String? = null

    override fun convert(helper: BaseViewHolder, item: String) {
        // item must be a color string Color.parseColor accepts, such as "#FF0000".
        val color = Color.parseColor(item)
        helper.getView<SuperTextView>(R.id._tv_change_phone_label_item_indicate)
            .setSolid(Color.parseColor(item))
        helper.setTextColor(R.id._tv_change_phone_label_item_name, color)
        helper.setText(R.id._tv_change_phone_label_item_name, labelName)
        helper.itemView.clickWithTrigger {
            //隐藏上一个选中项的标记
            selectedView?.findViewById<ImageView>(R.id._tv_change_phone_label_item_selected)?.visibility =
                View.GONE
            selectedView = helper.itemView
            helper.itemView.findViewById<ImageView>(R.id._tv_change_phone_label_item_selected).visibility =
                View.VISIBLE
            selectedColor = item
        }
    }


    /**
     * Returns the string exactly as it appeared in the data, with no normalization.
     */
    fun getSelectedColor(): String? = selectedColor
}
