/* Stand-in for the NetEase IM SDK (NIM) AVChat part (not served here; a real IM server can't be had): a video frame handed to frame filters. */
package com.netease.nrtc.sdk.video;

public class VideoFrame {
    public byte[] data;
    public int width;
    public int height;
    public int rotation;
    public long timestampNs;
}
