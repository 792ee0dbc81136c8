/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): who may invite into a team. */
package com.netease.nimlib.sdk.team.constant;

public enum TeamInviteModeEnum {
    Manager(0), All(1);

    private final int value;

    TeamInviteModeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
