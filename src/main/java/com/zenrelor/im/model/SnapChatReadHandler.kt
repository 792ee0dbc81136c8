/*
 * Marks a SnapChatAttachment message as fired, saves that status locally through MsgService, and
 * sends a read receipt for one-to-one sessions. The optional callback then runs in every case.
 */
package com.zenrelor.im.model

import com.zenrelor.im_framework.impl.attachment.type.SnapChatAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class SnapChatReadHandler {

    fun markSnapChatRead(item: IMMessage?, delayRunnable: (() -> Unit)?) {
        if (item != null && item.attachment is SnapChatAttachment) {
            // Incoming messages qualify, and so does every team message, including the user's own
            // outgoing ones. An outgoing P2P message is left unchanged.
            if (item.direct == MsgDirectionEnum.In || item.sessionType == SessionTypeEnum.Team) {

                val attachment = item.attachment as SnapChatAttachment
                attachment.fired = true
                item.attachment = attachment
                NIMClient.getService(MsgService::class.java).updateIMMessageStatus(item)
                //发送已读回执
                if (item.sessionType == SessionTypeEnum.P2P) {
                    NIMClient.getService(MsgService::class.java).sendMessageReceipt(item.sessionId, item)
                }
            }
        }
        // This runs even when item is null or has no snap-chat attachment, so callers can rely on
        // it firing.
        delayRunnable?.invoke()
    }

}
