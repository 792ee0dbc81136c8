/*
 * Describes a per-call file upload tagged with the user id and call id. It hands exactly one file
 * to the cycle reporter.
 */
package com.netease.nrtc.report.call;

import com.netease.nrtc.engine.impl.EngineConfig;
import com.netease.yunxin.report.sdk.event.AbsFileEvent;
import com.netease.yunxin.report.sdk.report.CycleEventReporter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通话文件事件
 */
public class CallEvent extends AbsFileEvent {
    private long callId;
    private String filePath;

    public CallEvent(long callId, String filePath) {
        this.callId = callId;
        this.filePath = filePath;
    }

    @Override
    public void extraJson(JSONObject jsonObject) throws JSONException {
        // putOpt skips null values, so uid is left out when it is unset, while the primitive call
        // id is always written.
        jsonObject.putOpt("uid", EngineConfig.uid);
        jsonObject.putOpt("cid", callId);
    }

    @Override
    public List<String> getOriginFiles() {
        List<String> data = new ArrayList<>();
        data.add(filePath);
        return data;
    }

    @Override
    public boolean deleteOriginFile() {
        // Always returns true, whatever the file's state.
        return true;
    }

    @Override
    public Class reportClass() {
        return CycleEventReporter.class;
    }
}
