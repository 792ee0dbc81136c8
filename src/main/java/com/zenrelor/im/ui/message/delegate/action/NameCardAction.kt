/*
 * Opens the contact picker so a name card can be shared into the current chat.
 */
package com.zenrelor.im.ui.message.delegate.action

import app.common.listener.SessionConfig
import app.ui.action.IconTitleAction
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.im.R
import com.zenrelor.mogosdk.ext.navigateToActivity

class NameCardAction(container: SessionConfig) : IconTitleAction(R.mipmap.im_ic_action_friend_card, R.string.im_chat_namecard, container) {

    override fun onClick() {

        trackEvent("iConnect_聊天页_左下角+按钮点击") { it.put("功能名称", "名片") }

        // The picker gets action 4 plus the current account and session type.
        navigateToActivity("/im/chatting/invite_contacts") { withInt("action", 4).withString("fromAccount", container.sessionId).withInt("sessionType", container.sessionType.value) }

    }
}
