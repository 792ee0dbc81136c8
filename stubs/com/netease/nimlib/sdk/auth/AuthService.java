/* Stand-in for the NetEase IM SDK (NIM)  (not served here; a real IM server can't be had): login/logout. */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
