/* Stand-in for the NetEase IM SDK (NIM) AVChat part (not served here; a real IM server can't be had): call engine without media or network. Calls move through the states the app listens for: joinRoom2 reports onJoinedChannel(200) and onCallEstablished; call2 rings until the 45 s timeout notification (no peer can answer offline) unless answerCall brings the callee's answer; hangUp2/leaveRoom2 report onCallEnded/onLeaveChannel; control commands go to the local control observers of the same chat. */
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.LocalNim;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Single shared call engine whose state lives in plain fields: currentChatId and currentPeer mark
 * the one active call, and a chat id of zero means there is none. call2 posts a timeout runnable
 * to the main looper. accept2, hangUp2, answerCall, a newer call2 and disableRtc all cancel it,
 * and the runnable reports only if its chat is still current. Control commands and audio recording
 * likewise act only while a nonzero chat id is current.
 */
public class AVChatManager {
    public static final long CALL_TIMEOUT_MS = 45_000L;

    private static final AVChatManager INSTANCE = new AVChatManager();

    private final AtomicLong nextChatId = new AtomicLong(1);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AVChatStateObserver> stateObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<AVChatData>> incomingCallObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<AVChatCalleeAckEvent>> calleeAckObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<AVChatCommonEvent>> hangUpObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<Long>> timeoutObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<AVChatControlEvent>> controlObservers = new CopyOnWriteArrayList<>();
    private final Map<String, Object> parameters = new HashMap<>();
    private final Map<String, AVChatChannelInfo> rooms = new HashMap<>();

    private boolean rtcEnabled;
    private boolean videoEnabled;
    private boolean previewing;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean speaker;
    private boolean audioRecording;
    private long currentChatId;
    private String currentPeer;
    private AVChatCameraCapturer capturer;
    private Runnable pendingTimeout;

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    public boolean enableRtc() {
        rtcEnabled = true;
        return true;
    }

    public boolean disableRtc() {
        rtcEnabled = false;
        videoEnabled = false;
        previewing = false;
        audioRecording = false;
        cancelTimeout();
        currentChatId = 0;
        currentPeer = null;
        return true;
    }

    public boolean enableVideo() {
        videoEnabled = true;
        return true;
    }

    public boolean disableVideo() {
        videoEnabled = false;
        return true;
    }

    public boolean isRtcEnabled() {
        return rtcEnabled;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    public boolean setupVideoCapturer(AVChatCameraCapturer capturer) {
        this.capturer = capturer;
        return true;
    }

    /**
     * Ignores the renderer and returns true, so nothing is drawn, unlike the real SDK, which shows
     * video in the given view.
     */
    public boolean setupLocalVideoRender(AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
        return true;
    }

    public boolean setupRemoteVideoRender(String account, AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
        return true;
    }

    /**
     * Only sets a flag; no camera is opened, unlike the real SDK, which starts the capturer for
     * the preview.
     */
    public boolean startVideoPreview() {
        previewing = true;
        return true;
    }

    public boolean stopVideoPreview() {
        previewing = false;
        return true;
    }

    public boolean muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
        return true;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public boolean muteLocalVideo(boolean mute) {
        localVideoMuted = mute;
        return true;
    }

    public boolean isLocalVideoMuted() {
        return localVideoMuted;
    }

    public void setSpeaker(boolean enable) {
        speaker = enable;
    }

    public boolean speakerEnabled() {
        return speaker;
    }

    public <T> void setParameter(String key, T value) {
        parameters.put(key, value);
    }

    public void setParameters(AVChatParameters params) {
        if (params != null) {
            parameters.putAll(params.asMap());
        }
    }

    public Object getParameter(String key) {
        return parameters.get(key);
    }

    /**
     * Reports onAudioRecordingStart with a null directory and writes no file, unlike the real SDK,
     * which records the call audio to storage.
     */
    public boolean startAudioRecording() {
        audioRecording = currentChatId != 0;
        if (audioRecording) {
            for (AVChatStateObserver o : stateObservers) {
                o.onAudioRecordingStart(null);
            }
        }
        return audioRecording;
    }

    public long getCurrentChatId() {
        return currentChatId;
    }

    /** Starts a 1:1 call. Offline nobody answers, so the timeout observers fire after CALL_TIMEOUT_MS. */
    public void call2(String account, AVChatType type, final AVChatCallback<AVChatData> callback) {
        final AVChatData data = new AVChatData(nextChatId.getAndIncrement(), account, type, null);
        currentChatId = data.getChatId();
        currentPeer = account;
        if (callback != null) {
            callback.onSuccess(data);
        }
        cancelTimeout();
        pendingTimeout = () -> {
            pendingTimeout = null;
            if (currentChatId == data.getChatId()) {
                for (Observer<Long> o : timeoutObservers) {
                    o.onEvent(data.getChatId());
                }
            }
        };
        handler.postDelayed(pendingTimeout, CALL_TIMEOUT_MS);
    }

    /** Accepts an incoming call: the call is established at once. */
    public void accept2(long chatId, AVChatCallback<Void> callback) {
        cancelTimeout();
        currentChatId = chatId;
        if (callback != null) {
            callback.onSuccess(null);
        }
        for (AVChatStateObserver o : stateObservers) {
            o.onJoinedChannel(200, "", "", 0);
        }
        if (currentPeer != null) {
            for (AVChatStateObserver o : stateObservers) {
                o.onUserJoined(currentPeer);
            }
        }
        for (AVChatStateObserver o : stateObservers) {
            o.onCallEstablished();
        }
    }

    /** Ends (or rejects) the call with this chat id. */
    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        cancelTimeout();
        boolean current = chatId == currentChatId && chatId != 0;
        currentChatId = 0;
        currentPeer = null;
        if (callback != null) {
            callback.onSuccess(null);
        }
        if (current) {
            for (AVChatStateObserver o : stateObservers) {
                o.onCallEnded();
            }
        }
    }

    /** Called by an incoming-call source (there is none offline); hands the call to the incoming-call observers. */
    public void dispatchIncomingCall(AVChatData data) {
        currentPeer = data.getAccount();
        for (Observer<AVChatData> o : incomingCallObservers) {
            o.onEvent(data);
        }
    }

    /** The callee's answer to the current outgoing call (from the callee's phone; there is none offline): agreeing
     *  establishes the call, rejecting ends it. */
    public void answerCall(boolean agree) {
        long chatId = currentChatId;
        String peer = currentPeer;
        if (chatId == 0) {
            return;
        }
        cancelTimeout();
        if (!agree) {
            currentChatId = 0;
            currentPeer = null;
        }
        AVChatCalleeAckEvent ack = new AVChatCalleeAckEvent(chatId, peer,
                agree ? AVChatEventType.CALLEE_ACK_AGREE : AVChatEventType.CALLEE_ACK_REJECT, null);
        for (Observer<AVChatCalleeAckEvent> o : calleeAckObservers) {
            o.onEvent(ack);
        }
        if (agree) {
            for (AVChatStateObserver o : stateObservers) {
                o.onUserJoined(peer);
            }
            for (AVChatStateObserver o : stateObservers) {
                o.onCallEstablished();
            }
        }
    }

    public void createRoom(String roomName, String extraMessage, AVChatCallback<AVChatChannelInfo> callback) {
        AVChatChannelInfo info = new AVChatChannelInfo(roomName, extraMessage);
        rooms.put(roomName, info);
        if (callback != null) {
            callback.onSuccess(info);
        }
    }

    /** Joins a multi-party room: success, then onJoinedChannel(200) and onCallEstablished. */
    public void joinRoom2(String roomName, AVChatType type, AVChatCallback<AVChatData> callback) {
        AVChatData data = new AVChatData(nextChatId.getAndIncrement(), LocalNim.get().account(), type, roomName);
        currentChatId = data.getChatId();
        if (callback != null) {
            callback.onSuccess(data);
        }
        for (AVChatStateObserver o : stateObservers) {
            o.onJoinedChannel(200, "", "", 0);
        }
        for (AVChatStateObserver o : stateObservers) {
            o.onCallEstablished();
        }
    }

    public void leaveRoom2(String roomName, AVChatCallback<Void> callback) {
        currentChatId = 0;
        audioRecording = false;
        if (callback != null) {
            callback.onSuccess(null);
        }
        for (AVChatStateObserver o : stateObservers) {
            o.onLeaveChannel();
        }
    }

    /** Delivers the command to the control observers as if the peer of this chat sent it. */
    public void sendControlCommand(long chatId, byte command, AVChatCallback<Void> callback) {
        if (callback != null) {
            callback.onSuccess(null);
        }
        if (chatId != 0 && chatId == currentChatId) {
            AVChatControlEvent event = new AVChatControlEvent(chatId, LocalNim.get().account(), command);
            for (Observer<AVChatControlEvent> o : new ArrayList<>(controlObservers)) {
                o.onEvent(event);
            }
        }
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        toggle(stateObservers, observer, register);
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        toggle(incomingCallObservers, observer, register);
    }

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        toggle(calleeAckObservers, observer, register);
    }

    /**
     * Observers registered here are stored but never notified in this stub, whereas the real SDK
     * tells them when the peer hangs up.
     */
    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        toggle(hangUpObservers, observer, register);
    }

    public void observeTimeoutNotification(Observer<Long> observer, boolean register) {
        toggle(timeoutObservers, observer, register);
    }

    public void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
        toggle(controlObservers, observer, register);
    }

    private void cancelTimeout() {
        if (pendingTimeout != null) {
            handler.removeCallbacks(pendingTimeout);
            pendingTimeout = null;
        }
    }

    private static <T> void toggle(List<T> list, T item, boolean register) {
        if (item == null) {
            return;
        }
        if (register) {
            if (!list.contains(item)) {
                list.add(item);
            }
        } else {
            list.remove(item);
        }
    }
}
