/* Stand-in for the NetEase NRTC/Yunxin SDK internals (not served here; nothing is sent anywhere): one network-probe result. */
package com.netease.nrtc.engine.rawapi;

import org.json.JSONException;
import org.json.JSONObject;

public class RtcNetDetectResult {
    public String address;
    public int family;
    public int loss;
    public int rttMax;
    public int rttMin;
    public int rttAvg;

    public JSONObject toJsonObj() {
        JSONObject json = new JSONObject();
        try {
            json.put("addr", address);
            json.put("family", family);
            json.put("loss", loss);
            json.put("rttmax", rttMax);
            json.put("rttmin", rttMin);
            json.put("rttavg", rttAvg);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
