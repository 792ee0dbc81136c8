/*
 * Carries one IMMessage in a mutable holder, stored by the constructor without a check and
 * replaceable afterwards through the setter.
 */
package com.zenrelor.im.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * description: 接收转账消息
 **/

public class ReceiveIpointMessageEvent {
    private IMMessage message;

    public ReceiveIpointMessageEvent(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }

    public void setMessage(IMMessage message) {
        this.message = message;
    }
}
