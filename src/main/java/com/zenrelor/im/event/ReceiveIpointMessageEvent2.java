/*
 * Has the same shape as ReceiveIpointMessageEvent but is a distinct type, so code can tell the two
 * apart by class.
 */
package com.zenrelor.im.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * description: 接收转账消息
 **/

public class ReceiveIpointMessageEvent2 {
    private IMMessage message;

    public ReceiveIpointMessageEvent2(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }

    public void setMessage(IMMessage message) {
        this.message = message;
    }
}
