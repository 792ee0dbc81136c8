/*
 * Drives the video-call screen. setCallState is the entry point: on the first video-mode state it
 * finds and binds the views, then it switches the layout between outgoing, incoming, connecting
 * and in-call modes and shows or hides the root view. Button taps go to the AudioCallListener, or
 * to the CallActionHandler for minimize and restore, and each toggle button keeps its own on/off
 * state in its selected flag. During a live call one Handler runs two tasks: a per-second
 * elapsed-time ticker and a delayed fade-out of the action bar. release stops both by clearing
 * that Handler.
 */
package com.zenrelor.im.ui.avcall.core;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrelor.im.R;
import com.zenrelor.im.ui.avcall.alert.FloatVideoWindowService;
import com.zenrelor.im.ui.avcall.constant.CallStateEnum;
import com.zenrelor.im_framework.core.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;

import callaction.CallActionHandler;

import callevents.AudioCallListener;

import app.appsettings.StringUtils;
import app.appsettings.TimeUtils;
import app.appsettings.ThrottleUtils;

public class VideoCallPanel {

    private Context context;
    /**
     * Guards initViews so findViews and bindListeners run only once. release does nothing until
     * this is set.
     */
    private boolean initialized = false;
    private AudioCallListener callListener;
    private AVChatUI avChatUI;
    private View backgroundView;
    private CallActionHandler callActionHandler;
    private AVChatSurfaceViewRenderer renderer;

    private TextView videoCallText;
    private TextView endCallText;
    private TextView acceptText;

    private Intent floatIntent;

    //header layout views
    private TextView chatTimeText;
    private ImageView packUpButton;

    //action layout views
    private ImageView endCallButton;
    private ImageView muteVoiceButton;
    private ImageView outsideVoiceButton;
    private ImageView switchVideoButton;

    private LinearLayout actionLayout;
    private LinearLayout switchAnswerLayout;
    private LinearLayout agreeCallLayout;

    //end call layout views
    private LinearLayout endCallLayout;
    private TextView endCallTipText;

    // 音视频通话中计时器
    private boolean timerRunning = false;
    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * builds this panel. The ticker and the hide task both run on that thread.
     */
    private Handler handler = new Handler();

    private View rootView;

    private TextView userNameText;
    private LinearLayout comingCallLayout;
    private ImageView endCallComingButton;
    private ImageView agreeCallComingButton;
    private ImageView switchCameraButton;

    private Chronometer chronometer;

    public VideoCallPanel(Context context, View view, AudioCallListener
            callListener, AVChatUI chatUI, AVChatSurfaceViewRenderer renderer, CallActionHandler callActionHandler) {
        this.context = context;
        this.rootView = view;
        this.callListener = callListener;
        this.avChatUI = chatUI;
        this.callActionHandler = callActionHandler;
        this.renderer = renderer;
        this.floatIntent = new Intent(context, FloatVideoWindowService.class);
    }

    /**
     * ***************************************** findView ***********************************
     */

    private void findViews() {
        chatTimeText = rootView.findViewById(R.id.tv_av_chatTime);
        packUpButton = rootView.findViewById(R.id.iv_packUp);
        endCallButton = rootView.findViewById(R.id.iv_endCall);
        endCallTipText = rootView.findViewById(R.id.tv_av_endCallTip);
        endCallLayout = rootView.findViewById(R.id.ln_endCall);
        muteVoiceButton = rootView.findViewById(R.id.iv_muteVoice);
        outsideVoiceButton = rootView.findViewById(R.id.iv_outsideVoice);
        chronometer = rootView.findViewById(R.id.chronometer);
        userNameText = rootView.findViewById(R.id.tv_userName);
        endCallComingButton = rootView.findViewById(R.id.iv_endCallComing);
        agreeCallComingButton = rootView.findViewById(R.id.iv_agreeCallComing);
        comingCallLayout = rootView.findViewById(R.id.ln_comingCall);
        // The background view is the root itself, so the colour changes in the incoming and video
        // states tint the whole panel.
        backgroundView = rootView;
        switchCameraButton = backgroundView.findViewById(R.id.iv_switchCamera);
        switchVideoButton = rootView.findViewById(R.id.iv_switchVideo);
        switchAnswerLayout = rootView.findViewById(R.id.lly_switch_n_answer);
        actionLayout = rootView.findViewById(R.id._ll_action);
        videoCallText = rootView.findViewById(R.id.tv_av_video_call1);
        endCallText = rootView.findViewById(R.id.tv_av_end_call);
        acceptText = rootView.findViewById(R.id.tv_av_accept);
        agreeCallLayout = rootView.findViewById(R.id.lly_agree_call);
    }

    /**
     * ***************************************** 刷新通话信息 ***********************************
     */

    private void refreshCallInfo() {
        String account = avChatUI.getAccount();
        // user display name
        userNameText.setText(NimUserInfoCache.getInstance().getUserDisplayName(account));

        // Only fills the time label when the call has already started and the ticker is not yet
        // updating it. For example, callStartTime 1000 and current seconds 1065 pass 65 to
        // formatDuration.
        if (avChatUI.callStartTime != 0 && !timerRunning) {
            String chatTimeStr = TimeUtils.formatDuration(Integer.parseInt(TimeUtils.nowSecondsString()) - avChatUI.callStartTime);
            chatTimeText.setText(chatTimeStr);
        }
    }

    /**
     * ***************************************** 视图切换及状态设置 ******************************
     */

    private void fadeView(View view, boolean b) {
        if (b) {
            // Fade out: alpha steps from 1 to 0 over 500 ms. A repeat count of 0 means the
            // animation plays once.
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f,0.8f, 0.6f, 0.4f, 0.2f, 0.0f);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setRepeatCount(0);
            animator.setDuration(500).start();

            // The listener is added right after start() but before any frame runs, so
            // onAnimationEnd still fires. Setting GONE there is what lets the renderer tap handler
            // detect that the bar is hidden.
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {}

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (b){
                        view.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {}

                @Override
                public void onAnimationRepeat(Animator animator) {}
            });
        } else {
            // The view is made visible before fading in; otherwise a GONE view would animate
            // without being seen.
            view.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0.0f,0.2f, 0.4f, 0.6f, 0.8f, 1.0f);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setRepeatCount(0);
            animator.setDuration(500).start();
        }
    }

    private void showIncomingVideoState() {
        packUpButton.setVisibility(View.GONE);
        // The incoming state uses a solid grey background. showVideoState sets it back to
        // transparent so anything drawn beneath the panel shows through.
        backgroundView.setBackgroundColor(context.getResources().getColor(R.color.grey_1F2D3D));
        actionLayout.setVisibility(View.GONE);
        comingCallLayout.setVisibility(View.VISIBLE);
        switchAnswerLayout.setVisibility(View.VISIBLE);

        chatTimeText.setText(StringUtils.getString(context, R.string.i_avchatvideo_invite));
    }

    private void showOutgoingVideoState() {// sponsor layout
        packUpButton.setVisibility(View.GONE);
        comingCallLayout.setVisibility(View.VISIBLE);
        actionLayout.setVisibility(View.GONE);
        switchAnswerLayout.setVisibility(View.GONE);

        chatTimeText.setText(StringUtils.getString(context, R.string.im_chat_awaiting));
    }

    private void showVideoState() {
        packUpButton.setVisibility(View.VISIBLE);
        backgroundView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        actionLayout.setVisibility(View.VISIBLE);
        comingCallLayout.setVisibility(View.GONE);

        // Syncs the mute button with the SDK's actual local-audio state on entering the call,
        // because mute may have been toggled while this layout was not showing.
        if (AVChatManager.getInstance().isLocalAudioMuted()) {
            muteVoiceButton.setSelected(true);
        } else {
            muteVoiceButton.setSelected(false);
        }
        // 五秒后隐藏按钮
        handler.postDelayed(hideActionsRunnable,5000);
        if (renderer != null){
            renderer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (actionLayout.getVisibility() == View.GONE){
                        fadeView(actionLayout,false);
                        handler.postDelayed(hideActionsRunnable,5000);
                    }
                }
            });
        }

        // The start time is stored on avChatUI, so a later VIDEO state resumes from the original
        // start. For example, callStartTime 1000 keeps startSeconds at 1000 instead of restarting
        // at the current second.
        if (!timerRunning) {
            if (avChatUI.callStartTime == 0) {
                startSeconds = Integer.parseInt(TimeUtils.nowSecondsString());
                avChatUI.callStartTime = startSeconds;
            } else {
                startSeconds = avChatUI.callStartTime;
            }
            startVideoCallTimer();
        }
    }

    Runnable hideActionsRunnable = new Runnable() {
        @Override
        public void run() {
            fadeView(actionLayout,true);
        }
    };

    /** **************************************** Click Event ****************************************/

    private void onEndCallClick(View view) {
        callListener.onHangUp();
    }

    private void onMuteVoiceClick(View view) {
        if (muteVoiceButton.isSelected()) {
            muteVoiceButton.setSelected(false);
        } else {
            muteVoiceButton.setSelected(true);
        }
        callListener.toggleMute();
    }

    private void onOutsideVoiceClick(View view) {
        if (outsideVoiceButton.isSelected()) {
            outsideVoiceButton.setSelected(false);
        } else {
            outsideVoiceButton.setSelected(true);
        }
        callListener.toggleSpeaker();
    }

    /**
     * In the outgoing states this side placed the call, so the button hangs up; in any other state
     * it rejects the incoming call.
     */
    private void onEndCallComingClick(View view) {
        if (avChatUI.getCallState() == CallStateEnum.OUTGOING_AUDIO_CALLING
                || avChatUI.getCallState() == CallStateEnum.OUTGOING_VIDEO_CALLING
        ) {
            callListener.onHangUp();
        } else {
            callListener.onReject();
        }
    }

    private void onAgreeCallClick(View view) {
        callListener.onAccept();
    }

    private void onSwitchCameraClick(View view) {
        if (switchCameraButton.isSelected()){
            switchCameraButton.setSelected(false);
        }else {
            switchCameraButton.setSelected(true);
        }
        callListener.onSwitchCamera();
    }

    /**
     * Despite its name, this handler forwards to onSwitchVideoClick.
     */
    private void onHangUpClick(View view) {
        callListener.onSwitchToVideo();
    }

    private void onPackUpClick(View view) {
        // Throttled by the pack-up button's view id, so rapid repeat taps are ignored. Otherwise
        // it toggles between the floating window and full screen based on avChatUI's current mode.
        if (!ThrottleUtils.isThrottled(R.id.iv_packUp)){
            if (avChatUI.isVideoCall()){
                callActionHandler.onMinimizeVideo();
            }else{
                callActionHandler.onMinimizeAudio();
            }
        }
    }

    // 音视频通话中计时器
    private int startSeconds = 0;

    private void startVideoCallTimer() {
        // A zero delay makes the first tick run on the next loop pass. After that, the runnable
        // reposts itself every 1000 ms.
        timerRunning = true;
        this.handler.postDelayed(chatTimeTicker, 0);
    }

    Runnable chatTimeTicker = new Runnable() {
        @Override
        public void run() {
            timerRunning = true;
            // The ticker stays alive only by reposting itself here. It stops only when release
            // clears all of the Handler's callbacks.
            handler.postDelayed(this, 1000);
            chatTimeText.setText(chronometer.getText().toString());
            // Elapsed seconds are the current epoch seconds minus startSeconds, formatted by
            // TimeUtils.
            String s = TimeUtils.formatDuration(Integer.parseInt(TimeUtils.nowSecondsString()) - startSeconds);
            chatTimeText.setText(s);

            // Broadcasts every tick, carrying the formatted duration under "second" and the peer
            // account under "id", for receivers in this app registered for this action.
            Intent intent = new Intent();
            intent.setAction("com.zenrelor.iapp.video");
            intent.setPackage(context.getPackageName());
            intent.putExtra("second", s);
            intent.putExtra("id", avChatUI.getAccount());
            context.sendBroadcast(intent);
        }
    };

    private void bindListeners() {
        endCallButton.setOnClickListener(view -> onEndCallClick(view));
        muteVoiceButton.setOnClickListener(view -> onMuteVoiceClick(view));
        outsideVoiceButton.setOnClickListener(view -> onOutsideVoiceClick(view));
        endCallComingButton.setOnClickListener(view -> onEndCallComingClick(view));
        agreeCallComingButton.setOnClickListener(view -> onAgreeCallClick(view));
        switchCameraButton.setOnClickListener(view -> onSwitchCameraClick(view));
        switchVideoButton.setOnClickListener(view -> onHangUpClick(view));

        packUpButton.setOnClickListener(view -> onPackUpClick(view));
    }

    /**
     * ***************************************** lifecycle *****************************************
     */

    private void initViews() {
        // Returns without binding when the root view is null, leaving every view field unset.
        if (initialized || rootView == null) {
            return;
        }
        findViews();
        bindListeners();
        initialized = true;
    }

    /**
     * Removing all callbacks and messages with a null token cancels both the repeating ticker and
     * any pending action-bar hide.
     */
    public void release(int reason) {
        if (initialized) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    public void destroy() {

    }

    // 外部来电，通话连接中，通话中，接通通话后，界面切换
    public void setCallState(CallStateEnum callState) {
        // Only video-mode states trigger view lookup, so the first call in a video mode must come
        // before any state that touches the views.
        if (CallStateEnum.isVideoMode(callState)) {
            initViews();
        }

        switch (callState) {
            case OUTGOING_VIDEO_CALLING:
                refreshCallInfo();
                showOutgoingVideoState();
                break;
            case INCOMING_VIDEO_CALLING:
                refreshCallInfo();
                showIncomingVideoState();
                break;
            case VIDEO:
                refreshCallInfo();
                showVideoState();
                break;
            // The connecting state skips refreshCallInfo and shows only the invite text.
            case VIDEO_CONNECTING:
                chatTimeText.setVisibility(View.VISIBLE);
                chatTimeText.setText(StringUtils.getString(context, R.string.i_avchatvideo_invite));
                break;
            case OUTGOING_AUDIO_TO_VIDEO:
                refreshCallInfo();
                break;
            default:
                break;
        }
        // Any state that is not a video mode hides the whole panel, after the switch has applied
        // the matching layout.
        setPanelVisible(CallStateEnum.isVideoMode(callState));
    }

    private void setPanelVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
