/*
 * The home screen's IM card rows: the latest conversations (RecentContact items of a mixed list;
 * other items take no row) with avatar, name, last message, time and unread badge. refreshRecent
 * puts a new list into an adapter and redraws it; a tap opens the conversation like the messenger's
 * list does.
 */
package com.zenrelor.im.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.avatar.AvatarHelper
import app.avatar.TimeUtils
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.zenrelor.im.R
import com.zenrelor.im_framework.core.cache.TeamInfoCache
import com.zenrelor.mogosdk.ext.navigateToActivity

class IMHomeRecentContactAdapter : RecyclerView.Adapter<IMHomeRecentContactAdapter.Holder>() {

    /**
     * Holds only the RecentContact items of the last list given to refreshRecent.
     */
    private val items = ArrayList<RecentContact>()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.im_item_recent, parent, false))

    /**
     * Every part of the row is set on each bind, so a recycled view keeps nothing from its
     * previous item.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        val avatar = view.findViewById<ImageView>(R.id.iv_chat_avatar)
        val name = view.findViewById<TextView>(R.id.tv_user_name)
        val isTeam = item.sessionType == SessionTypeEnum.Team
        if (isTeam) {
            AvatarHelper.showGroupAvatar(item.contactId, avatar, view.context, holder)
            // Falls back to the contact id while the team cache has no name for it.
            name.text = TeamInfoCache.getInstance().getTeamName(item.contactId) ?: item.contactId
        } else {
            AvatarHelper.showUserAvatar(item.contactId, avatar, view.context, true, holder)
            name.text = AvatarHelper.getDisplayName(item.contactId)
        }
        view.findViewById<TextView>(R.id.tv_last_msg).text = item.content.orEmpty()
        // A time of 0 or less shows no time.
        view.findViewById<TextView>(R.id.tv_time).text = if (item.time > 0) TimeUtils.formatTime(item.time, true) else ""
        val unread = view.findViewById<TextView>(R.id.tv_unread_count)
        unread.visibility = if (item.unreadCount > 0) View.VISIBLE else View.GONE
        // Counts above 99 show as "99+"; the text is set even while the badge is hidden.
        unread.text = if (item.unreadCount > 99) "99+" else item.unreadCount.toString()
        // The listener is set again on each bind, so it always holds the item now shown in this
        // row.
        view.setOnClickListener {
            val path = when {
                // Service and notification accounts are checked before the team case, so they
                // always open the official chat.
                AvatarHelper.isServiceAccount(item.contactId) || AvatarHelper.isNotificationAccount(item.contactId) -> "/im/chatting/official"
                isTeam -> "/im/chatting/group"
                else -> "/im/chatting/p2p"
            }
            navigateToActivity(path) {
                withString("account", item.contactId)
                    .withBoolean("isOfficialHotLine", AvatarHelper.serviceAccount == item.contactId)
                    .withInt("unReadCount", item.unreadCount)
            }
        }
    }

    companion object {
        @JvmStatic
        fun refreshRecent(adapter: IMHomeRecentContactAdapter, list: MutableList<Any?>?) {
            adapter.items.clear()
            list?.forEach { if (it is RecentContact) adapter.items.add(it) }
            adapter.notifyDataSetChanged()
        }
    }
}
