/* Stand-in for the NetEase IM SDK (NIM) AVChat part (not served here; a real IM server can't be had): creates camera capturers. */
package com.netease.nimlib.sdk.avchat.video;

public final class AVChatVideoCapturerFactory {
    private AVChatVideoCapturerFactory() {
    }

    public static AVChatCameraCapturer createCameraCapturer(boolean front) {
        return new AVChatCameraCapturer(front);
    }
}
