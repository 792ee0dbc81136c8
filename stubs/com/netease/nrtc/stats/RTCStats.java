/* Stand-in for the NetEase NRTC/Yunxin SDK internals (not served here; nothing is sent anywhere): statistics of one stream. */
package com.netease.nrtc.stats;

import org.json.JSONException;
import org.json.JSONObject;

public class RTCStats {
    public long uid;
    public int bitrate;
    public int lossRate;
    public int rtt;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("bitrate", bitrate);
            json.put("loss", lossRate);
            json.put("rtt", rtt);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
