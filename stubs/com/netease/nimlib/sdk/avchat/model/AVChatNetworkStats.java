/* Stand-in for the NetEase IM SDK (NIM) AVChat part (not served here; a real IM server can't be had): network statistics of a call participant. */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNetworkStats {
    public int rtt;
    public int audioLostRate;
    public int videoLostRate;
}
