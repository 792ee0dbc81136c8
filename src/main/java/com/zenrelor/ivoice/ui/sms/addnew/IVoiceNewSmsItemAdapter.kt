/*
 * Binds one phone number per row: its label, and the number formatted in national style for the
 * region given by the default locale's country. A debounced click hands the item to the single
 * registered listener.
 */
package com.zenrelor.ivoice.ui.sms.addnew

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.ContactItem
import java.util.Locale
import com.zenrelor.mogosdk.ext.clickWithTrigger

internal class IVoiceNewSmsItemAdapter :
    BaseQuickAdapter<ContactItem, BaseViewHolder>(R.layout.ivoice_fragment_sms_new_search_item) {
    /**
     * Only one listener is kept; the outer adapter replaces it on every bind of its row.
     */
    private var listener: OnNewSmsItemClickListener? = null
    override fun convert(helper: BaseViewHolder, item: ContactItem) {
        helper.setText(R.id._tv_sms_new_item_label, item.label)
        helper.setText(
            R.id._tv_sms_new_item_phone,
            PhoneNumberUtils.formatNumber(
                item.phone,
                Locale.getDefault().country,
                PhoneNumberUtil.PhoneNumberFormat.NATIONAL
            )
        )
        // Set again on every bind, so the handler always reports the item now shown in this view.
        helper.itemView.clickWithTrigger {
            listener?.onItemClick(item)
        }
    }

    fun interface OnNewSmsItemClickListener {
        fun onItemClick(item: ContactItem)
    }

    fun setOnNewSmsItemClickListener(listener: OnNewSmsItemClickListener) {
        this.listener = listener
    }
}
