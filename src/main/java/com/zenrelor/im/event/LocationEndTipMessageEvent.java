/*
 * Holds one IMMessage, which the constructor stores without a check and which the setter can
 * replace later.
 */
package com.zenrelor.im.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class LocationEndTipMessageEvent {
    private IMMessage message;

    public LocationEndTipMessageEvent(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }

    public void setMessage(IMMessage message) {
        this.message = message;
    }
}
