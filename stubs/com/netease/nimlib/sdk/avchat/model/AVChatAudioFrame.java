/* Stand-in for the NetEase IM SDK (NIM) AVChat part (not served here; a real IM server can't be had): a raw audio frame offered to onAudioFrameFilter. */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatAudioFrame {
    public byte[] data;
    public int samplesPerChannel;
    public int channelNum;
    public int samplesPerSec;
}
