/* Stand-in for the NetEase NRTC/Yunxin SDK internals (not served here; nothing is sent anywhere): reporter that would upload events in cycles; here it only keeps them in memory. */
package com.netease.yunxin.report.sdk.report;

import com.netease.yunxin.report.sdk.event.AbsEvent;

import java.util.ArrayList;
import java.util.List;

public class CycleEventReporter {
    private static final List<AbsEvent> EVENTS = new ArrayList<>();

    public static synchronized void report(AbsEvent event) {
        if (event != null) {
            EVENTS.add(event);
        }
    }

    public static synchronized List<AbsEvent> pending() {
        return new ArrayList<>(EVENTS);
    }

    public static synchronized void clear() {
        EVENTS.clear();
    }
}
