/* Stand-in for the NetEase NRTC/Yunxin SDK internals (not served here; nothing is sent anywhere): file helpers. */
package com.netease.yunxin.base.utils;

import java.io.File;
import java.util.List;

public final class FileUtils {
    private FileUtils() {
    }

    public static void deleteFiles(List<String> paths) {
        if (paths == null) {
            return;
        }
        for (String p : paths) {
            if (p != null) {
                new File(p).delete();
            }
        }
    }
}
