/*
 * Log output of the HTTP layer under one tag. Silent until IFreeHttp.debug(tag, true) switches it on.
 */
package com.zenrelor.http.utils;

import android.util.Log;

public final class HttpLog {
    private static volatile String tag = "IFreeHttp";
    private static volatile boolean enabled = false;

    private HttpLog() {
    }

    public static void setup(String logTag, boolean isEnabled) {
        if (logTag != null && !logTag.isEmpty()) {
            tag = logTag;
        }
        enabled = isEnabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void i(String message) {
        if (enabled) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void e(String message, Throwable t) {
        if (enabled) {
            Log.e(tag, String.valueOf(message), t);
        }
    }
}
