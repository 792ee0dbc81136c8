/*
 * Binds each ContactItem to a list row that shows its label and its phone number reformatted in
 * international style, and passes row taps to a callback set by the caller. The adapter keeps no
 * state other than that callback, which the host assigns after constructing it.
 */
package com.zenrelor.ivoice.ui.contact.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.ContactItem
import com.zenrelor.mogosdk.ext.clickWithTrigger

class IVoicePhoneDetailAdapter : BaseQuickAdapter<ContactItem, BaseViewHolder>(R.layout.ivoice_fragment_phone_detail_item) {

    /**
     * While this is null, taps do nothing. It is read when the click happens, so assigning it
     * after rows are bound still works.
     */
    var onItemClick: ((ContactItem) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: ContactItem) {
        helper.setText(R.id._tv_detail_phone_item_label, item.label)
        helper.setText(R.id._tv_detail_phone_item_phone, formatPhone(item.phone))
        helper.itemView.clickWithTrigger {
            onItemClick?.invoke(item)
        }
    }

    // Shows the number in international format; null stays null.
    private fun formatPhone(origin: String?): String? {
        if (origin == null) {
            return origin
        }
        return PhoneNumberUtils.formatNumberWithDefaultRegion(origin, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    }

}
