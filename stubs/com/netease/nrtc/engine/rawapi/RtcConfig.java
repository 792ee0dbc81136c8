/* Stand-in for the NetEase NRTC/Yunxin SDK internals (not served here; nothing is sent anywhere): room configuration handed out by the server. */
package com.netease.nrtc.engine.rawapi;

import java.util.ArrayList;
import java.util.List;

public class RtcConfig {
    public long userId;
    public long channel;
    public List<String> detect = new ArrayList<>();
}
