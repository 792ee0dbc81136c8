/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): friend fields that updateFriendFields changes. */
package com.netease.nimlib.sdk.friend.constant;

public enum FriendFieldEnum {
    ALIAS, EXTENSION, SERVER_EXTENSION
}
