/* Stand-in for the NetEase IM SDK (NIM) AVChat part (not served here; a real IM server can't be had): outcome of a call as kept in its call-record message. */
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatRecordState {
    Success(1), Missed(2), Rejected(3), Canceled(4);

    private final int value;

    AVChatRecordState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
