/*
 * Reports the host app and device environment: app key, SDK version, Android release and API
 * level, manufacturer, model and system name. It is sent through the immediate reporter, with a
 * fixed retry count.
 */
package com.netease.nrtc.report.appinfo;

import android.os.Build;

import com.netease.nrtc.platform.AppInfoProvider;
import com.netease.nrtc.engine.impl.EngineConfig;
import com.netease.nrtc.utility.SystemInfo;
import com.netease.yunxin.report.sdk.event.AbsEvent;
import com.netease.yunxin.report.sdk.report.ImmediatelyEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用信息事件
 */
public class AppInfoEvent extends AbsEvent {
    /**
     * Returned by retryCount as the number of upload retries this event allows.
     */
    static final int RETRY_COUNT = 4;



    @Override
    public void extraJson(JSONObject jsonObject) throws JSONException {
        jsonObject.put("app_key", EngineConfig.appKey);
        jsonObject.put("sdk_ver", "5.2.8");
        // No separator is added, so release "10" becomes "Android10".
        jsonObject.put("platform", "Android" + Build.VERSION.RELEASE);
        // Every lookup passes EngineConfig.context, so the context must be set before this event
        // is serialized.
        jsonObject.put("compat_id", AppInfoProvider.getInstance(EngineConfig.context).getCompatId());
        jsonObject.put("app_name", AppInfoProvider.getInstance(EngineConfig.context).getAppName());
        jsonObject.put("pkg_name", AppInfoProvider.getInstance(EngineConfig.context).getPackageName());
        jsonObject.put("os_ver", String.valueOf(Build.VERSION.SDK_INT));
        jsonObject.put("manufacturer", Build.MANUFACTURER);
        jsonObject.put("model", Build.MODEL);
        jsonObject.put("system", SystemInfo.getSystemName());
    }
    @Override
    public Class reportClass() {
        return ImmediatelyEventReporter.class;
    }

    @Override
    public int retryCount() {
        return RETRY_COUNT;
    }
}
