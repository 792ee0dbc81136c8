/*
 * Backs a selectable list of recent sessions, both one-to-one and team, for choosing forward
 * destinations. A tap toggles the session in selectedMap, redraws the row and passes its contact
 * id and session type to ForwardSelection. setNewData pre-marks sessions that ForwardSelection
 * already holds. convert picks the avatar loader and the name cache by session type and draws the
 * checkbox from selectedMap. Unlike the invite adapter, it has no selection cap and no disabled
 * rows.
 */
package com.zenrelor.im.adapter

import android.content.Context
import android.widget.ImageView
import app.avatar.AvatarHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.im.R
import com.zenrelor.im.bean.RecentContactWrapper
import com.zenrelor.im.ui.forward.ForwardDest
import com.zenrelor.im.ui.forward.ForwardSelection
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.im_framework.core.cache.TeamInfoCache
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import java.util.HashMap

class RecentContactAdapter(private val context: Context) :
    BaseQuickAdapter<RecentContactWrapper, BaseViewHolder>(R.layout.im_item_invite_contacts) {

    /**
     * Deselected sessions stay in the map with false, so a lookup must compare to true; keys rely
     * on RecentContactWrapper's equals and hashCode.
     */
    private val selectedMap = HashMap<RecentContactWrapper, Boolean>()

    init {
        setOnItemClickListener { adapter, view, position ->
            val item = getItem(position)
            selectedMap[item!!] = (selectedMap[item] != true)
            notifyItemChanged(position)

            // isGroup is true only for team sessions, so every other session type is sent as
            // one-to-one.
            ForwardSelection.select(
                ForwardDest(
                    sessionId = item.recentContact.contactId,
                    isTeam = item.recentContact.sessionType == SessionTypeEnum.Team
                )
            )
        }
    }

    override fun setNewData(data: MutableList<RecentContactWrapper>?) {
        val selectedData = ForwardSelection.getSelectedDests()
        if (!data.isNullOrEmpty() && !selectedData.isNullOrEmpty()) {
            for (index in 0 until (data?.size ?: 0)) {
                for (j in selectedData) {
                    // Matches by contact id alone, ignoring session type, so every session whose
                    // id appears among the selected destinations is marked.
                    if (j.sessionId == data[index].recentContact.contactId) {
                        selectedMap[data[index]] = true
                    }
                }
            }
        }
        super.setNewData(data)
    }

    override fun convert(helper: BaseViewHolder, wrapper: RecentContactWrapper) {
        val recentContact = wrapper.recentContact
        val isP2P = recentContact.sessionType == SessionTypeEnum.P2P
        val imageView = helper.getView<ImageView>(R.id._iv_avatar)
        // Every non-P2P session, not only teams, goes through the team avatar loader.
        if (isP2P) {
            AvatarHelper.showUserAvatar(recentContact.contactId, imageView, context, true, helper)
        } else {
            AvatarHelper.showGroupAvatar(recentContact.contactId, imageView, context, helper)
        }
        // 设置item的状态，是否可选、是否可选描绘
        if (selectedMap[wrapper] == true) {
            helper.setImageResource(R.id._iv_select, R.mipmap.ic_common_checkbox_selected)
        } else {
            helper.setImageResource(R.id._iv_select, R.mipmap.ic_common_checkbox_normal)
        }
        if (recentContact.sessionType == SessionTypeEnum.P2P) {
            helper.setText(
                R.id._tv_name,
                NimUserInfoCache.getInstance().getUserName(recentContact.contactId ?: "")
            )
        } else {
            helper.setText(
                R.id._tv_name,
                TeamInfoCache.getInstance().getTeamName(recentContact.contactId ?: "")
            )
        }
    }

}
