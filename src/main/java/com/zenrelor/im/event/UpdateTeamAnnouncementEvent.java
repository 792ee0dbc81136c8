/*
 * Mutable IMMessage holder with no constructor argument, so the message stays null until
 * setMessage is called.
 */
package com.zenrelor.im.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class UpdateTeamAnnouncementEvent {
    private IMMessage message;

    public IMMessage getMessage() {
        return message;
    }

    public void setMessage(IMMessage message) {
        this.message = message;
    }
}
