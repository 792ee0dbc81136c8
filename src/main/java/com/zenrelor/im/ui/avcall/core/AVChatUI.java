/*
 * One-to-one call screen logic shared by AVChatActivity and its two panels: it inflates the audio
 * and the video panel into the activity's content view, dials out or shows an incoming call, turns
 * the panels' button actions into calls on the AVChat engine, keeps the call state, accounts and
 * start time the panels read, and ends the session once (state code 2 hung up, 5 rejected, 6 busy,
 * 19 timed out), telling the Listener so the activity can close.
 */
package com.zenrelor.im.ui.avcall.core;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenrelor.im.R;
import com.zenrelor.im.ui.avcall.constant.CallStateEnum;
import com.zenrelor.im.ui.avcall.p2p.RtcSessionManager;
import com.zenrelor.im_framework.core.cache.AccountCache;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;

import java.util.concurrent.atomic.AtomicBoolean;

import app.appsettings.TimeUtils;
import callaction.CallActionHandler;
import callevents.AudioCallListener;

/**
 * Acts as the AudioCallListener of both panels, passing itself twice when it creates them. Each
 * button press in either panel therefore lands in the on… methods below.
 */
public class AVChatUI implements AudioCallListener {
    public interface Listener {
        void onCallEnded();
    }

    /** Shows the link quality reported for the local account (0 best .. 3 worst) as signal bars. */
    public static class NetworkQualityView extends TextView {
        public NetworkQualityView(Activity activity) {
            super(activity);
            setTextColor(0xFFFFFFFF);
        }

        private int quality;

        public int getQuality() {
            return quality;
        }

        /**
         * Clamps the value to 0..3 and shows 4 minus quality bars. Quality 0 gives four bars and 2
         * gives two; anything above 3 gives one and anything below 0 gives four.
         */
        public void setQuality(int quality) {
            this.quality = Math.max(0, Math.min(3, quality));
            setText("▮▮▮▮".substring(this.quality));
        }
    }

    /**
     * initialize sends this request code, and onRequestPermissionsResult checks it to pick out
     * this class's permission result.
     */
    private static final int PERMISSION_REQUEST = 0xAC;

    /**
     * onAccept sets this to true just before the engine accept. This class never resets it.
     */
    public final AtomicBoolean callAccepted = new AtomicBoolean(false);
    /** Epoch second the call was established (0 until then); the panels count the duration from it. */
    public int callStartTime;

    private final Activity activity;
    private final ViewGroup root;
    private final Listener listener;
    private final CallActionHandler actionHandler;
    private View audioRoot;
    private FrameLayout videoRoot;
    private AudioCallPanel audioPanel;
    private VideoCallPanel videoPanel;
    private AVChatSurfaceViewRenderer renderer;
    private NetworkQualityView networkView;
    private AVChatCameraCapturer capturer;
    /**
     * Starts as INVALID until start, showIncoming or a switch sets a real state.
     */
    private CallStateEnum callState = CallStateEnum.INVALID;
    private AVChatData chatData;
    private String account;
    private String remoteAccount;
    private boolean connected;
    /**
     * Makes close run only once. After close, a late call2 success hangs the new session up at
     * once.
     */
    private boolean closed;

    public AVChatUI(Activity activity, ViewGroup root, Listener listener, CallActionHandler actionHandler) {
        this.activity = activity;
        this.root = root;
        this.listener = listener;
        this.actionHandler = actionHandler;
    }

    /**
     * Must run before start, showIncoming or any state change, because they use the panels and
     * views created here. Without a root it creates nothing and returns false.
     */
    public boolean initialize() {
        if (root == null) return false;
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Both panels inflate the same layout: the audio one on its own, the video one over the
        // full-screen renderer with the quality view in the top end corner. Both are added to root
        // hidden.
        audioRoot = inflater.inflate(R.layout.im_avchat_panel, root, false);
        videoRoot = new FrameLayout(activity);
        renderer = new AVChatSurfaceViewRenderer(activity);
        videoRoot.addView(renderer, new FrameLayout.LayoutParams(-1, -1));
        videoRoot.addView(inflater.inflate(R.layout.im_avchat_panel, videoRoot, false));
        networkView = new NetworkQualityView(activity);
        videoRoot.addView(networkView, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        root.addView(audioRoot, new FrameLayout.LayoutParams(-1, -1));
        root.addView(videoRoot, new FrameLayout.LayoutParams(-1, -1));
        audioRoot.setVisibility(View.GONE);
        videoRoot.setVisibility(View.GONE);
        audioPanel = new AudioCallPanel(activity, audioRoot, this, this, actionHandler);
        videoPanel = new VideoCallPanel(activity, videoRoot, this, this, renderer, actionHandler);
        // If either permission is missing, asks for both in one request. The loop stops after the
        // first request so the dialog opens only once.
        String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, PERMISSION_REQUEST);
                break;
            }
        }
        return true;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST) return;
        // Only a refused microphone ends the call. A refused camera alone lets the call go on.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED && Manifest.permission.RECORD_AUDIO.equals(permissions[i])) {
                hangUp();
                return;
            }
        }
    }

    /** Dials account; offline nobody answers, so the engine reports a timeout after 45 s. */
    public void start(String account, AVChatType type) {
        // For an outgoing call, the dialed account is both the account and the remote account.
        this.account = account;
        remoteAccount = account;
        AVChatManager.getInstance().enableRtc();
        RtcSessionManager.instance.setEnabled(true);
        boolean video = type == AVChatType.VIDEO;
        if (video) startLocalVideo();
        // Hides the accept button in both panels, since a caller has nothing to accept.
        for (View panel : new View[]{audioRoot, videoRoot}) panel.findViewById(R.id.lly_agree_call).setVisibility(View.GONE);
        switchCallState(video ? CallStateEnum.OUTGOING_VIDEO_CALLING : CallStateEnum.OUTGOING_AUDIO_CALLING);
        // call2 answers asynchronously and chatData is only set in onSuccess. An early hang-up can
        // therefore close the screen while chatData is still null.
        AVChatManager.getInstance().call2(account, type, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                chatData = data;
                // close found no session to hang up if the screen closed before the engine
                // answered, so the session is ended here instead.
                if (closed) AVChatManager.getInstance().hangUp2(data.getChatId(), null);
            }

            @Override
            public void onFailed(int code) {
                // A failed dial ends the screen with the engine's error code as the reason. An
                // exception uses -1.
                setCallState(code);
            }

            @Override
            public void onException(Throwable exception) {
                setCallState(-1);
            }
        });
    }

    public void showIncoming(AVChatData data) {
        chatData = data;
        account = data == null ? null : data.getAccount();
        remoteAccount = account;
        // Rings until onAccept or close stops the player.
        AVChatSoundPlayer.instance.play(AVChatSoundPlayer.RingerTypeEnum.RING);
        // A null data shows an incoming audio call with no account, and onAccept then does nothing
        // because chatData is null.
        boolean video = data != null && data.getChatType() == AVChatType.VIDEO;
        switchCallState(video ? CallStateEnum.INCOMING_VIDEO_CALLING : CallStateEnum.INCOMING_AUDIO_CALLING);
    }

    /**
     * Both panels are told of every state, whichever mode it belongs to.
     */
    public void switchCallState(CallStateEnum state) {
        callState = state;
        audioPanel.setCallState(state);
        videoPanel.setCallState(state);
    }

    public CallStateEnum getCallState() {
        return callState;
    }

    public boolean isVideoCall() {
        return CallStateEnum.isVideoMode(callState);
    }

    /** The activity passes SystemClock.elapsedRealtime(); it is kept as the matching epoch second. */
    public void setStartTime(long elapsedRealtime) {
        // Turns a monotonic timestamp into a wall-clock second by subtracting its age. If the
        // passed value is 30 500 ms older than the current elapsedRealtime, integer division
        // removes 30 s from the current epoch second.
        callStartTime = TimeUtils.nowSeconds() - (int) ((SystemClock.elapsedRealtime() - elapsedRealtime) / 1000);
    }

    public void initVideoView() {
        startLocalVideo();
        // Attaches the renderer to the remote account, or to account when no remote one is known.
        setCurrentAccount(remoteAccount != null ? remoteAccount : account);
    }

    private void startLocalVideo() {
        AVChatManager.getInstance().enableVideo();
        // Creates the capturer once and reuses it, so repeated switches to video use the same
        // capturer and onSwitchCamera acts on it.
        if (capturer == null) capturer = AVChatVideoCapturerFactory.createCameraCapturer(true);
        AVChatManager.getInstance().setupVideoCapturer(capturer);
        AVChatManager.getInstance().startVideoPreview();
    }

    /** Shows account's video (the local camera or a remote user) in the full-screen renderer. */
    public void setCurrentAccount(String account) {
        // The local account gets the own camera preview. Any other non-null account is bound as a
        // remote stream, and null changes nothing.
        if (getLocalAccount().equals(account)) {
            AVChatManager.getInstance().setupLocalVideoRender(renderer, false, 0);
        } else if (account != null) {
            AVChatManager.getInstance().setupRemoteVideoRender(account, renderer, false, 0);
        }
    }

    public void resetView() {
        // Passing null renders detach the local and the remote stream from the renderer.
        AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
        resetUser(remoteAccount);
    }

    public void resetUser(String account) {
        if (account != null) AVChatManager.getInstance().setupRemoteVideoRender(account, null, false, 0);
    }

    public void addUser(String account) {
        // A joining user's video is attached only while the call state is a video one. In audio
        // states nothing is attached.
        if (isVideoCall() && account != null) {
            AVChatManager.getInstance().setupRemoteVideoRender(account, renderer, false, 0);
        }
    }

    public void showAudioView() {
        // Stops the preview, disables video, then detaches the renderers, undoing what
        // initVideoView set up.
        AVChatManager.getInstance().stopVideoPreview();
        AVChatManager.getInstance().disableVideo();
        resetView();
    }

    public void hangUp() {
        setCallState(2);
    }

    public void reject() {
        setCallState(5);
    }

    /** The peer ended the call through a control command. */
    public void onControlHangUp() {
        setCallState(2);
    }

    /** Ends the session with the given reason and tells the listener (once). */
    public void setCallState(int reason) {
        // Only the call that actually closes the session tells the listener. Later hang-ups,
        // rejects or failures are ignored.
        if (close(reason)) listener.onCallEnded();
    }

    /** Stops ringing and timers, hangs up the engine and frees the audio; false when already closed. */
    private boolean close(int reason) {
        if (closed) return false;
        closed = true;
        // Stops the ringing and the panel timers first, then hangs up the engine session if one is
        // known, and turns the RTC session off last.
        AVChatSoundPlayer.instance.stop();
        audioPanel.stopTimer(reason);
        videoPanel.release(reason);
        if (chatData != null) AVChatManager.getInstance().hangUp2(chatData.getChatId(), null);
        RtcSessionManager.instance.setEnabled(false);
        return true;
    }

    public void release() {
        // Reason 0 closes without calling the listener. videoPanel.destroy runs even when the
        // session was already closed earlier.
        close(0);
        videoPanel.destroy();
    }

    @Override
    public void onAccept() {
        // While the peer asks to switch to video, accept switches this side to video instead of
        // answering a call.
        if (callState == CallStateEnum.INCOMING_AUDIO_TO_VIDEO) {
            initVideoView();
            switchCallState(CallStateEnum.VIDEO);
            return;
        }
        boolean incoming = callState == CallStateEnum.INCOMING_AUDIO_CALLING || callState == CallStateEnum.INCOMING_VIDEO_CALLING;
        // Accept only acts on a ringing incoming call with a known session. In any other state the
        // button does nothing.
        if (chatData == null || !incoming) return;
        AVChatSoundPlayer.instance.stop();
        boolean video = chatData.getChatType() == AVChatType.VIDEO;
        AVChatManager.getInstance().enableRtc();
        RtcSessionManager.instance.setEnabled(true);
        if (video) startLocalVideo();
        switchCallState(video ? CallStateEnum.VIDEO_CONNECTING : CallStateEnum.AUDIO_CONNECTING);
        // callAccepted is already true before accept2 is sent.
        callAccepted.set(true);
        AVChatManager.getInstance().accept2(chatData.getChatId(), null);
    }

    @Override
    public void onReject() {
        if (callState == CallStateEnum.INCOMING_AUDIO_TO_VIDEO) {
            // Declining the peer's video request sends control command 7 and stays in audio. In
            // other states the button rejects the call with reason 5.
            if (chatData != null) AVChatManager.getInstance().sendControlCommand(chatData.getChatId(), (byte) 7, null);
            switchCallState(CallStateEnum.AUDIO);
        } else {
            reject();
        }
    }

    @Override
    public void onHangUp() {
        hangUp();
    }

    @Override
    public void toggleMute() {
        // Both toggles read the engine's current setting and invert it, so no local copy can drift
        // from the engine.
        AVChatManager.getInstance().muteLocalAudio(!AVChatManager.getInstance().isLocalAudioMuted());
    }

    @Override
    public void toggleSpeaker() {
        AVChatManager.getInstance().setSpeaker(!AVChatManager.getInstance().speakerEnabled());
    }

    /** Switches a running call between audio and video and tells the peer (control 6 video, 8 audio). */
    @Override
    public void onSwitchToVideo() {
        // The direction follows the current state: an audio state goes to video, a video state
        // back to audio.
        boolean toVideo = !isVideoCall();
        if (toVideo) initVideoView(); else showAudioView();
        switchCallState(toVideo ? CallStateEnum.VIDEO : CallStateEnum.AUDIO);
        // The peer is told only once a session id exists.
        if (chatData != null) AVChatManager.getInstance().sendControlCommand(chatData.getChatId(), (byte) (toVideo ? 6 : 8), null);
    }

    @Override
    public void onSwitchCamera() {
        // Does nothing until startLocalVideo has created a capturer.
        if (capturer != null) capturer.switchCamera();
    }

    public AVChatData getChatData() {
        return chatData;
    }

    public String getAccount() {
        return account;
    }

    public String getLocalAccount() {
        // Reads AccountCache on each call instead of storing the account.
        return AccountCache.getAccount();
    }

    public String getRemoteAccount() {
        return remoteAccount;
    }

    public void setRemoteAccount(String remoteAccount) {
        this.remoteAccount = remoteAccount;
    }

    public NetworkQualityView getNetworkView() {
        return networkView;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Only stores the flag; nothing in this class reads connected.
     */
    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
