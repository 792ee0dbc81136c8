/* Stand-in for the NetEase NRTC/Yunxin SDK internals (not served here; nothing is sent anywhere): base of report events; an event writes its fields with extraJson and names its reporter class. */
package com.netease.yunxin.report.sdk.event;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsEvent {
    private final long createTime = System.currentTimeMillis();

    public abstract void extraJson(JSONObject jsonObject) throws JSONException;

    public abstract Class reportClass();

    public int retryCount() {
        return 0;
    }

    public long getCreateTime() {
        return createTime;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        extraJson(json);
        return json;
    }
}
