/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): team kinds. */
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Normal(0), Advanced(1);

    private final int value;

    TeamTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
