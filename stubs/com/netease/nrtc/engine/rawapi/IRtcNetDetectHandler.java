/* Stand-in for the NetEase NRTC/Yunxin SDK internals (not served here; nothing is sent anywhere): receives one network-probe result. */
package com.netease.nrtc.engine.rawapi;

public interface IRtcNetDetectHandler {
    void onDetectResult(int code, RtcNetDetectResult result);
}
