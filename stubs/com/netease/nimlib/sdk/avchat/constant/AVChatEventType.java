/* Stand-in for the NetEase IM SDK (NIM) AVChat part (not served here; a real IM server can't be had): events of a call (callee acks, hang-up...). */
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatEventType {
    UNKNOWN(-1), CALLEE_ACK_AGREE(1), CALLEE_ACK_REJECT(2), CALLEE_ACK_BUSY(3), PEER_HANG_UP(4);

    private final int value;

    AVChatEventType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
