/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): state of a system message (friend request). */
package com.netease.nimlib.sdk.msg.constant;

public enum SystemMessageStatus {
    init(0), passed(1), declined(2), ignored(3), expired(4), extension1(5), extension2(6);

    private final int value;

    SystemMessageStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
