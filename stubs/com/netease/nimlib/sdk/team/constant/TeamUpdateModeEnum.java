/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): who may change team info. */
package com.netease.nimlib.sdk.team.constant;

public enum TeamUpdateModeEnum {
    Manager(0), All(1);

    private final int value;

    TeamUpdateModeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
