/* Stand-in for the NetEase IM SDK (NIM)  (not served here; a real IM server can't be had): entry point; init keeps the options and auto-logs in the saved account, getService hands out the in-memory services of com.netease.nimlib.LocalNim. */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.LocalNim;
import com.netease.nimlib.sdk.auth.LoginInfo;

public final class NIMClient {
    private NIMClient() {
    }

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        LocalNim.get().init(context, info, options);
    }

    public static void initSDK() {
        LocalNim.get().initSDK();
    }

    public static <T> T getService(Class<T> clazz) {
        return LocalNim.get().service(clazz);
    }

    public static StatusCode getStatus() {
        return LocalNim.get().status();
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        LocalNim.get().setStatusBarConfig(config);
    }
}
