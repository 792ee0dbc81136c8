/* Stand-in for the NetEase NRTC/Yunxin SDK internals (not served here; nothing is sent anywhere): report names of API operation codes (used by the project's ApiEvent). */
package com.netease.nrtc.report.api;

import java.util.HashMap;
import java.util.Map;

public final class OperationNames {
    public static final int SET_VIDEO_SUB = 1;
    public static final int MUTE_AUDIO = 2;
    public static final int MUTE_VIDEO = 3;
    public static final int SET_SPEAKER = 4;
    public static final int SWITCH_CAMERA = 5;

    private static final Map<Integer, String> NAMES = new HashMap<>();

    static {
        NAMES.put(SET_VIDEO_SUB, "set_video_sub");
        NAMES.put(MUTE_AUDIO, "mute_audio");
        NAMES.put(MUTE_VIDEO, "mute_video");
        NAMES.put(SET_SPEAKER, "set_speaker");
        NAMES.put(SWITCH_CAMERA, "switch_camera");
    }

    private OperationNames() {
    }

    public static String nameOf(int op) {
        String name = NAMES.get(op);
        return name != null ? name : "op_" + op;
    }
}
