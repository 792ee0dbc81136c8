/* Stand-in for the NetEase IM SDK (NIM) AVChat part (not served here; a real IM server can't be had): the callee's answer (agree, reject, busy). */
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

public class AVChatCalleeAckEvent extends AVChatCommonEvent {
    private final AVChatType chatType;

    public AVChatCalleeAckEvent(long chatId, String account, AVChatEventType event, AVChatType chatType) {
        super(chatId, account, event);
        this.chatType = chatType;
    }

    public AVChatType getChatType() {
        return chatType;
    }
}
