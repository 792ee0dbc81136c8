/*
 * Drives the audio-call screen inside a supplied root view, switching its layouts, labels and
 * buttons as the call state changes. setCallState is the entry point: for audio-mode states it
 * binds the views and click handlers once, then shows the outgoing, incoming, connected,
 * connecting or invite-to-video layout and hides or shows the whole root. Button clicks are
 * forwarded to the AudioCallListener or the CallActionHandler. Once connected, a Handler-driven
 * runnable ticks each second, showing the elapsed time measured from a start second shared with
 * AVChatUI and broadcasting it.
 */
package com.zenrelor.im.ui.avcall.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrelor.common.widget.dialog.AppDialog;
import com.zenrelor.im.R;
import com.zenrelor.im.ui.avcall.alert.FloatAudioWindowService;
import com.zenrelor.im.ui.avcall.constant.CallStateEnum;
import com.zenrelor.im_framework.core.cache.NimUserInfoCache;
import com.zenrelor.mogosdk.ext.DensityExtensionsKt;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import app.avatar.AvatarHelper;
import glide.GlideImageRequest;
import app.appsettings.StringUtils;
import app.appsettings.ThrottleUtils;
import app.appsettings.TimeUtils;

import callaction.CallActionHandler;

import callevents.AudioCallListener;

public class AudioCallPanel {
    private Intent floatIntent;
    private Context context;
    private View rootView;
    private ImageView nick;
    private TextView chatTime;
    private ImageView packUp;
    private TextView endCallTip;
    private ImageView muteVoice;
    private ImageView outsideVoice;
    private LinearLayout actionLayout;
    private Chronometer chronometer;
    private TextView userName;
    private LinearLayout comingCallLayout;
    private ImageView agreeCallComing;
    private ImageView endCallComing;
    private ImageView switchVideo;
    private TextView videoCall;
    private TextView accept;
    private TextView endCallText;
    private LinearLayout switchOrAnswerLayout;
    private AudioCallListener listener;
    private LinearLayout endCallLayout;
    private AVChatUI avChatUI;
    private CallActionHandler actionHandler;
    private ImageView endCall;
    private LinearLayout agreeCallLayout;
    private boolean floatWindowShown = false;

    /**
     * Only stores its collaborators; views are not looked up here, so no view field may be touched
     * before setCallState has bound them.
     */
    public AudioCallPanel(Context context, View rootView, AudioCallListener listener, AVChatUI avChatUI, CallActionHandler actionHandler) {
        this.context = context;
        this.rootView = rootView;
        this.listener = listener;
        this.avChatUI = avChatUI;
        this.actionHandler = actionHandler;
        floatIntent = new Intent(context, FloatAudioWindowService.class);
    }

    /**
     * Kept so a second video-invite event while the dialog is still open reuses it instead of
     * stacking another one.
     */
    private AppDialog inviteDialog;

    private void showInviteDialog() {
        // A new dialog is built only when none exists or the previous one is no longer showing.
        if (inviteDialog == null || !inviteDialog.isShowing()) {
            inviteDialog = AppDialog.newBuilder(context)
                    .setTitle(StringUtils.getString(context, R.string.alert_success_title))
                    .setMessage(StringUtils.getString(context, R.string.i_avchatvideo_invite))
                    .setPositiveButton(StringUtils.getString(context, R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            listener.onAccept();
                        }
                    }).setNegativeButton(StringUtils.getString(context, R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Rejecting also dismisses the dialog here; the accept branch leaves
                            // closing to the listener or the dialog itself.
                            listener.onReject();
                            dialog.dismiss();
                        }
                    }).create();
            inviteDialog.show();
        }
    }

    private void setClickListeners() {
        endCall.setOnClickListener(view -> onHangupClick(view));
        agreeCallComing.setOnClickListener(view -> onAcceptClick(view));
        endCallComing.setOnClickListener(view -> onEndCallClick(view));
        switchVideo.setOnClickListener(view -> onSwitchVideoClick(view));
        packUp.setOnClickListener(view -> onPackUpClick(view));
        muteVoice.setOnClickListener(view -> onMuteClick(view));
        outsideVoice.setOnClickListener(view -> onSpeakerClick(view));
        // Set only after every listener is attached, so ensureViews binds at most once.
        mViewsBound = true;
    }

    /**
     * Guards the one-time lookup and wiring of views done by ensureViews.
     */
    private boolean mViewsBound = false;

    private void ensureViews() {
        // With no root view nothing is bound, and the view fields stay null.
        if (mViewsBound || rootView == null) {
            return;
        }
        findViews();
        setClickListeners();
    }

    private void findViews() {
        nick = rootView.findViewById(R.id.iv_nick);
        chatTime = rootView.findViewById(R.id.tv_av_chatTime);
        packUp = rootView.findViewById(R.id.iv_packUp);
        endCall = rootView.findViewById(R.id.iv_endCall);
        endCallTip = rootView.findViewById(R.id.tv_av_endCallTip);
        endCallLayout = rootView.findViewById(R.id.ln_endCall);
        muteVoice = rootView.findViewById(R.id.iv_muteVoice);
        outsideVoice = rootView.findViewById(R.id.iv_outsideVoice);
        chronometer = rootView.findViewById(R.id.chronometer);
        userName = rootView.findViewById(R.id.tv_userName);
        endCallComing = rootView.findViewById(R.id.iv_endCallComing);
        agreeCallComing = rootView.findViewById(R.id.iv_agreeCallComing);
        comingCallLayout = rootView.findViewById(R.id.ln_comingCall);
        switchOrAnswerLayout = rootView.findViewById(R.id.lly_switch_n_answer);
        switchVideo = rootView.findViewById(R.id.iv_switchVideo);
        videoCall = rootView.findViewById(R.id.tv_av_video_call);
        accept = rootView.findViewById(R.id.tv_av_accept);
        endCallText = rootView.findViewById(R.id.tv_av_end_call);
        actionLayout = rootView.findViewById(R.id._ll_action);
        agreeCallLayout = rootView.findViewById(R.id.lly_agree_call);
    }

    private void updateUserInfo() {
        String account = avChatUI.getAccount();
        // The display name comes from the cache right away, even when the full user info is not
        // cached yet.
        userName.setText(NimUserInfoCache.getInstance().getUserDisplayName(account));
        // A cached user gives the avatar at once; otherwise it is fetched remotely and loaded only
        // on success.
        if (NimUserInfoCache.getInstance().getUserInfo(account) != null) {
            NimUserInfo user = NimUserInfoCache.getInstance().getUserInfo(account);
            GlideImageRequest.of(nick)
                    .forContext(context)
                    .roundCorners(DensityExtensionsKt.dpToPx(4.0F))
                    .load(AvatarHelper.INSTANCE.getAvatarOrDefault(user)).execute();
        } else {
            NimUserInfoCache.getInstance().getUserInfoFromRemote(account, new RequestCallback<NimUserInfo>() {
                @Override
                public void onSuccess(NimUserInfo param) {
                    GlideImageRequest.of(nick)
                            .forContext(context)
                            .roundCorners(DensityExtensionsKt.dpToPx(4.0F))
                            .load(AvatarHelper.INSTANCE.getAvatarOrDefault(param)).execute();
                }

                // Failures and exceptions are ignored, so the avatar keeps whatever the view
                // already shows.
                @Override
                public void onFailed(int code) {
                }

                @Override
                public void onException(Throwable exception) {
                }
            });
        }
    }

    private void showOutgoingCall() {
        packUp.setVisibility(View.GONE);
        actionLayout.setVisibility(View.GONE);
        comingCallLayout.setVisibility(View.VISIBLE);
        switchOrAnswerLayout.setVisibility(View.GONE);
        chatTime.setText(StringUtils.getString(context, R.string.im_chat_awaiting));
    }

    private void showConnectedState() {
        packUp.setVisibility(View.VISIBLE);
        updateUserInfo();
        actionLayout.setVisibility(View.VISIBLE);
        comingCallLayout.setVisibility(View.GONE);
        actionLayout.setVisibility(View.VISIBLE);
        // The mute and speaker buttons take their selected state from AVChatManager, not from
        // earlier clicks, so they match the real audio state on each connect.
        if (AVChatManager.getInstance().isLocalAudioMuted()) {
            muteVoice.setSelected(true);
        } else {
            muteVoice.setSelected(false);
        }
        if (AVChatManager.getInstance().speakerEnabled()) {
            outsideVoice.setSelected(true);
        } else {
            outsideVoice.setSelected(false);
        }
        // Once the runnable is posted, timerStarted stays true, so later connected-state updates do
        // not post a second ticking runnable.
        if (!timerStarted) {
            // A startSecond of zero means no start has been recorded yet, so the current second
            // becomes the base for both this panel and avChatUI; otherwise the stored start is
            // reused and the shown duration continues from it.
            if (avChatUI.callStartTime == 0) {
                baseSeconds = Integer.parseInt(TimeUtils.nowSecondsString());
                avChatUI.callStartTime = baseSeconds;
            } else {
                baseSeconds = avChatUI.callStartTime;
            }
            // A zero delay makes the first tick run on the next pass of the handler's queue
            // instead of waiting a second.
            timerStarted = true;
            handler.postDelayed(timerRunnable, 0);
        }
    }

    private void onPackUpClick(View view) {
        // Clicks that ThrottleUtils reports as too fast for this button id are dropped.
        if (!ThrottleUtils.isThrottled(R.id.iv_packUp)) {
            // A video call asks the handler to shrink to the floating view; any other call asks it
            // to expand from the floating view.
            if (avChatUI.isVideoCall()) {
                actionHandler.onMinimizeVideo();
            } else {
                actionHandler.onMinimizeAudio();
            }
        }
    }

    private void onMuteClick(View view) {
        // The button's selected state is flipped locally before the listener is told, so the icon
        // changes without waiting for the audio engine.
        if (muteVoice.isSelected()) {
            muteVoice.setSelected(false);
        } else {
            muteVoice.setSelected(true);
        }
        listener.toggleMute();
    }

    private void showIncomingCall() {
        packUp.setVisibility(View.GONE);
        actionLayout.setVisibility(View.GONE);
        comingCallLayout.setVisibility(View.VISIBLE);
        switchOrAnswerLayout.setVisibility(View.VISIBLE);
        chatTime.setText(StringUtils.getString(context, R.string.im_chat_invite));
    }

    private void onSpeakerClick(View view) {
        if (outsideVoice.isSelected()) {
            outsideVoice.setSelected(false);
        } else {
            outsideVoice.setSelected(true);
        }
        listener.toggleSpeaker();
    }

    private void onEndCallClick(View view) {
        // While our own outgoing call is still ringing this button hangs up; in any other state,
        // such as an incoming call, it rejects.
        if (avChatUI.getCallState() == CallStateEnum.OUTGOING_AUDIO_CALLING || avChatUI.getCallState() == CallStateEnum.OUTGOING_VIDEO_CALLING) {
            listener.onHangUp();
        } else {
            listener.onReject();
        }
    }

    /**
     * Becomes true when the timer is first posted and is never reset, which is what
     * showConnectedState checks before starting the timer.
     */
    private boolean timerStarted = false;
    private Handler handler = new Handler();
    // Ticks every second: shows the elapsed call time and broadcasts it
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            timerStarted = true;
            // The next tick is scheduled before the work below, so the timer keeps running about
            // once a second until stopTimer clears the handler.
            handler.postDelayed(this, 1000);
            // Elapsed seconds are the current second minus baseSeconds; for example a base of 1000
            // and a current second of 1065 gives 65, which TimeUtils formats for display.
            String time = TimeUtils.formatDuration(Integer.parseInt(TimeUtils.nowSecondsString()) - baseSeconds);
            chatTime.setText(time);
            Intent in = new Intent();
            in.setAction("com.zenrelor.iapp.audio");
            in.setPackage(context.getPackageName());
            in.putExtra("second", time);
            // Each tick sends the formatted time under the "second" extra with this action, so
            // other components can show the same duration.
            context.sendBroadcast(in);
        }
    };

    /**
     * Removes every pending callback and message on the handler, which stops the ticking runnable;
     * the type argument is not used.
     */
    public void stopTimer(int type) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void setCallState(CallStateEnum callState) {
        // Views are bound only for states that isAudioMode accepts, and the cases below touch
        // those views, so they depend on that binding.
        if (CallStateEnum.isAudioMode(callState)) {
            ensureViews();
        }
        switch (callState) {
            case OUTGOING_AUDIO_CALLING:
                updateUserInfo();
                showOutgoingCall();
                break;
            case INCOMING_AUDIO_CALLING:
                updateUserInfo();
                showIncomingCall();
                break;
            case AUDIO:
                showConnectedState();
                break;
            case AUDIO_CONNECTING:
                chatTime.setVisibility(View.VISIBLE);
                chatTime.setText(StringUtils.getString(context, R.string.i_avchatvideo_invite));
                break;
            case INCOMING_AUDIO_TO_VIDEO:
                showInviteDialog();
                break;
        }
        // Runs after the switch for every state, so any state that is not audio mode hides the
        // whole panel.
        setRootVisible(CallStateEnum.isAudioMode(callState));
    }

    private void onHangupClick(View view) {
        listener.onHangUp();
    }

    private void onSwitchVideoClick(View view) {
        listener.onSwitchToVideo();
    }

    /**
     * The second the displayed duration counts from; set in showConnectedState and read by every
     * tick.
     */
    private int baseSeconds;

    private void setRootVisible(boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden panel takes no layout space.
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void onAcceptClick(View view) {
        listener.onAccept();
    }
}
