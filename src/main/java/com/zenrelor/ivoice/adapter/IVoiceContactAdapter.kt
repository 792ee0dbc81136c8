/*
 * Binds each contact to a row that shows the full name and uses its first character as the icon
 * text, so "Alice" shows "A".
 */
package com.zenrelor.ivoice.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.ContactsBean

class IVoiceContactAdapter :
    BaseQuickAdapter<ContactsBean, BaseViewHolder>(R.layout.ivoice_fragment_contact_item) {
    override fun convert(helper: BaseViewHolder, item: ContactsBean) {
        helper.setText(R.id.ivoice_fragment_contact_item_icon, item.name.take(1))
        helper.setText(R.id.ivoice_fragment_contact_item_name, item.name)
    }
}
