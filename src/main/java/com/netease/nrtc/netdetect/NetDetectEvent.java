/*
 * Runs a network probe against the configured detect addresses and reports the outcome as one
 * event sent through EventDispatcher. startDetect either dispatches at once when there is nothing
 * to probe, or starts INetDetectEngine with a DetectResultHandler. That handler gathers successful
 * results and dispatches a NetDetectEvent when the count it expects is reached. extraJson then
 * writes the user, channel and address sets, plus the results when there are any.
 */
package com.netease.nrtc.netdetect;

import android.content.Context;

import com.netease.nrtc.EventDispatcher;
import com.netease.nrtc.engine.rawapi.INetDetectEngine;
import com.netease.nrtc.engine.rawapi.IRtcNetDetectHandler;
import com.netease.nrtc.engine.rawapi.RtcConfig;
import com.netease.nrtc.engine.rawapi.RtcNetDetectResult;
import com.netease.nrtc.internal.NEMediaEngineConfig;
import com.netease.nrtc.utility.ListUtils;
import com.netease.yunxin.base.utils.CollectionUtils;
import com.netease.yunxin.report.sdk.event.AbsEvent;
import com.netease.yunxin.report.sdk.report.ImmediatelyEventReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetDetectEvent extends AbsEvent {
    private final RtcConfig config;
    private NEMediaEngineConfig engineConfig;
    private List<RtcNetDetectResult> results;

    public static void startDetect(Context context, RtcConfig config, String appKey, NEMediaEngineConfig engineConfig) {
        if(config == null){
            return;
        }
        // With no detect addresses, the event is still dispatched, but with null results, so
        // extraJson leaves out "detectres".
        if( ListUtils.isEmpty(config.detect)){
            EventDispatcher.dispatch(new NetDetectEvent(config,engineConfig, null));
            return;
        }
        // The two family values passed to the engine also set how many results the handler waits
        // for.
        Set<Integer> familySet = CollectionUtils.newHashSet(new Integer[]{0, 1});
        INetDetectEngine.startNetDetect(context, appKey,
                new DetectResultHandler(config, engineConfig, familySet),
                new HashSet(config.detect),
                Collections.emptySet(),
                familySet, 0, 1);
    }

    @Override
    public void extraJson(JSONObject obj) throws JSONException {
        obj.put("uid", config.userId);
        obj.put("cid", config.channel);
        obj.put("detectaddrs", config.detect);
        obj.put("turnaddrs", CollectionUtils.splitToSet(engineConfig.getTurnIp(), ","));
        obj.put("proxyaddrs", CollectionUtils.splitToSet(engineConfig.getProxyIp(), ","));
        // Null or empty results (the no-address path) omit the "detectres" key entirely rather
        // than writing an empty array.
        if(!ListUtils.isEmpty(results)) {
            JSONArray jsonArray = new JSONArray();
            for (RtcNetDetectResult result : results) {
                if (result != null)
                    jsonArray.put(result.toJsonObj());
            }
            obj.put("detectres", jsonArray);
        }
    }

    private static class DetectResultHandler implements IRtcNetDetectHandler {
        private int expectedCount;
        private int receivedCount;
        private List<RtcNetDetectResult> results = new ArrayList<>();
        private RtcConfig config;
        private NEMediaEngineConfig engineConfig;

        DetectResultHandler(RtcConfig config, NEMediaEngineConfig engineConfig, Set<Integer> familySet) {
            this.config = config;
            this.engineConfig = engineConfig;
            // One result is expected per address per family, e.g. 3 detect addresses × 2 families
            // = 6 results before dispatch.
            expectedCount = config.detect.size() * familySet.size();
        }

        @Override
        public void onDetectResult(int code, RtcNetDetectResult result) {
            receivedCount++;
            if(code == 200) // collect successful results, ignore failed requests
                results.add(result);
            // The count checked is of all received results, failed ones included, and the list of
            // kept (code 200) results is handed to the dispatched event.
            if (expectedCount == receivedCount)
                EventDispatcher.dispatch(new NetDetectEvent(config, engineConfig, results));
        }
    }

    private NetDetectEvent(RtcConfig config,  NEMediaEngineConfig engineConfig, List<RtcNetDetectResult> r) {
        this.config = config;
        this.engineConfig = engineConfig;
        results = r;
    }

    @Override
    public Class reportClass() {
        return ImmediatelyEventReporter.class;
    }
}
