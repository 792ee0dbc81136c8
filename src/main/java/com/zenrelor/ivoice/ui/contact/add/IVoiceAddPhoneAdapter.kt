/*
 * Binds each ContactItem to a form row that has a country code label, a phone field, a label text
 * and a delete icon. convert splits a stored phone into its parsed country code and national
 * number and tints the underline while the field has focus. It forwards country code, delete and
 * label taps to the single listener. Before a label tap is reported, the text in the phone field
 * is copied back into the item.
 */
package com.zenrelor.ivoice.ui.contact.add

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.ContactItem
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.resources
import com.zenrelor.mogosdk.ext.clickWithTrigger

/**
 * 这是添加联系人号码的Adapter
 */
class IVoiceAddPhoneAdapter : BaseQuickAdapter<ContactItem, BaseViewHolder>(
    R.layout.ivoice_fragment_new_contact_item
) {

    /**
     * This stays null until setOnAddPhoneItemClickListener is called. Every tap handler checks it,
     * so taps before then do nothing.
     */
    private var listener: OnAddPhoneItemClickListener? = null

    private fun setFocusBackground(lineView: View, view: View, hasFocus: Boolean) {
        lineView.setBackgroundColor(
            if (hasFocus) resources().getColor(R.color.blue_456EFF)
            else resources().getColor(R.color.grey_EBF0F5)
        )
    }

    override fun convert(helper: BaseViewHolder, item: ContactItem) {
        val lineView = helper.getView<View>(R.id._new_contact_line)
        val editPhone = helper.getView<EditText>(R.id._et_new_contact_phone_input)
        val whDial = helper.getView<TextView>(R.id._et_new_contact_phone_label_input)
        whDial.clickWithTrigger { listener?.onCountryCodeClick(labelView = it) }

        editPhone.setOnFocusChangeListener { view, b -> setFocusBackground(lineView, view, b) }
        // The field is cleared explicitly because holder views are reused and could still show
        // another row's number. The country code is cleared too when the holder shows another
        // item, while a rebind of the same item keeps a code picked for it.
        if (whDial.tag !== item) whDial.text = ""
        whDial.tag = item
        if (item.phone.isEmpty()) {
            editPhone.setText("")
        } else {
            // If parse yields country code 44 and national number 2071234567, the label shows
            // "+44" and the field shows "2071234567". If parse returns null, the raw phone goes
            // into the field and the label shows its hint.
            val phoneNumber = PhoneNumberUtils.parseNumber(item.phone)
            if (phoneNumber != null) {
                whDial.text = "+${phoneNumber.countryCode}"
            } else {
                whDial.setHint(R.string.ivoice_contact_new_input_country_hint)
            }
            if (phoneNumber != null) {
                editPhone.setText("${phoneNumber.nationalNumber}")
            } else {
                editPhone.setText(item.phone)
            }
        }

        val close = helper.getView<View>(R.id._iv_new_contact_delete)
        // The position is read when the tap happens, not when the row is bound, so it matches the
        // row's current place after earlier rows are added or removed.
        close.clickWithTrigger { listener?.onDeleteClick(this@IVoiceAddPhoneAdapter, view = close, position = helper.adapterPosition) }

        val tvLabel = helper.getView<TextView>(R.id._tv_new_contact_label)
        tvLabel.clickWithTrigger {
            listener?.let {
                // The listener receives the item with its phone set to the country code label
                // followed by the trimmed text of the field, or empty when the field is empty.
                val number = editPhone.text.toString().trim()
                val phone = if (number.isEmpty()) number else whDial.text.toString() + number
                if (phone != item.phone) {
                    item.phone = phone
                }
                it.onLabelChanged(labelView = tvLabel, adapterPosition = helper.adapterPosition, item = item)
            }
        }
        // An item without a label shows the home string, but item.label itself stays empty.
        if (item.label.isEmpty()) {
            tvLabel.text = R.string.ivoice_sms_list_home.getString()
        } else {
            tvLabel.text = item.label
        }
    }

    fun setOnAddPhoneItemClickListener(listener: OnAddPhoneItemClickListener) {
        this.listener = listener
    }

    interface OnAddPhoneItemClickListener {
        fun onCountryCodeClick(labelView: TextView)
        fun onDeleteClick(adapter: IVoiceAddPhoneAdapter, view: View, position: Int)
        fun onLabelChanged(labelView: TextView, adapterPosition: Int, item: ContactItem)
    }
}
