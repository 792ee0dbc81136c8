/*
 * Fills a dialog list with a contact's numbers, showing each label and the phone string exactly as
 * stored, without formatting. The tapped ContactItem is passed to onItemClick.
 */
package com.zenrelor.ivoice.ui.contact.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.ContactItem
import com.zenrelor.mogosdk.ext.clickWithTrigger

class IVoiceSelectNumberCallAdapter : BaseQuickAdapter<ContactItem, BaseViewHolder>(R.layout.ivoice_dialog_select_phone_number_to_call_item) {

    var onItemClick: ((ContactItem) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: ContactItem) {
        helper.setText(R.id._tv_dialog_select_number_call_item_label, item.label)
        helper.setText(R.id._tv_dialog_select_number_call_item_phone, item.phone)
        // The listener is attached again on every bind, so a recycled row always reports the item
        // it currently shows.
        helper.itemView.clickWithTrigger {
            onItemClick?.invoke(item)
        }
    }
}
