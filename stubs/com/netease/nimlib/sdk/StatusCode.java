/* Stand-in for the NetEase IM SDK (NIM)  (not served here; a real IM server can't be had): login status reported to AuthServiceObserver.observeOnlineStatus. */
package com.netease.nimlib.sdk;

public enum StatusCode {
    INVALID, UNLOGIN, CONNECTING, LOGINING, LOGINED, KICKOUT, PWD_ERROR, NET_BROKEN;

    public boolean wontAutoLogin() {
        return this == KICKOUT || this == PWD_ERROR;
    }
}
