/*
 * Backs a multi-select contact list for inviting friends. A tap toggles the contact in
 * selectedMap, up to maxCount selections, then redraws the row, reports the new selected count to
 * the listener and passes the contact's id to ForwardSelection. setNewData pre-marks contacts
 * whose ids ForwardSelection already holds, and convert draws each row as disabled, selected or
 * normal. Values given to disableAccounts and setMaxCount are read only when a row is bound or
 * tapped, so they take effect from the next bind or tap.
 */
package com.zenrelor.im.adapter

import android.content.Context
import android.widget.ImageView
import app.avatar.AvatarHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.im.R
import com.zenrelor.im.bean.ContactBean
import com.zenrelor.im.ui.forward.ForwardDest
import com.zenrelor.im.ui.forward.ForwardSelection
import java.util.HashMap

class IMInviteFriendAdapter(
    private val context: Context
) : BaseQuickAdapter<ContactBean, BaseViewHolder>(R.layout.im_item_invite_contacts) {

    /**
     * Holds only selected contacts, because a toggle to false removes the entry, so its size is
     * the selected count; lookups depend on ContactBean's equals and hashCode.
     */
    private val selectedMap = HashMap<ContactBean, Boolean>()
    private var maxCount = Int.MAX_VALUE
    private val disabledAccounts = HashMap<String, Boolean>() // 禁用的account

    private var selectionListener: ((Int) -> Unit)? = null

    init {
        setOnItemClickListener { adapter, view, position ->
            val item = getItem(position)
            // Only blocks new selections once the cap is reached: with maxCount 3 and three
            // selected, tapping a fourth contact does nothing, while tapping a selected one still
            // clears it.
            if (selectedMap.size >= maxCount && (selectedMap[item] != true)) {
                return@setOnItemClickListener
            }
            selectedMap[item!!] = (selectedMap[item] != true)
            if (selectedMap[item] == false) {
                selectedMap.remove(item)
            }
            notifyItemChanged(position)

            selectionListener?.invoke(getSelectedContacts().size)
            // Runs on both select and deselect, always passing the contact id as a one-to-one
            // destination.
            ForwardSelection.select(ForwardDest(sessionId = item.id!!, isTeam = false))
        }
    }

    override fun setNewData(data: MutableList<ContactBean>?) {
        val selectedData = ForwardSelection.getSelectedDests()
        // Existing entries in selectedMap are kept; matching contacts are only added, by comparing
        // each one's id against every selected destination.
        if (!data.isNullOrEmpty() && !selectedData.isNullOrEmpty()) {
            for (index in 0 until (data?.size ?: 0)) {
                for (j in selectedData) {
                    if (j.sessionId == data[index].id) {
                        selectedMap[data[index]] = true
                    }
                }
            }
        }
        super.setNewData(data)
    }

    override fun convert(helper: BaseViewHolder, item: ContactBean) {
        val imageView = helper.getView<ImageView>(R.id._iv_avatar)
        AvatarHelper.showUserAvatar(item.id, imageView, context, false, helper)
        AvatarHelper.fetchDisplayName(item.id) { name -> helper.setText(R.id._tv_name, name) }
        // 设置item的状态，是否可选、是否可选描绘
        if (disabledAccounts[item.id] == true) {
            // Disabled rows show the unable checkbox whatever their selection state.
            helper.itemView.isClickable = false
            helper.setImageResource(R.id._iv_select, R.mipmap.ic_common_checkbox_unable)
        } else {
            helper.itemView.isClickable = true
            if (selectedMap[item] == true) {
                helper.setImageResource(R.id._iv_select, R.mipmap.ic_common_checkbox_selected)
            } else {
                helper.setImageResource(R.id._iv_select, R.mipmap.ic_common_checkbox_normal)
            }
        }
    }

    /**
     * The order follows HashMap iteration, not the list position of the contacts.
     */
    fun getSelectedContacts(): List<ContactBean> {
        val list = ArrayList<ContactBean>()
        for (i in selectedMap) {
            if (i.value) {
                list.add(i.key)
            }
        }
        return list
    }

    /**
     * Accounts are only added and never cleared, so earlier calls stay in effect; convert matches
     * them against item.id.
     */
    fun disableAccounts(accounts: List<String>) {
        for (account in accounts) {
            disabledAccounts[account] = true
        }
    }

    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
    }

    fun setSelectionListener(action: (Int) -> Unit) {
        this.selectionListener = action
    }
}
