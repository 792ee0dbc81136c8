/*
 * Builds a periodic stats report for one user in one channel: the transmit stats are set at
 * construction, receive stats are added one at a time through addStats, and extraJson later
 * serializes them all. reportClass routes the event to CycleEventReporter, so all addStats calls
 * should come before the event is serialized.
 */
package com.netease.nrtc.report.cycle;

import com.netease.nrtc.stats.RTCStats;
import com.netease.yunxin.report.sdk.event.AbsEvent;
import com.netease.yunxin.report.sdk.report.CycleEventReporter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CycleStatsEvent extends AbsEvent {

    private long channelId;
    private long userId;
    private RTCStats txStats;
    private List<RTCStats> statsList = new ArrayList<>();

    public CycleStatsEvent(long channelId, long userId, RTCStats txStats) {
        this.channelId = channelId;
        this.userId = userId;
        this.txStats = txStats;
    }

    @Override
    public void extraJson(JSONObject obj) throws JSONException {
        if(txStats != null)
            obj.put("tx", txStats.toJson());
        JSONArray jsonArray = new JSONArray();
        // Null entries added through addStats are kept in the list but skipped here, so "rx" is
        // always present, possibly as an empty array.
        for (RTCStats stats : statsList) {
            if(stats!= null)
                jsonArray.put(stats.toJson());
        }
        obj.put("rx", jsonArray);
        obj.put("uid", userId);
        obj.put("cid", channelId);
    }

    public void addStats(RTCStats stats) {
        statsList.add(stats);
    }

    @Override
    public Class reportClass() {
        return CycleEventReporter.class;
    }
}
