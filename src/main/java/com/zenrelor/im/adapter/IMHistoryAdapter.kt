/*
 * Binds history messages to recent-chat style rows: the avatar chosen by session type, a display
 * name, the formatted time, and the trimmed content rendered through InputReporter. The unread
 * badge is always hidden.
 */
package com.zenrelor.im.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.avatar.AvatarHelper
import app.avatar.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.im.R
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.im_framework.core.cache.TeamInfoCache
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import text.InputReporter

/**
 * <pre>
 *     des   :chat历史消息adapter
 * </pre>
 */
class IMHistoryAdapter(private val context: Context): BaseQuickAdapter<IMMessage, BaseViewHolder>(R.layout.im_item_recent) {
    override fun convert(helper: BaseViewHolder, item: IMMessage?) {
        // A null item is not P2P, so it takes the team-avatar branch with a null session id.
        val isP2P = item?.sessionType == SessionTypeEnum.P2P

        helper.getView<TextView>(R.id.tv_unread_count).visibility = View.GONE
        val iv_chat_avatar = helper.getView<ImageView>(R.id.iv_chat_avatar)
        if (isP2P) {
            AvatarHelper.showUserAvatar(item?.sessionId,iv_chat_avatar,context,true,helper)
        } else {
            AvatarHelper.showGroupAvatar(item?.sessionId,iv_chat_avatar,context,helper)
        }
        // A team session shows the team's name, as the recent list does; a P2P one the user's.
        item?.sessionId?.let { helper.setText(R.id.tv_user_name, if (isP2P) NimUserInfoCache.getInstance().getUserDisplayName(it) else TeamInfoCache.getInstance().getTeamName(it) ?: it) }
        item?.let { helper.setText(R.id.tv_time, TimeUtils.formatTime(it.time, true)) }
        // The content is trimmed before rendering; when it is null, the last-message view is
        // left empty.
        helper.setText(R.id.tv_last_msg, "")
        item?.content?.trim()?.let {
            InputReporter.applyText(
                mContext,
                helper.getView(R.id.tv_last_msg),
                it,
                0,
                0.5f
            )
        }
    }
}
