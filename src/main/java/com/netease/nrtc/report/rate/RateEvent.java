/*
 * Carries a user's rating of a call, an optional text description and one file for upload through
 * the cycle reporter. The rating is clamped to 1..5 when the event is built.
 */
package com.netease.nrtc.report.rate;

import com.netease.nrtc.engine.impl.EngineConfig;
import com.netease.yunxin.report.sdk.event.AbsFileEvent;
import com.netease.yunxin.report.sdk.report.CycleEventReporter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评分事件
 */
public class RateEvent extends AbsFileEvent {
    private String filePath;
    private long callId;
    private int rate;
    private String description;


    public RateEvent(String filePath, long callId,int rate,String description){
        this.filePath = filePath;
        this.callId = callId;
        // Clamped once here, so extraJson never sees an out-of-range value.
        this.rate = clampRate(rate);
        this.description = description;
    }

    @Override
    public void extraJson(JSONObject jsonObject) throws JSONException {
        jsonObject.putOpt("uid", EngineConfig.uid);
        jsonObject.putOpt("cid", callId);
        jsonObject.putOpt("rate", rate);
        // putOpt leaves out a null description instead of failing.
        jsonObject.putOpt("description", description);
    }

    @Override
    public List<String> getOriginFiles() {
        List<String> data = new ArrayList<>();
        data.add(filePath);
        return data;
    }

    /**
     * Worked cases: 0 becomes 1, 7 becomes 5, and 3 stays 3.
     */
    private int clampRate(int rate) {
        if (rate < 1) {
            rate = 1;
        }
        if (rate > 5) {
            rate = 5;
        }
        return rate;
    }

    @Override
    public Class reportClass() {
        return CycleEventReporter.class;
    }
}
