/* Stand-in for the NetEase NRTC/Yunxin SDK internals (not served here; nothing is sent anywhere): network probe; no probe can run offline, so every address reports code 408 (timeout) with no result. */
package com.netease.nrtc.engine.rawapi;

import android.content.Context;

import java.util.Set;

public interface INetDetectEngine {
    int CODE_TIMEOUT = 408;

    static void startNetDetect(Context context, String appKey, IRtcNetDetectHandler handler, Set<String> addresses,
                               Set<String> turnAddresses, Set<Integer> families, int taskType, int count) {
        if (handler == null || addresses == null || families == null) {
            return;
        }
        for (int i = 0; i < addresses.size() * families.size(); i++) {
            handler.onDetectResult(CODE_TIMEOUT, null);
        }
    }
}
