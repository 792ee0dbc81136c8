/* Stand-in for the NetEase IM SDK (NIM) AVChat part (not served here; a real IM server can't be had): call state callbacks; every method has an empty default so listeners override only what they need. */
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nrtc.sdk.common.VideoFilterParameter;
import com.netease.nrtc.sdk.video.VideoFrame;

import java.util.Map;
import java.util.Set;

/**
 * Callback set that AVChatManager in this stub drives only through onJoinedChannel,
 * onLeaveChannel, onUserJoined, onCallEstablished, onCallEnded and onAudioRecordingStart; it never
 * raises the other callbacks.
 */
public interface AVChatStateObserver {
    default void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {}

    default void onLeaveChannel() {}

    default void onUserJoined(String account) {}

    default void onUserLeave(String account, int event) {}

    default void onCallEstablished() {}

    default void onCallEnded() {}

    default void onDisconnectServer(int code) {}

    default void onProtocolIncompatible(int status) {}

    default void onDeviceEvent(int code, String desc) {}

    default void onConnectionTypeChanged(int netType) {}

    default void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {}

    default void onSessionStats(AVChatSessionStats sessionStats) {}

    default void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {}

    default void onAudioDeviceChanged(int device, Set<Integer> set, boolean shouldSelect) {}

    default void onAudioMixingEvent(int event) {}

    default void onAudioMixingProgressUpdated(long progressMs, long durationMs) {}

    default void onAudioEffectPlayEvent(int effectId, int event) {}

    default void onAudioEffectPreload(int effectId, int result) {}

    default void onAudioRecordingStart(String fileDir) {}

    default void onAudioRecordingCompletion(String filePath) {}

    default void onAVRecordingStart(String account, String fileDir) {}

    default void onAVRecordingCompletion(String account, String filePath) {}

    default void onLowStorageSpaceWarning(long availableSize) {}

    default void onFirstVideoFrameAvailable(String account) {}

    default void onFirstVideoFrameRendered(String account) {}

    default void onVideoFrameResolutionChanged(String account, int width, int height, int rotate) {}

    default void onVideoFpsReported(String account, int fps) {}

    /**
     * The frame filters default to true, which leaves each frame unchanged; nothing in this stub
     * calls them.
     */
    default boolean onAudioFrameFilter(AVChatAudioFrame frame) {
        return true;
    }

    default boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
        return true;
    }

    default boolean onVideoFrameFilter(VideoFrame input, VideoFrame[] outputFrames, VideoFilterParameter filterParameter) {
        return true;
    }

    default void onTakeSnapshotResult(String account, boolean success, String file) {}

    default void onLiveEvent(int event) {}

    default void onPublishVideoResult(int result) {}

    default void onUnpublishVideoResult(int result) {}

    default void onRemotePublishVideo(String account, int[] videoTypes) {}

    default void onRemoteUnpublishVideo(String account) {}

    default void onSubscribeVideoResult(String account, int videoType, int result) {}

    default void onUnsubscribeVideoResult(String account, int videoType, int result) {}

    default void onSubscribeAudioResult(int result) {}

    default void onUnsubscribeAudioResult(int result) {}
}
