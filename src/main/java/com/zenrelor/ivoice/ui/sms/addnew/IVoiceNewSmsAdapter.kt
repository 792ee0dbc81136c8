/*
 * Binds one row per contact: the name, plus a nested list of that contact's phone numbers. A click
 * on one of those numbers reaches the outer listener along with the contact that owns it.
 */
package com.zenrelor.ivoice.ui.sms.addnew

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.ContactItem
import com.zenrelor.ivoice.bean.ContactsBean
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration

internal class IVoiceNewSmsAdapter :
    BaseQuickAdapter<ContactsBean, BaseViewHolder>(R.layout.ivoice_fragment_sms_new_search) {

    private var listener: OnNewSmsItemClickListener? = null

    override fun convert(helper: BaseViewHolder, bean: ContactsBean) {
        helper.setText(R.id._tv_sms_new_send_to_name, bean.name)
        helper.getView<RecyclerView>(R.id._tv_sms_new_send_to_phone_list).apply {
            // Recycled row views keep their nested adapter, so the layout manager, divider and
            // adapter are created only once per view and dividers never stack.
            if (adapter == null) {
                layoutManager = LinearLayoutManager(helper.itemView.context)
                addItemDecoration(
                    LinearDividerItemDecoration(
                        helper.itemView.context,
                        paddingLeft = 32f.dpToPx(),
                        paddingRight = 32f.dpToPx()
                    )
                )
                adapter = IVoiceNewSmsItemAdapter()
            }
            val phoneListAdapter = adapter as IVoiceNewSmsItemAdapter
            // The click callback is replaced on every bind, so a reused view reports the contact
            // it currently shows.
            phoneListAdapter.setOnNewSmsItemClickListener {
                // listener is read at click time, so one set after binding still gets clicks;
                // while it is null, clicks do nothing.
                listener?.onItemClick(bean, it)
            }
            phoneListAdapter.setNewData(bean.phone)
        }
    }

    fun interface OnNewSmsItemClickListener {
        fun onItemClick(contact: ContactsBean, item: ContactItem)
    }

    fun setOnNewSmsItemClickListener(listener: OnNewSmsItemClickListener) {
        this.listener = listener
    }
}
