/*
 * Runs a one-to-one audio or video call screen: it reads either incoming call data or an outgoing
 * account and call type from the launching intent, hands all drawing to AVChatUI and forwards SDK
 * call events into it. initView must run first, because it registers the call observers, the
 * home-key receiver and the CallStateHelper that the observer lambdas, onStop and onDestroy later
 * rely on. Callee acks, hang-ups, timeouts, control commands and phone-state changes mostly stop
 * the ringing sound and push a numeric state into avChatUI. Pressing back or home minimizes the
 * call into a floating window service when overlay drawing is allowed, and onRestart unbinds that
 * service and restores the views. onDestroy undoes every registration and shuts down the RTC
 * engine.
 */
package com.zenrelor.im.ui.avcall.p2p

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.SystemClock
import android.text.TextUtils
import android.view.WindowManager
import callaction.CallActionHandler
import com.zenrelor.im.ui.avcall.p2p.CallStateHelper
import com.zenrelor.im.ui.avcall.p2p.RtcSessionManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.UserManager
import com.zenrelor.im.HomeKeyPressReceiver
import com.zenrelor.im.R
import com.zenrelor.im.ui.avcall.alert.FloatAudioWindowService
import com.zenrelor.im.ui.avcall.alert.FloatVideoWindowService
import com.zenrelor.im.ui.avcall.constant.CallStateEnum
import com.zenrelor.im.ui.avcall.core.AVChatSoundPlayer
import com.zenrelor.im.ui.avcall.core.AVChatUI
import com.zenrelor.im.ui.avcall.receiver.PhoneCallStateObserver
import com.zenrelor.im_framework.core.cache.AccountCache
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.AVChatStateObserver
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType
import com.netease.nimlib.sdk.avchat.constant.AVChatType
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent
import com.netease.nimlib.sdk.avchat.model.AVChatData
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats
import com.netease.nimlib.sdk.avchat.model.AVChatParameters
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame
import com.netease.nrtc.sdk.common.VideoFilterParameter
import com.netease.nrtc.sdk.video.VideoFrame
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.android.synthetic.main.im_activity_avchat.*
import app.language.LanguageHelper
import logging.Logger
import com.zenrelor.mogosdk.util.app.NetworkUtil.isNetworkAvailable
import com.zenrelor.mogosdk.util.app.NetworkUtil.isWifiConnected
import org.greenrobot.eventbus.ThreadMode
import app.overlay.OverlayPermissionHelper

/**
 * Reached through the router path below; it receives UI callbacks as AVChatUI.Listener and SDK
 * callbacks as AVChatStateObserver.
 */
@Suppress("DEPRECATION")
@Route(path = "/im/av_chat/p2p")
class AVChatActivity : BaseActivity<BaseViewModel>(), AVChatUI.Listener, AVChatStateObserver,
    CallActionHandler {

    /**
     * Decides whether initView shows the incoming screen or dials out, and whether
     * onFinishActivity rejects or hangs up.
     */
    private var isCallIn = false
    /**
     * Set by both onUserJoined and onCallEstablished; it gates the view restore in onRestart and
     * the reject-or-hang-up choice for incoming calls.
     */
    private var isCallEstablished = false
    /**
     * Holds an AVChatType value: taken from the incoming data (0 when its chat type is null) or
     * from the CALL_TYPE extra (-1 when that extra is absent).
     */
    private var callType = 0
    /**
     * Callee account for outgoing calls, read from CALL_ACCOUNT; incoming calls never set it.
     */
    private var account: String? = null
    /**
     * Set in onServiceConnected rather than when bindService is called; onRestart and onDestroy
     * read it to decide whether to unbind.
     */
    private var isAudioServiceBound = false

    /**
     * Created in initView and used for delayed finish and delayed view restore; onDestroy drops
     * all its pending callbacks.
     */
    private var handler: Handler? = null
    private lateinit var avChatUI: AVChatUI

    private var callInData: AVChatData? = null
    private var callStateHelper: CallStateHelper? = null
    private var homeKeyReceiver: HomeKeyPressReceiver? = null
    private var isVideoServiceBound = false
    /**
     * Cleared after a video float bind is attempted and set again in onRestart, so at most one
     * video float bind is attempted between returns to the foreground.
     */
    private var canShowFloatVideo = true
    override fun initViewAndEvent() {
        handler = Handler()
        EventBus.getDefault().post("CloseCamera")
        // Extras must be parsed before AVChatUI is built, because start and showIncoming read
        // account, callType and callInData.
        parseIntentExtras()
        isCallIn = intent.getBooleanExtra("CALL_IN", false)
        avChatUI = AVChatUI(this, fly_content_view, this, this)
        val isInitialized = avChatUI.initialize()
        // When initialize fails, the activity leaves before any observer, receiver or helper has
        // been set up.
        if (!isInitialized) {
            finishAndRemoveTask()
            return
        }

        // Observers are registered before the call is started or shown, so SDK events raised after
        // start reach this activity.
        observeCallEvents(true)
        registerHomeKeyReceiver(true)
        startCallStateHelper()
        if (isCallIn) startIncoming()
        else startCallIfNetworkAvailable()
    }

    override fun initWindow() {
        super.initWindow()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    private fun startIncoming() {
        avChatUI.showIncoming(callInData)
    }


    /**
     * Outgoing path: without a network connection it toasts and closes; otherwise it starts the
     * call with the account and the type mapped from callType.
     */
    private fun startCallIfNetworkAvailable() {
        if (!isNetworkAvailable(this)) {
            this.showToast(LanguageHelper.getString(this, R.string.i_avchatactivity_network_err))
            finishAndRemoveTask()
            return
        }
        avChatUI.start(account, AVChatType.typeOfValue(callType))
    }

    private fun readCallInData() {
        // The cast assumes CALL_IN_DATA holds a non-null AVChatData whenever CALL_IN is true;
        // callType falls back to 0 when the chat type is null.
        callInData = intent.getSerializableExtra("CALL_IN_DATA") as AVChatData
        callType = callInData!!.chatType?.value ?: 0
    }

    private fun registerHomeKeyReceiver(isRegister: Boolean) {
        // The receiver is created once and reused, so the instance registered from initView is the
        // same one unregistered in onDestroy.
        if (homeKeyReceiver == null) {
            homeKeyReceiver = HomeKeyPressReceiver(object : HomeKeyPressReceiver.OnKeyPressListener {
                override fun onHomeKeyPressed() {
                    // The home key is routed through onBackPressed, so it minimizes the call
                    // instead of ending it.
                    this@AVChatActivity.onBackPressed()
                }

                override fun onRecentAppsPressed() {}
            })
        }
        // The receiver listens for ACTION_CLOSE_SYSTEM_DIALOGS; the same filter is rebuilt on
        // unregister but is only used when registering.
        val filter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        if (isRegister) registerReceiver(this.homeKeyReceiver, filter)
        else unregisterReceiver(this.homeKeyReceiver)
    }

    /**
     * One flag both subscribes and unsubscribes all six observers, so the observer fields must
     * remain the same instances between the true call in initView and the false call in onDestroy.
     */
    private fun observeCallEvents(register: Boolean) {
        AVChatManager.getInstance().observeAVChatState(this, register)
        AVChatManager.getInstance().observeCalleeAckNotification(calleeAckObserver, register)
        AVChatManager.getInstance().observeHangUpNotification(hangUpObserver, register)
        AVChatManager.getInstance().observeTimeoutNotification(timeoutObserver, register)
        AVChatManager.getInstance().observeControlNotification(controlObserver, register)
        PhoneCallStateObserver.instance().observe(phoneStateObserver, register)
    }

    private fun readCallOutExtras() {
        account = intent.getStringExtra("CALL_ACCOUNT")
        // A missing CALL_TYPE extra leaves callType at -1.
        callType = intent.getIntExtra("CALL_TYPE", -1)
    }

    private fun startCallStateHelper() {
        // The helper is started once here; onStop and onDestroy later toggle it through
        // updateCallState.
        callStateHelper = CallStateHelper(this)
        callStateHelper!!.start()
    }

    override fun onUserJoined(account: String) {
        // Marks the call established as soon as a user joins, so a close event from now on hangs
        // up an incoming call rather than rejecting it.
        isCallEstablished = true
        avChatUI.addUser(account)
        avChatUI.setRemoteAccount(account)
    }

    override fun onUserLeave(account: String, event: Int) {}

    // 延迟关闭页面
    override fun onCallEnded() {
        // Finishing is delayed by 500 ms; onDestroy clears the handler, so the post never outlives
        // the activity.
        handler?.postDelayed({ finishAndRemoveTask() }, 500)
    }

    override fun onJoinedChannel(code: Int, audioFile: String, videoFile: String, elapsed: Int) {}

    override fun onLeaveChannel() {}

    override fun onAudioRecordingCompletion(filePath: String) {}

    override fun onAVRecordingCompletion(account: String, filePath: String) {}

    override fun onLowStorageSpaceWarning(spaceMb: Long) {}

    override fun onCallEstablished() {
        // The start time is written only while callStartTime is still 0, so a repeated establish
        // callback keeps the original duration base; elapsedRealtime is not affected by wall-clock
        // changes.
        if (0 == avChatUI.callStartTime) {
            avChatUI.setStartTime(SystemClock.elapsedRealtime())
        }
        // Only the audio type takes the audio branch; any other callType value, including 0 or -1,
        // takes the video branch, which prepares the video view before switching state.
        if (callType == AVChatType.AUDIO.value) {
            avChatUI.switchCallState(CallStateEnum.AUDIO)
        } else {
            avChatUI.initVideoView()
            avChatUI.switchCallState(CallStateEnum.VIDEO)
        }
        isCallEstablished = true
    }

    override fun onAudioDeviceChanged(device: Int, set: MutableSet<Int>?, shouldSelect: Boolean) {}

    override fun onConnectionTypeChanged(netType: Int) {}

    override fun onNetworkQuality(account: String?, quality: Int, stats: AVChatNetworkStats) {
        // Only reports for the logged-in account from AccountCache update the quality indicator;
        // null accounts and other participants are ignored.
        if (avChatUI.networkView != null && account != null && account == AccountCache.getAccount()) {
            avChatUI.networkView!!.quality = quality
        }
    }

    override fun onSessionStats(avChatSessionStats: AVChatSessionStats) {}

    override fun onFirstVideoFrameAvailable(account: String) {}

    override fun onVideoFrameResolutionChanged(account: String, width: Int, height: Int, rotate: Int) {}

    override fun onFirstVideoFrameRendered(account: String) {}

    override fun onVideoFpsReported(account: String, fps: Int) {}

    override fun onAVRecordingStart(account: String?, fileDir: String?) {
        Logger.i("开始录视频")
    }

    override fun onAudioRecordingStart(fileDir: String?) {}

    private fun handleControlEvent(notification: AVChatControlEvent) {
        // The control command is widened to Int and only commands 5 to 9 are acted on; command 9
        // is handled exactly like the busy branch of calleeAckObserver.
        val control = notification.controlCommand.toInt()
        when (control) {
            5 -> {
                avChatUI.onControlHangUp()
                trackEvent("IM_私聊_视频")
            }

            6 -> {
                enableVideoView()
                trackEvent("IM_私聊_视频")
            }

            7 -> {
                avChatUI.switchCallState(CallStateEnum.AUDIO)
                this.showToast(LanguageHelper.getString(this, R.string.i_avchatactivity_reject_video))
                trackEvent("IM_私聊_语音")
            }

            8 -> {
                switchToAudio()
                trackEvent("IM_私聊_语音")
            }

            9 -> {
                this.showToast(LanguageHelper.getString(this, R.string.i_notifition_calling))
                AVChatSoundPlayer.instance.stop()
                avChatUI.setCallState(6)
            }

            else -> {}
        }
    }

    /**
     * **************************** enable/disable 音视频模块 ********************************
     */
    private fun enableVideoView() {
        // The view is reset before the local account is made current, so the video view starts
        // from a cleared layout.
        avChatUI.resetView()
        avChatUI.setCurrentAccount(avChatUI.localAccount)
    }

    private fun switchToAudio() {
        // Unlike command 7, this path also switches the layout to the audio view.
        avChatUI.switchCallState(CallStateEnum.AUDIO)
        avChatUI.showAudioView()
    }

    override fun onReportSpeaker(speakers: Map<String, Int>, mixedEnergy: Int) {}

    /**
     * **************************** 权限申请回调 ********************************
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results go to AVChatUI after the base class has seen them.
        avChatUI.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onAudioMixingEvent(event: Int) {}

    override fun onAudioEffectPlayEvent(effectId: Int, event: Int) {}

    override fun onAudioEffectPreload(effectId: Int, result: Int) {}

    override fun onAudioFrameFilter(frame: AVChatAudioFrame): Boolean {
        return false
    }

    override fun onAudioMixingProgressUpdated(progressMs: Long, durationMs: Long) {}

    override fun onVideoFrameFilter(frame: AVChatVideoFrame, maybeDualInput: Boolean): Boolean {
        return false
    }

    override fun onVideoFrameFilter(
        input: VideoFrame?,
        outputFrames: Array<VideoFrame>?,
        filterParameter: VideoFilterParameter?,
    ): Boolean {
        return true
    }

    /**
     * **************************** 事件监听 ********************************
     */
    // 来电超时，未接听
    private var timeoutObserver = Observer<Long> { timeOutEvent ->
        val data = avChatUI.chatData
        // A timeout is acted on only when chatData exists and its chatId equals the event value;
        // for example chatId 42 with event 42 stops the sound and sets state 19, while event 41 is
        // ignored.
        if (data != null) {
            val chatId = data.chatId
            if (timeOutEvent != null && chatId == timeOutEvent) {
                AVChatSoundPlayer.instance.stop()
                avChatUI.setCallState(19)
            }
        }
    }

    // 电话拨打后，对方挂断
    private var hangUpObserver = Observer<AVChatCommonEvent> { AVChatCommonEvent ->
        AVChatSoundPlayer.instance.stop()
        // Every hang-up notification stops the sound and sets state 2, the same state
        // onFinishActivity sets; the event itself is not inspected.
        avChatUI.setCallState(2)
    }

    // 拨打电话后，对方接听事件
    private var calleeAckObserver = Observer<AVChatCalleeAckEvent> { ackInfo ->
        AVChatSoundPlayer.instance.stop()
        // The sound is stopped for every ack before branching; agree only flags callAccepted and
        // isConnected, reject sets state 5, busy toasts and sets state 6, and any other event type
        // changes nothing else.
        if (ackInfo.event == AVChatEventType.CALLEE_ACK_AGREE) {
            /**
             * 被叫方接听
             */
            avChatUI.callAccepted.set(true)
            avChatUI.isConnected = true
        } else if (ackInfo.event == AVChatEventType.CALLEE_ACK_REJECT) {
            AVChatSoundPlayer.instance.stop()
            avChatUI.setCallState(5)
        } else if (ackInfo.event == AVChatEventType.CALLEE_ACK_BUSY) {
            this.showToast(LanguageHelper.getString(this, R.string.i_notifition_calling))
            AVChatSoundPlayer.instance.stop()
            avChatUI.setCallState(6)
        }
    }

    /**
     * Control notifications are delegated so that one method owns the command table.
     */
    private var controlObserver = Observer<AVChatControlEvent> { notification -> handleControlEvent(notification) }
    /**
     * Any phone state value stops the sound and sets state 6; the value itself is not checked.
     */
    private var phoneStateObserver = Observer<Int> { state -> //通话中来电
        AVChatSoundPlayer.instance.stop()
        avChatUI.setCallState(6)
    }

    /**
     * Runs on the main thread for every String posted on the app bus, so it filters on the exact
     * action first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishActivity(action: String) {
        // Empty strings and any other action are ignored.
        if (TextUtils.isEmpty(action) || "CLOSE_AVCHAT_ACTIVITY" != action) return
        AVChatSoundPlayer.instance.stop()
        // An incoming call that is not yet established is rejected; every other case is hung up,
        // then state 2 is set and the task is removed.
        if (isCallIn) {
            if (isCallEstablished) {
                avChatUI.hangUp()
            } else {
                avChatUI.reject()
            }
        } else {
            avChatUI.hangUp()
        }
        avChatUI.setCallState(2)
        finishAndRemoveTask()
    }

    /**
     * Only the video callType gets the video tag; every other value is tagged as voice.
     */
    override fun getPageName() = if (callType == AVChatType.VIDEO.value) "IM_私聊_视频" else "IM_私聊_语音"

    override fun onBackPressed() {
        // Back never finishes the activity; it minimizes according to whether AVChatUI reports a
        // video call.
        if (avChatUI.isVideoCall) {
            onMinimizeVideo()
        } else {
            onMinimizeAudio()
        }
    }

    override fun onMinimizeAudio() {
        // Without overlay permission, a permission request is made and the activity stays in
        // front.
        if (OverlayPermissionHelper.getInstance().hasOverlayPermission(this)) {
            minimizeAudioWindow()
        } else {
            OverlayPermissionHelper.getInstance().requestOverlayPermission(this)
        }
    }

    fun minimizeAudioWindow() {
        // The window is shown only once the service connects; until then the flag stays false.
        if (isAudioServiceBound) return
        moveTaskToBack(true)
        // Assigns the activity's own intent property, so later getIntent reads return this service
        // intent instead of the launch extras.
        intent = Intent(this, FloatAudioWindowService::class.java)
        bindService(intent, audioServiceConnection, BIND_AUTO_CREATE)
    }

    override fun onMinimizeVideo() {
        if (OverlayPermissionHelper.getInstance().hasOverlayPermission(this)) {
            minimizeVideoWindow()
        } else {
            OverlayPermissionHelper.getInstance().requestOverlayPermission(this)
        }
    }

    fun minimizeVideoWindow() {
        if (!canShowFloatVideo || isVideoServiceBound) return
        moveTaskToBack(true)
        intent = Intent(this, FloatVideoWindowService::class.java)
        try {
            bindService(intent, videoServiceConnection, BIND_AUTO_CREATE)
        }catch (e:Exception){
            e.printStackTrace()
        }

        // Cleared whether or not bindService threw, so no further video bind happens until
        // onRestart sets it again.
        canShowFloatVideo = false
    }

    private val audioServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            isAudioServiceBound = true
            // The binder is cast to the service's LocalBinder, which means the service must run in
            // this process for the cast to hold.
            val binder = service as FloatAudioWindowService.LocalBinder
            binder.getService()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            isAudioServiceBound = false
        }
    }

    private val videoServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            isVideoServiceBound = true
            val binder = service as FloatVideoWindowService.LocalBinder
            binder.getService()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            isVideoServiceBound = false
        }
    }

    private fun parseIntentExtras() {
        // A null intent leaves the account, callType and callInData defaults untouched.
        if (intent == null) return
        if (intent.getBooleanExtra("CALL_IN", false)) readCallInData()
        else readCallOutExtras()
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_avchat
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent's extras are only logged and are never parsed.
        Logger.i("onNewIntent")
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back to the foreground first unbinds any floating window service, so the floating
        // window and the full screen do not show at the same time.
        if (isAudioServiceBound) {
            unbindService(audioServiceConnection)
            isAudioServiceBound = false
        }
        if (isVideoServiceBound) {
            unbindService(videoServiceConnection)
            isVideoServiceBound = false
        }
        if (isCallEstablished) {
            // The remote user is reset and re-added; 800 ms later it becomes the current view and
            // floating video is allowed again.
            avChatUI.resetUser(avChatUI.remoteAccount)
            avChatUI.addUser(avChatUI.remoteAccount)
            handler?.postDelayed({
                avChatUI.setCurrentAccount(avChatUI.remoteAccount)
                canShowFloatVideo = true
            }, 800L)
            // The quality parameter depends on the connection, using the larger value on Wi-Fi and
            // the smaller one otherwise, and it is applied through the SDK manager.
            val parameters = AVChatParameters()
            if (isWifiConnected(this)) {
                parameters.setInteger(AVChatParameters.KEY_VIDEO_QUALITY, 4)
            } else {
                parameters.setInteger(AVChatParameters.KEY_VIDEO_QUALITY, 2)
            }
            AVChatManager.getInstance().setParameters(parameters)
        } else {
            // Before establishment, floating video is allowed again only when UserManager has a
            // non-blank account; otherwise canShowFloatVideo stays as it was.
            if (!UserManager.getImObserverStatus().isNullOrBlank()) {
                avChatUI.setRemoteAccount(UserManager.getImObserverStatus())
                canShowFloatVideo = true
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // onStop marks the helper active and onDestroy marks it inactive.
        updateCallState(true)
    }

    override fun onDestroy() {
        Logger.i("onDestroy")
        // Teardown order: receiver, helper, RtcSessionManager and observers are switched off, and
        // pending handler posts are dropped before avChatUI is released, so no delayed lambda runs
        // against a released UI.
        if (homeKeyReceiver != null) registerHomeKeyReceiver(false)
        updateCallState(false)
        RtcSessionManager.instance.setEnabled(false)
        observeCallEvents(false)
        handler?.removeCallbacksAndMessages(null)
        avChatUI.release()
        // SDK shutdown is wrapped so that a failure is logged and the service unbinding below
        // still runs.
        try {
            AVChatManager.getInstance().stopVideoPreview()
            AVChatManager.getInstance().disableRtc()
            AVChatSoundPlayer.instance.stop()
        } catch (e: Exception) {
            Logger.e(e, "AVChatActivity onDestroy")
        }
        try {
            if (isAudioServiceBound) {
                unbindService(audioServiceConnection)
                isAudioServiceBound = false
            }
            if (isVideoServiceBound)
            {
                unbindService(videoServiceConnection)
                isVideoServiceBound = false
            }
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // The base class is destroyed last, after every callback source has been removed.
        super.onDestroy()
    }

    private fun updateCallState(incall: Boolean) {
        // Before initView creates the helper, state updates do nothing.
        if (callStateHelper != null) {
            callStateHelper!!.setActive(incall)
        }
    }

    override fun onProtocolIncompatible(status: Int) {}

    override fun onDisconnectServer(code: Int) {}

    override fun onRemotePublishVideo(account: String?, videoTypes: IntArray?) {}

    override fun onRemoteUnpublishVideo(account: String?) {}

    override fun onSubscribeVideoResult(account: String?, videoType: Int, result: Int) {}

    override fun onUnsubscribeVideoResult(account: String?, videoType: Int, result: Int) {}

    override fun onPublishVideoResult(result: Int) {}

    override fun onUnpublishVideoResult(result: Int) {}

    override fun onSubscribeAudioResult(result: Int) {}

    override fun onUnsubscribeAudioResult(result: Int) {}

    override fun onTakeSnapshotResult(
        account: String,
        success: Boolean,
        imagePath: String
    ) {}

    override fun onLiveEvent(status: Int) {}

    override fun onDeviceEvent(code: Int, desc: String) {}
}
