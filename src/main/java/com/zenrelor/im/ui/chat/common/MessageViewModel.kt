/*
 * Builds local-only tip messages for a chat session whose peer is blacklisted. Each tip is a
 * tip-type message. Its remote extension carries localized text under "content" and an "id" tag.
 * It is marked successful, kept out of unread counts, and saved to local storage before it is
 * returned for display. The choose tip is gated to blacklisted one-to-one sessions.
 */
package com.zenrelor.im.ui.chat.common

import com.zenrelor.im.R
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage

class MessageViewModel : BaseViewModel() {

    /**
     * Set once the choose tip has been produced and never reset, so one view model instance emits
     * that tip at most once.
     */
    private var blacklistTipShown: Boolean = false

    fun createBlacklistRejectMessage(
        sessionId: String,
        sessionType: SessionTypeEnum
    ): IMMessage {
        val msg = MessageBuilder.createTipMessage(sessionId, sessionType)
        msg.remoteExtension = HashMap<String, Any>(1).also {
            it["content"] = R.string.im_chat_blacklist_reject.getString()
            it["id"] = "42"
        }
        msg.config = CustomMessageConfig().apply {
            enableUnreadCount = false
        }
        msg.status = MsgStatusEnum.success
        NIMClient.getService(MsgService::class.java).saveMessageToLocal(msg, true)
        return msg
    }

    fun createBlacklistChooseMessage(
        sessionId: String,
        sessionType: SessionTypeEnum
    ): IMMessage? {
        // Group sessions and repeat calls return null before any friend-service lookup is made.
        if (sessionType != SessionTypeEnum.P2P || blacklistTipShown) {
            return null
        }
        if (!NIMClient.getService(FriendService::class.java).isInBlackList(sessionId)) {
            return null
        }
        // The flag is set only after the blacklist check passes, so a session that was not
        // blacklisted on an earlier call can still get the tip later.
        blacklistTipShown = true
        val msg = MessageBuilder.createTipMessage(sessionId, sessionType)
        msg.remoteExtension = HashMap<String, Any>(1).also {
            it["content"] = R.string.im_chat_blacklist_choose.getString()
            it["id"] = "41"
        }
        msg.config = CustomMessageConfig().apply {
            enableUnreadCount = false
        }
        msg.status = MsgStatusEnum.success
        NIMClient.getService(MsgService::class.java).saveMessageToLocal(msg, true)
        return msg
    }
}
