/*
 * Collects connection setup statistics for one session through setters, then serializes them for
 * the cycle reporter. The start time is fixed when the object is created. Network type and carrier
 * are read from EngineConfig.context only when extraJson runs. Fields that were never set go out
 * as their Java defaults: false, 0 or null.
 */
package com.netease.nrtc.report.stats;

import com.netease.nrtc.engine.impl.EngineConfig;
import com.netease.nrtc.monitor.MonitorInfo;
import com.netease.nrtc.utility.ListUtils;
import com.netease.nrtc.utility.net.NetworkUtils;
import com.netease.yunxin.base.utils.StringUtils;
import com.netease.yunxin.report.sdk.event.AbsEvent;
import com.netease.yunxin.report.sdk.report.CycleEventReporter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionStatsEvent extends AbsEvent {
    private boolean meetingMode;
    /**
     * Captured in the constructor and sent as "time", so it marks when the stats object was
     * created.
     */
    private long startTime;
    private String uid;
    private String cid;
    private int connectTime;
    private boolean aRecord;
    private boolean vRecord;
    private int recordType;
    private int result;
    private boolean hostSpeaker;
    private MonitorInfo monitor;
    private int signallingTime;
    private boolean live;
    private String serverIp;
    private int qosAlgorithm;
    private List<String> chipEncoders;
    private List<String> chipDecoders;

    public ConnectionStatsEvent() {
        monitor = new MonitorInfo();
        startTime = System.currentTimeMillis();
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setVRecord(boolean vRecord) {
        this.vRecord = vRecord;
    }

    public void setHostSpeaker(boolean hostSpeaker) {
        this.hostSpeaker = hostSpeaker;
    }

    public void setConnectTime(int connectTime) {
        this.connectTime = connectTime;
    }

    @Override
    public void extraJson(JSONObject jsonObject) throws JSONException {
        jsonObject.put("uid", uid);
        jsonObject.put("cid", cid);
        // Meeting mode is sent as 1/0, while the other flags go out as JSON booleans.
        jsonObject.put("meeting_mode", meetingMode ? 1 : 0);
        jsonObject.put("live", live);
        jsonObject.put("signalling_time", signallingTime);
        jsonObject.put("connect_time", connectTime);
        jsonObject.put("a_record", aRecord);
        jsonObject.put("v_record", vRecord);
        jsonObject.put("record_type", recordType);
        jsonObject.put("host_speaker", hostSpeaker);
        // With org.json, putting a null value removes the key, so an unset serverIp, uid or cid is
        // simply absent.
        jsonObject.put("server_ip", serverIp);
        // 0 maps to "GCC"; every other value, including negatives, maps to "BBR".
        jsonObject.put("qos_algorithm", qosAlgorithm == 0 ? "GCC" : "BBR");
        jsonObject.put("result", result);
        jsonObject.put("time", startTime);
        // Read at serialization time, so it reflects the network when the event is sent, not when
        // the connection was made.
        jsonObject.put("network", NetworkUtils.getNetworkType(EngineConfig.context));
        String isp = NetworkUtils.getIsp(EngineConfig.context);
        // The carrier is left out when empty, instead of being sent as an empty string.
        if (StringUtils.isNotEmpty(isp)) {
            jsonObject.put("isp", isp);
        }
        // The encoder and decoder arrays are omitted when ListUtils.isEmpty reports the list
        // empty.
        if (!ListUtils.isEmpty(chipEncoders)) {
            JSONArray encoders = new JSONArray();
            for (String item : chipEncoders) {
                encoders.put(item);
            }
            jsonObject.put("chip_encoders", encoders);
        }

        if (!ListUtils.isEmpty(chipDecoders)) {
            JSONArray decoders = new JSONArray();
            for (String item : chipDecoders) {
                decoders.put(item);
            }
            jsonObject.put("chip_decoders", decoders);
        }
    }

    public void setMeetingMode(boolean meetingMode) {
        this.meetingMode = meetingMode;
    }

    public void setARecord(boolean aRecord) {
        this.aRecord = aRecord;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setSignallingTime(int signallingTime) {
        this.signallingTime = signallingTime;
    }

    @Override
    public Class reportClass() {
        return CycleEventReporter.class;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setQosAlgorithm(int qosAlgorithm) {
        this.qosAlgorithm = qosAlgorithm;
    }

    /**
     * Maps a connect status to a three-way result: 200 gives 0, 101 gives -1 and anything else
     * gives -2. If this is never called, result stays 0, the same as success.
     */
    public void setResultCode(int resultCode) {
        if (resultCode == 200) {
            result = 0;

        } else if (resultCode == 101) {
            result = -1;
        } else {
            result = -2;
        }
    }

    public void setChipEncoders(List<String> chipEncoders) {
        // The list is kept by reference, so changes the caller makes before serialization show up
        // in the report.
        this.chipEncoders = chipEncoders;
    }

    public void setChipDecoders(List<String> chipDecoders) {
        this.chipDecoders = chipDecoders;
    }
}
