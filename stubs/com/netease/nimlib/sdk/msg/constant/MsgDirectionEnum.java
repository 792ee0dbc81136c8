/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): whether a message was sent or received by the logged-in account. */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out(0), In(1);

    private final int value;

    MsgDirectionEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
