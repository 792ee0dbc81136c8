/* Stand-in for the NetEase NRTC/Yunxin SDK internals (not served here; nothing is sent anywhere): engine-wide values read by the report events. */
package com.netease.nrtc.engine.impl;

import android.content.Context;

public final class EngineConfig {
    public static volatile Context context;
    public static volatile String appKey;
    public static volatile long uid;
    public static volatile long channelId;

    private EngineConfig() {
    }
}
