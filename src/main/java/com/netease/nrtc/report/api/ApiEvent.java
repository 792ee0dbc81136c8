/*
 * Records one API call as an event: an operation name mapped from an int code, an operation
 * string, a value and an optional target user. The time is taken when the event is built. The
 * convenience constructors chain into the five-argument one. extraJson adds the current uid and
 * channel id from EngineConfig and, for the video subscription operation, wraps target and type
 * into a nested JSON string.
 */
package com.netease.nrtc.report.api;

import android.text.TextUtils;

import com.netease.nrtc.engine.impl.EngineConfig;
import com.netease.yunxin.report.sdk.event.AbsEvent;
import com.netease.yunxin.report.sdk.report.CycleEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiEvent extends AbsEvent {

    private String name;
    private String oper;
    private String value;
    private long time;
    private String extra;
    private String targetUid;

    public ApiEvent(int op, String oper, String value,
                    String targetUid, String extra) {
        // extraJson calls name.equals, so OperationNames.nameOf must return a non-null name for
        // every op code used.
        name = OperationNames.nameOf(op);
        this.oper = oper;
        this.value = value;
        // Taken at construction, not at upload, so the reported time is when the call happened.
        time = System.currentTimeMillis();
        // Empty strings are stored as null, which the isEmpty checks in extraJson treat the same
        // way.
        if (!TextUtils.isEmpty(targetUid)) {
            this.targetUid = targetUid;
        }
        if (!TextUtils.isEmpty(extra)) {
            this.extra = extra;
        }
    }

    public ApiEvent(int op, boolean enable) {
        // The boolean becomes oper "1" or "0", with no value.
        this(op, (enable ? "1" : "0"), null);
    }

    public ApiEvent(int op, String oper, String value) {
        this(op, oper, value, null);
    }

    public ApiEvent(int op, String oper, String value, String targetUid) {
        this(op, oper, value, targetUid, null);
    }

    @Override
    public void extraJson(JSONObject jsonObject) throws JSONException {
        jsonObject.put("name", name);
        jsonObject.put("oper", oper);
        // uid and cid are sent as strings even though they come from EngineConfig.
        jsonObject.put("uid", String.valueOf(EngineConfig.uid));
        jsonObject.put("cid", String.valueOf(EngineConfig.channelId));
        // 组装value的参数
        if (name.equals("set_video_sub")) {
            JSONObject subscribeInfo = new JSONObject();
            if (!TextUtils.isEmpty(targetUid)) {
                subscribeInfo.put("uid", targetUid);
            }
            // type is included only when oper is "1". For oper "1", value "2" and targetUid "abc",
            // value is sent as {"uid":"abc","type":"2"}; for oper "0" only uid is kept.
            if (!TextUtils.isEmpty(oper) && oper.equals("1")) {
                if (!TextUtils.isEmpty(value)) {
                    subscribeInfo.put("type", value);
                }
            }
            jsonObject.put("value", subscribeInfo.toString());
        } else {
            if (!TextUtils.isEmpty(value)) {
                jsonObject.put("value", value);
            }
        }
        jsonObject.put("time", time);
    }

    @Override
    public Class reportClass() {
        return CycleEventReporter.class;
    }
}
