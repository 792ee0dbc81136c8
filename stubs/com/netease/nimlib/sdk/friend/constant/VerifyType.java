/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): how a friend is added. */
package com.netease.nimlib.sdk.friend.constant;

public enum VerifyType {
    DIRECT_ADD((byte) 1), VERIFY_REQUEST((byte) 2);

    private final byte value;

    VerifyType(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }
}
