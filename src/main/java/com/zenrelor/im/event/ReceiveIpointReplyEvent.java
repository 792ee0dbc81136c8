/*
 * Has the same shape as ReceiveIpointMessageEvent but is a distinct type, so code can tell the two
 * apart by class. It carries the "transfer accepted" reply message that the chat screen sends to
 * the transfer's sender.
 */
package com.zenrelor.im.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * description: 接收转账消息
 **/

public class ReceiveIpointReplyEvent {
    private IMMessage message;

    public ReceiveIpointReplyEvent(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }

    public void setMessage(IMMessage message) {
        this.message = message;
    }
}
