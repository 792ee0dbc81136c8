/*
 * Decides whether a receipt should be sent, for a message or for a whole session. The result is
 * true only when the relationship check for the session comes back false. For P2P that check is
 * friendship, following, or the avatar flag; for a team it is membership.
 */
package com.zenrelor.im.model

import com.zenrelor.im_framework.core.cache.FriendDataCache
import com.zenrelor.im_framework.core.cache.TeamInfoCache
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class ReceiptPolicy {

    fun shouldSendReceipt(item: IMMessage?): Boolean {
        // Outgoing messages never get a receipt. A null item passes this check, but its null
        // sessionType then reaches else and gives false.
        if (item?.direct == MsgDirectionEnum.Out) {
            return false
        }

        return when (item?.sessionType) {
            SessionTypeEnum.P2P -> !isContactAllowed(item.sessionId)
            SessionTypeEnum.Team -> !isTeamAllowed(item.sessionId)
            else -> false
        }
    }

    /**
     * Same rule as shouldSendReceipt, with no direction check.
     */
    fun shouldSendReceiptForSession(sessionType: SessionTypeEnum, sessionId: String): Boolean {
        return when (sessionType) {
            SessionTypeEnum.P2P -> !isContactAllowed(sessionId)
            SessionTypeEnum.Team -> !isTeamAllowed(sessionId)
            else -> false
        }
    }

    private fun isContactAllowed(account: String): Boolean {
        // Friendship is the only check left here.
        return (
                FriendDataCache.getInstance().isMyFriend(account)
                )
    }

    private fun isTeamAllowed(teamId: String): Boolean {
        return TeamInfoCache.getInstance().isTeamJoined(teamId)
    }
}
