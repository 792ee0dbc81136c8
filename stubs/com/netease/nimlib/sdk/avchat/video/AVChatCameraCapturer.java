/* Stand-in for the NetEase IM SDK (NIM) AVChat part (not served here; a real IM server can't be had): camera capturer; remembers which camera is in use. */
package com.netease.nimlib.sdk.avchat.video;

public class AVChatCameraCapturer {
    private boolean front;

    public AVChatCameraCapturer(boolean front) {
        this.front = front;
    }

    public int switchCamera() {
        front = !front;
        return 0;
    }

    public boolean isFront() {
        return front;
    }
}
