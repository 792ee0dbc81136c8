/* Stand-in for the NetEase IM SDK (NIM) AVChat part (not served here; a real IM server can't be had): a created multi-party room. */
package com.netease.nimlib.sdk.avchat.model;

import java.io.Serializable;

public class AVChatChannelInfo implements Serializable {
    private final String channelName;
    private final String extraMessage;
    private final long timeTagMs;

    public AVChatChannelInfo(String channelName, String extraMessage) {
        this.channelName = channelName;
        this.extraMessage = extraMessage;
        this.timeTagMs = System.currentTimeMillis();
    }

    public String getChannelName() {
        return channelName;
    }

    public String getExtraMessage() {
        return extraMessage;
    }

    public long getTimeTagMs() {
        return timeTagMs;
    }
}
