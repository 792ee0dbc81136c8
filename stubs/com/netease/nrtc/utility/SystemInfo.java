/* Stand-in for the NetEase NRTC/Yunxin SDK internals (not served here; nothing is sent anywhere): device system name. */
package com.netease.nrtc.utility;

import android.os.Build;

public final class SystemInfo {
    private SystemInfo() {
    }

    public static String getSystemName() {
        return "Android " + Build.VERSION.RELEASE;
    }
}
