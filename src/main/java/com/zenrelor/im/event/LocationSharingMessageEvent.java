/*
 * Wraps a single IMMessage in a mutable holder, stored by the constructor without a check and
 * replaceable later through the setter.
 */
package com.zenrelor.im.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * description: 现实位置成功消息
 **/

public class LocationSharingMessageEvent {
    private IMMessage message;

    public LocationSharingMessageEvent(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }

    public void setMessage(IMMessage message) {
        this.message = message;
    }
}
