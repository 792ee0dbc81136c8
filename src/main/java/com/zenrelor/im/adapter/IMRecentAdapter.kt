/*
 * Rows of the messenger's conversation list: avatar (user or team), display name, last message
 * summary, time and unread badge. A tap opens the conversation: the hotline and notification
 * accounts open the official chat, teams the group chat and everybody else the one-to-one chat.
 */
package com.zenrelor.im.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.avatar.AvatarHelper
import app.avatar.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.zenrelor.im.R
import com.zenrelor.im_framework.core.cache.TeamInfoCache
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * activity is the context used to load the avatars.
 */
class IMRecentAdapter(private val activity: Activity) :
    BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.im_item_recent) {

    init {
        // getItem returns null for a position outside the data, in which case the tap does
        // nothing.
        setOnItemClickListener { _, _, position ->
            getItem(position)?.let { open(it) }
        }
    }

    fun setItems(items: List<RecentContact>) {
        // Copies the list, so later changes to the caller's list do not reach the adapter.
        setNewData(ArrayList(items))
    }

    fun removeItem(position: Int) {
        // A position outside the data is ignored instead of throwing.
        if (position in 0 until data.size) {
            remove(position)
        }
    }

    /**
     * Service and notification accounts are checked before teams; only the official route passes
     * isOfficialHotLine, which is true for the service account alone.
     */
    private fun open(contact: RecentContact) {
        val account = contact.contactId
        when {
            AvatarHelper.isServiceAccount(account) || AvatarHelper.isNotificationAccount(account) ->
                navigateToActivity("/im/chatting/official") {
                    withString("account", account)
                        .withBoolean("isOfficialHotLine", AvatarHelper.serviceAccount == account)
                        .withInt("unReadCount", contact.unreadCount)
                }
            contact.sessionType == SessionTypeEnum.Team ->
                navigateToActivity("/im/chatting/group") {
                    withString("account", account).withInt("unReadCount", contact.unreadCount)
                }
            else ->
                navigateToActivity("/im/chatting/p2p") {
                    withString("account", account).withInt("unReadCount", contact.unreadCount)
                }
        }
    }

    override fun convert(helper: BaseViewHolder, item: RecentContact?) {
        // A null item leaves the row as it is.
        item ?: return
        val avatar = helper.getView<ImageView>(R.id.iv_chat_avatar)
        if (item.sessionType == SessionTypeEnum.Team) {
            AvatarHelper.showGroupAvatar(item.contactId, avatar, activity, helper)
            helper.setText(R.id.tv_user_name, TeamInfoCache.getInstance().getTeamName(item.contactId) ?: item.contactId)
        } else {
            AvatarHelper.showUserAvatar(item.contactId, avatar, activity, true, helper)
            helper.setText(R.id.tv_user_name, AvatarHelper.getDisplayName(item.contactId))
        }
        // Unlike the home card, the text is chosen by message type.
        helper.setText(R.id.tv_last_msg, summary(item))
        helper.setText(R.id.tv_time, if (item.time > 0) TimeUtils.formatTime(item.time, true) else "")
        val unread = helper.getView<TextView>(R.id.tv_unread_count)
        unread.visibility = if (item.unreadCount > 0) View.VISIBLE else View.GONE
        // Counts above 99 show as "99+"; the text is set even while the badge is hidden.
        unread.text = if (item.unreadCount > 99) "99+" else item.unreadCount.toString()
    }

    private fun summary(item: RecentContact): String = when (item.msgType) {
        // Text, tip and unknown types show the content, empty when it is null.
        MsgTypeEnum.text, MsgTypeEnum.tip, null -> item.content.orEmpty()
        else -> if (item.content.isNullOrEmpty()) "[${item.msgType.name}]" else item.content
    }
}
