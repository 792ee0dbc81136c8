/* Stand-in for the NetEase NRTC/Yunxin SDK internals (not served here; nothing is sent anywhere): report event that carries files. */
package com.netease.yunxin.report.sdk.event;

import java.util.List;

public abstract class AbsFileEvent extends AbsEvent {
    public abstract List<String> getOriginFiles();

    public boolean deleteOriginFile() {
        return false;
    }
}
