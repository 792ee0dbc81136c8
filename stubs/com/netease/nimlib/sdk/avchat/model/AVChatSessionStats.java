/* Stand-in for the NetEase IM SDK (NIM) AVChat part (not served here; a real IM server can't be had): session statistics of a call. */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatSessionStats {
    public long sessionDuration;
    public long txBytes;
    public long rxBytes;
}
