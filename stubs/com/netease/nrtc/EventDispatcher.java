/* Stand-in for the NetEase NRTC/Yunxin SDK internals (not served here; nothing is sent anywhere): hands report events to their reporter class (kept in memory). */
package com.netease.nrtc;

import com.netease.yunxin.report.sdk.event.AbsEvent;
import com.netease.yunxin.report.sdk.report.CycleEventReporter;
import com.netease.yunxin.report.sdk.report.ImmediatelyEventReporter;

public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static void dispatch(AbsEvent event) {
        if (event == null) {
            return;
        }
        if (event.reportClass() == ImmediatelyEventReporter.class) {
            ImmediatelyEventReporter.report(event);
        } else {
            CycleEventReporter.report(event);
        }
    }
}
