/* Stand-in for the NetEase IM SDK (NIM) AVChat part (not served here; a real IM server can't be had): parameters of a video frame filter call. */
package com.netease.nrtc.sdk.common;

public class VideoFilterParameter {
    public int rotation;
    public boolean mirror;
    public long timestamp;
}
