/*
 * Runs a multi-person voice or video call screen for a team room, from an incoming-call prompt
 * through the live member grid to leaving the room. Intent extras pick the start: incoming calls
 * ring on a call layout and accept through a permission check, while outgoing calls go straight to
 * the surface layout. That layout builds the member grid and joins the RTC room. RTC state and
 * control observers then drive the shared `data` list, `accounts` and the adapter, with delayed
 * handler runnables for renderer setup, timeouts, removal and resizing. `destroyRtc` is the single
 * guarded exit from the room, and it reports membership before the activity finishes.
 */
package com.zenrelor.im.ui.avcall.group

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Handler
import android.os.IBinder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.model.AVActivityLauncher
import com.zenrelor.common.pages.decoration.SpacingDecoration
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.im.R
import com.zenrelor.im.ui.avcall.alert.FloatAudioWindowService
import com.zenrelor.im.ui.avcall.core.AVChatSoundPlayer
import com.zenrelor.im.ui.avcall.group.adapter.CallLayoutMemberAdapter
import com.zenrelor.im.ui.avcall.group.adapter.TeamAVChatAdapter
import com.zenrelor.im_framework.core.cache.AccountCache
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.avchat.AVChatCallback
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.AVChatStateObserver
import com.netease.nimlib.sdk.avchat.constant.AVChatType
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent
import com.netease.nimlib.sdk.avchat.model.AVChatData
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats
import com.netease.nimlib.sdk.avchat.model.AVChatParameters
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.netease.nrtc.sdk.common.VideoFilterParameter
import com.netease.nrtc.sdk.video.VideoFrame
import app.screen.DisplayUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import glide.GlideImageRequest
import logging.Logger
import model.TeamAVChatItem
import pub.devrel.easypermissions.AfterPermissionGranted
import recorder.ScreenRecorder
import app.appsettings.StringUtils
import app.avatar.AvatarHelper
import util.VideoQualitySettings
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * 多人音视频
 */
@Route(path = "/im/av_chat/group")
class TeamAVChatActivity : BaseActivity<BaseViewModel>(), EasyPermissions.PermissionCallbacks {

    /**
     * Unused in the code here. Logging goes through `Logger` without a tag.
     */
    private val tag = TeamAVChatActivity::class.java.simpleName

    /**
     * Intent extra keys are read from `AVActivityLauncher`, so the sender and this screen use the
     * same names. `parseIntent` reads every one of them.
     */
    private val extraIncoming = AVActivityLauncher.callKey

    private val extraTeamId = AVActivityLauncher.teamIdKey

    private val extraRoomId = AVActivityLauncher.roomIdKey

    private val extraMembers = AVActivityLauncher.accountsKey

    private val extraKey = AVActivityLauncher.teamNameKey

    private val extraVideo = AVActivityLauncher.isVideoKey

    private lateinit var callLayout: View
    private lateinit var surfaceLayout: View

    private var recycleViewMembers: RecyclerView? = null
    private var callMemberAdapter: CallLayoutMemberAdapter? = null

    private lateinit var ivNick: ImageView

    private lateinit var ivMuteVoice: ImageView

    private lateinit var ivCloseCamera: ImageView

    private lateinit var ivSwitchCamera: ImageView

    private lateinit var ivSpeaker: ImageView

    /**
     * Elapsed call seconds. Only the timer thread increments it, once per second, from 0 when
     * `startTimer` runs.
     */
    private var seconds = 0

    private lateinit var tvUserName: TextView

    private lateinit var tvInviteTip: TextView

    private lateinit var tvChatTime: TextView

    private lateinit var tvCloseCameraTip: TextView

    private lateinit var ivEndCall: ImageView

    private lateinit var recyclerView: RecyclerView

    private lateinit var ivPackup: ImageView

    internal lateinit var adapter: TeamAVChatAdapter

    private lateinit var mainHandler: Handler

    /**
     * True when launched for a received call. It selects the ringing call layout over the direct
     * surface layout.
     */
    private var isIncoming = false
    /**
     * Members known to the call. The intent supplies the first list, and joins and invites append
     * to it. Leaves and timeouts remove entries. `initCallLayout` treats index 0 as the caller.
     */
    private var accounts: ArrayList<String> = ArrayList()

    private var extraText: String? = null
    private var timer: Timer? = null

    internal var isVideo = false

    @Volatile
    private var destroyed = false // Has the RTC connection been disconnected?
    /**
     * Created once by `scheduleAutoFinish` and kept, so `cancelAutoFinish` can remove the same
     * instance from the handler.
     */
    private var autoFinishRunnable: Runnable? = null

    /**
     * Grid items shown by `adapter`, with the local user always inserted at index 0 by
     * `initRecyclerView`. The adapter gets this same list, and every change is followed by
     * `setNewData` or a notify call.
     */
    private lateinit var data: MutableList<TeamAVChatItem>

    internal var teamId: String? = null
    internal var roomId: String? = null
    /**
     * Set only when `joinRoom2` succeeds. Until then it stays 0, and camera control commands are
     * sent with that value.
     */
    private var chatId: Long = 0
    /**
     * True while local video is muted. It starts true for voice calls in `setupLocalPreview` and
     * is flipped by the camera button.
     */
    private var cameraClosed = false

    private var serviceBound = false

    private var screenRecorder: ScreenRecorder? = null
    private var mediaProjectionManager: MediaProjectionManager? = null
    private var mediaProjection: MediaProjection? = null

    private var presenter: TeamAVChatPresenter? = null

    // REQUEST CODES
    private var inviteRequestCode = 0
    private val screenCaptureRequestCode = 1

    // CONSTANT
    private val autoFinishDelay = 45 * 1000
    /**
     * Milliseconds to wait after joining or inviting before members still at state 0 are marked as
     * timed out.
     */
    private val joinTimeout = 45 * 1000
    /**
     * Milliseconds that a timed-out or departed member stays visible before being removed from
     * `data`.
     */
    private val removeDelay = 2_000

    private lateinit var mGridLayoutManager: GridLayoutManager
    private var stateObserver: AVChatStateObserver? = null
    private var controlObserver: Observer<AVChatControlEvent>? = null

    private var cameraCapturer: AVChatCameraCapturer? = null
    private var isFirstShow = true

    /**
     * Accounts marked timed out by the latest `timeoutRunnable`. It is reset by every
     * `startJoinTimeout` and drained by `removeTimedOutMembers`.
     */
    private var pendingAccounts: MutableList<String> = ArrayList()

    /**
     * The accounts returned by the last invite-contacts result. They are appended to `accounts`
     * and `data` in `onActivityResult`.
     */
    private var invitedAccounts: List<String> = ArrayList()

    private val repository = TeamAVChatRepository()

    /**
     * Finds the child views inside the two layouts. All buttons share `clickListener`, which
     * dispatches on the view id. This must run before any layout method touches these `lateinit`
     * views.
     */
    private fun initViews() {

        callLayout = findViewById(R.id.team_avchat_call_layout)
        surfaceLayout = findViewById(R.id.team_avchat_surface_layout)

        // call layout
        recycleViewMembers = callLayout.findViewById(R.id.recycleViewMembers)
        ivNick = callLayout.findViewById(R.id.iv_nick)
        tvUserName = callLayout.findViewById(R.id.tv_userName)
        tvInviteTip = callLayout.findViewById(R.id.tv_inviteTip)

        // surface layout
        ivEndCall = surfaceLayout.findViewById(R.id.iv_endCall)
        ivSwitchCamera = surfaceLayout.findViewById(R.id.iv_switchCamera)

        ivMuteVoice = surfaceLayout.findViewById(R.id.iv_muteVoice)

        ivCloseCamera = surfaceLayout.findViewById(R.id.iv_closeCamera)

        tvCloseCameraTip = surfaceLayout.findViewById(R.id.tv_closeCameraTip)

        tvChatTime = surfaceLayout.findViewById(R.id.tv_av_chatTime)

        ivPackup = surfaceLayout.findViewById(R.id.iv_packUp)

        ivSpeaker = surfaceLayout.findViewById(R.id.iv_speaker)

        ivEndCall.setOnClickListener(clickListener)
        ivSwitchCamera.setOnClickListener(clickListener)
        ivMuteVoice.setOnClickListener(clickListener)
        ivCloseCamera.setOnClickListener(clickListener)
        ivPackup.setOnClickListener(clickListener)
        ivSpeaker.setOnClickListener(clickListener)
    }

    private fun initPresenter() {
        presenter = TeamAVChatPresenter(this)
        presenter!!.start(teamId)
    }

    /**
     * Builds `data` with every account except the local one, then inserts the local user at index
     * 0 in state 1. This keeps self first even if the intent list contains it elsewhere.
     */
    private fun initRecyclerView() {
        data = ArrayList()
        for (account in accounts) {
            if (account != AccountCache.getAccount()) {
                data.add(TeamAVChatItem(1, teamId, account, isVideo))
            }
        }
        data.add(0, TeamAVChatItem(1, teamId, AccountCache.getAccount(), isVideo).also { it.state = 1 })

        adapter = TeamAVChatAdapter(recyclerView, data)
        recyclerView.adapter = adapter
        // Six spans let the lookup switch between two and three columns. Up to 4 items take 3
        // spans each, giving a 2×2 grid. From 5 items on, each takes 2 spans, so 5 members show as
        // 3 + 2.
        mGridLayoutManager = GridLayoutManager(this, 6)
        mGridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (data.size <= 4) {
                    3
                } else 2
            }
        })
        recyclerView.layoutManager = mGridLayoutManager
        val itemDecoration = SpacingDecoration(
            1f.dpToPx(),
            1f.dpToPx(), true
        )
        recyclerView.addItemDecoration(itemDecoration)
        adapter.setOnAddClickHandler(object : TeamAVChatAdapter.OnAddClickHandler {
            override fun onAddClick() {
                // Opens the contact picker. Its result comes back through `onActivityResult` with
                // `inviteRequestCode`.
                navigateToActivity("/im/chatting/invite_contacts", this@TeamAVChatActivity, inviteRequestCode, withExtAction = InviteContactsPostcardFiller(this@TeamAVChatActivity))
            }
        })
    }

    private fun showInitialLayout() {
        if (isIncoming) {
            showIncomingCall()
        } else {
            showSurfaceLayout()
        }
    }

    /**
     * `recyclerView` is only assigned here, so the grid and RTC exist only after this runs. That
     * means at start for outgoing calls, or after acceptance for incoming ones.
     */
    private fun showSurfaceLayout() {
        surfaceLayout.visibility = View.VISIBLE
        recyclerView = surfaceLayout.findViewById(R.id.recycleView)
        initRecyclerView()
        initRtc()
    }

    private fun setupLocalPreview() {
        // Runs only when the grid has at least one other member and index 0 is the local account.
        // With self alone, no local preview is set up.
        if (data.size > 1 && AccountCache.getAccount().equals(data[0].account)) {
            val renderer = adapter.getRenderer(data[0])
            // A null renderer, meaning the adapter has no view for the item, skips the whole
            // preview setup.
            if (renderer != null) {
                AVChatManager.getInstance().setupLocalVideoRender(renderer, false, 0)
                AVChatManager.getInstance().startVideoPreview()
                // Voice calls still start the video preview but mute local video at once, and mark
                // the camera as closed so the toggle button starts from that state.
                if (!isVideo) {
                    AVChatManager.getInstance().muteLocalVideo(true)
                    cameraClosed = true
                }
                data[0].state = 1
                data[0].live = isVideo
                adapter.setNewData(data)
            }
        }
    }

    private fun showIncomingCall() {
        callLayout.visibility = View.VISIBLE

        initCallLayout()

        // Rings until the call is declined, accepted or auto-finished. Each of those paths calls
        // `AVChatSoundPlayer.stop`.
        AVChatSoundPlayer.instance.play(AVChatSoundPlayer.RingerTypeEnum.RING) // 响铃

        callLayout.findViewById<View>(R.id.iv_endCallComing).setOnClickListener {
            AVChatSoundPlayer.instance.stop()
            // Removes the pending 45-second finish so it cannot fire again after this explicit
            // finish.
            cancelAutoFinish() // cancel auto finish action

            finishAndRemoveTask()
        }

        callLayout.findViewById<View>(R.id.iv_agreeCallComing).setOnClickListener { requestCallPermission() }

        // Ends the screen after `autoFinishDelay` (45 000 ms) if the call is neither accepted nor
        // declined.
        scheduleAutoFinish()
    }

    private fun initCallLayout() {
        // init invite tip
        if (isVideo) {
            tvInviteTip.text = StringUtils.getString(this, R.string.i_avchatvideo_invite)
        } else {
            tvInviteTip.text = StringUtils.getString(this, R.string.im_chat_invite)
        }

        // init caller user info
        val info: NimUserInfo?
        if (accounts.size > 1 && null != NimUserInfoCache.getInstance().getUserInfo(accounts[0])) {
            info = NimUserInfoCache.getInstance().getUserInfo(accounts[0])

            val alias = NimUserInfoCache.getInstance().getAlias(accounts[0])

            // The cached branch shows the alias only when it is non-empty. The fetched branch
            // shows the user's name instead.
            if (alias != null && !TextUtils.isEmpty(alias)) {
                tvUserName.text = alias
            }

            GlideImageRequest.of(ivNick).forContext(this).roundCorners(4.0f.dpToPx()).load(AvatarHelper.getAvatarOrDefault(info)).execute()
        } else {

            NimUserInfoCache.getInstance().getUserInfoFromRemote(accounts[0], object : RequestCallback<NimUserInfo> {
                override fun onSuccess(info: NimUserInfo) {
                    // show caller name and head image
                    val name = info.name
                    if (name != null && !TextUtils.isEmpty(name)) {
                        tvUserName.text = name
                    }
                    GlideImageRequest.of(ivNick).forContext(this@TeamAVChatActivity).roundCorners(4.0f.dpToPx()).load(AvatarHelper.getAvatarOrDefault(info)).execute()
                }

                override fun onFailed(code: Int) {

                }

                override fun onException(throwable: Throwable) {

                }

            })
        }

        // call member list
        callMemberAdapter = CallLayoutMemberAdapter(accounts.distinct())
        recycleViewMembers?.adapter = callMemberAdapter
        recycleViewMembers?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun scheduleAutoFinish() {
        if (autoFinishRunnable == null) {
            autoFinishRunnable = Runnable {
                AVChatSoundPlayer.instance.stop()

                finishAndRemoveTask() // 自动结束音视频交互界面
            }
        }
        // Each call posts another delayed run of the same runnable. `cancelAutoFinish` removes
        // every pending post of it at once.
        mainHandler.postDelayed(autoFinishRunnable!!, autoFinishDelay.toLong())
    }

    private fun cancelAutoFinish() {
        if (autoFinishRunnable != null) {
            mainHandler.removeCallbacks(autoFinishRunnable!!)
        }
    }

    private fun requestCallPermission() {
        checkReceivePermission()
    }

    override fun onResume() {
        super.onResume()
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
        // While `destroyed` is true, `setPresenterActive` forces false whatever value is passed.
        setPresenterActive(true)
    }

    override fun onDestroy() {
        // Teardown order: stop the timer and repository, and unregister both RTC observers.
        // Pending handler posts are cleared so delayed layout, timeout or finish runnables cannot
        // touch a finished activity. Then the room is left, which does nothing if `destroyRtc`
        // already ran, and the presenter and chatting flags are cleared.
        timer?.cancel()
        repository.release()
        if (stateObserver != null) AVChatManager.getInstance().observeAVChatState(stateObserver, false)
        if (controlObserver != null) AVChatManager.getInstance().observeControlNotification(controlObserver, false)
        mainHandler.removeCallbacksAndMessages(null)
        destroyRtc()
        setPresenterActive(false)
        setChatting(false)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 点击事件
     */
    internal var clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.iv_endCall -> {
                // Leaves the room first, so the membership report runs before the activity closes
                // 500 ms later.
                destroyRtc()
                mainHandler.postDelayed({ finishAndRemoveTask() }, 500)
            }

            R.id.iv_switchCamera -> {
                ivSwitchCamera.setSelected(!ivSwitchCamera.isSelected)
                cameraCapturer?.switchCamera()
            }
            // Reads the SDK's mute state, not the button's selection, so the icon follows the real
            // audio state.
            R.id.iv_muteVoice -> if (!AVChatManager.getInstance().isLocalAudioMuted()) {
                ivMuteVoice.isSelected = true
                AVChatManager.getInstance().muteLocalAudio(true)
            } else {
                ivMuteVoice.isSelected = false
                AVChatManager.getInstance().muteLocalAudio(false)
            }
            R.id.iv_closeCamera -> {
                // Toggles local video. It tells the other members through a control command on
                // `chatId`, and updates the local grid item's live flag to match.
                cameraClosed = !cameraClosed
                AVChatManager.getInstance().muteLocalVideo(cameraClosed)
                // control command: 4 = video off, 3 = video on
                val command = if (cameraClosed) 4 else 3
                AVChatManager.getInstance().sendControlCommand(chatId, command.toByte(), null)
                setSelfLive(!cameraClosed)
                // show text tip
                if (!cameraClosed) {
                    // The tip shows the text for the next action: the close-camera text while the
                    // camera is on, the video-call text while it is off.
                    tvCloseCameraTip.text = StringUtils.getString(this, R.string.i_group_video_close_camera)
                } else {
                    tvCloseCameraTip.text = StringUtils.getString(this, R.string.im_chat_vediocall)
                }
            }
            R.id.iv_packUp -> AppAlertDialog.Builder(this)
                .setTitle(R.string.i_tip_text.getString())
                .setMessage(R.string.im_tip_confirm_exit_team_avchat.getString())
                .setNegativeText(R.string.i_cancel.getString())
                .setPositiveText(R.string.confirm.getString())
                .setNegativeListener { }
                .setPositiveListener { finishAndRemoveTask() }
                .create().show()
            // The button's selected state is the speaker state. `initRtc` sets both to on when the
            // room starts.
            R.id.iv_speaker -> if (ivSpeaker.isSelected) {
                ivSpeaker.isSelected = false
                AVChatManager.getInstance().setSpeaker(false)
            } else {
                ivSpeaker.isSelected = true
                AVChatManager.getInstance().setSpeaker(true)
            }
            else -> {
            }
        }
    }

    /**
     * timerTask
     */
    private val timerTask = object : TimerTask() {
        // Runs once per second on the `Timer` thread. The label update is posted to the UI thread,
        // and the same tick sends the time broadcast.
        override fun run() {
            seconds++
            val m = seconds / 60
            val s = seconds % 60
            val chatTime = String.format(Locale.CHINA, "%02d:%02d", m, s)
            runOnUiThread {
                tvChatTime.text = chatTime
                sendTimeBroadcast()
            }
        }
    }

    /**
     * 获取intent
     */
    private fun parseIntent() {
        val intent = intent
        isIncoming = intent.getBooleanExtra(extraIncoming, false)
        roomId = intent.getStringExtra(extraRoomId)
        teamId = intent.getStringExtra(extraTeamId)
        // The members extra is cast straight to a string list. A missing or different extra makes
        // this cast fail.
        accounts = intent.getSerializableExtra(extraMembers) as ArrayList<String>
        extraText = intent.getStringExtra(extraKey)
        isVideo = intent.getBooleanExtra(extraVideo, false)

        Logger.d("正在群聊 $accounts + ${accounts.size}")
    }

    private fun initHandler() {
        mainHandler = Handler(mainLooper)
    }

    override fun initWindow() {
        super.initWindow()
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
    }

    override fun initViewAndEvent() {
        // Order matters. The handler must exist before `showIncomingCall` schedules auto-finish,
        // the intent fields before views and layouts read them, and the views before
        // `showInitialLayout` uses them.
        initHandler()
        parseIntent()
        initViews()
        initPresenter()
        showInitialLayout()
        // Marks a call in progress through `TeamAVLChatHelper`. `onDestroy` clears the mark.
        setChatting(true)
        if (isVideo) {
            tvCloseCameraTip.text = StringUtils.getString(this, R.string.i_group_video_close_camera)
        } else {
            tvCloseCameraTip.text = StringUtils.getString(this, R.string.im_chat_vediocall)
        }
    }

    override fun getPageName(): String {
        return if (isVideo) "IM_群聊_视频" else "IM_群聊_语音"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_team_avchat
    }

    private fun setChatting(isChatting: Boolean) {
        // Sets the chatting flag on `TeamAVLChatHelper`'s shared instance.
        TeamAVLChatHelper.instance().setChatting(isChatting)
    }

    /**
     * Does nothing if the presenter was never created. After the room is left, the presenter is
     * always set inactive.
     */
    private fun setPresenterActive(active: Boolean) {
        if (presenter != null) {
            if (destroyed) {
                presenter?.setActive(false)
            } else {
                presenter?.setActive(active)
            }
        }
    }

    /**
     * Receives plain string events from EventBus on the main thread. Only the exact close string
     * stops the ringer, auto-finish and RTC, and then closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishActivity(event: String) {
        if (!TextUtils.isEmpty(event) && "CLOSE_TEAM_AVCHAT_ACTIVITY".equals(event)) {
            AVChatSoundPlayer.instance.stop()
            cancelAutoFinish()
            destroyRtc()
            finishAndRemoveTask()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger.d("onNewIntent")
    }

    override fun onBackPressed() {
        // Back never leaves directly. Only confirming the dialog finishes the task.
        AppAlertDialog.Builder(this)
            .setTitle(R.string.i_tip_text.getString())
            .setMessage(R.string.im_tip_confirm_exit_team_avchat.getString())
            .setNegativeText(R.string.i_cancel.getString())
            .setPositiveText(R.string.confirm.getString())
            .setNegativeListener { }
            .setPositiveListener {
                finishAndRemoveTask()
                super.onBackPressed()
            }
            .create().show()
    }

    private fun startTimer() {
        // Fires at once and then every 1 000 ms. `timerTask` is one shared instance scheduled
        // here.
        timer = Timer().apply {
            schedule(timerTask, 0, 1000)
        }
        tvChatTime.text = "00:00"
    }

    private fun initRtc() {

        // Enables RTC and video, then attaches a front camera capturer. Observers and parameters
        // are set up next, and only then does `joinRoom2` start the join.
        AVChatManager.getInstance().enableRtc()

        AVChatManager.getInstance().enableVideo()

        // 设置是否采用前置摄像头
        cameraCapturer = AVChatVideoCapturerFactory.createCameraCapturer(true)
        AVChatManager.getInstance().setupVideoCapturer(cameraCapturer)
        //音视频事件监听注册
        if (null != stateObserver) AVChatManager.getInstance().observeAVChatState(stateObserver, false)

        stateObserver = object : AVChatStateObserver {
            override fun onJoinedChannel(code: Int, s: String, s1: String, i1: Int) {
                // Code 200 is the successful join and starts the local session. Any other code
                // goes to `onCallFailed`.
                if (code == 200) {
                    this@TeamAVChatActivity.onJoined()
                } else {
                    this@TeamAVChatActivity.onCallFailed(code, null)
                }
            }

            override fun onAVRecordingCompletion(account: String, filePath: String) {}
            override fun onAVRecordingStart(account: String?, fileDir: String?) {}
            override fun onAudioDeviceChanged(device: Int, set: Set<Int>?, shouldSelect: Boolean) {}
            override fun onAudioEffectPlayEvent(effectId: Int, event: Int) {}
            override fun onAudioEffectPreload(effectId: Int, result: Int) {}
            override fun onAudioFrameFilter(avChatAudioFrame: AVChatAudioFrame): Boolean {
                return false
            }

            override fun onAudioMixingEvent(i: Int) {}
            override fun onAudioMixingProgressUpdated(progressMs: Long, durationMs: Long) {}
            override fun onAudioRecordingCompletion(filePath: String) {}
            override fun onAudioRecordingStart(fileDir: String?) {}
            override fun onCallEstablished() {}
            override fun onConnectionTypeChanged(i: Int) {}
            override fun onDeviceEvent(i: Int, s: String) {}
            override fun onDisconnectServer(code: Int) {}
            override fun onFirstVideoFrameAvailable(s: String) {}
            override fun onFirstVideoFrameRendered(s: String) {}
            override fun onLeaveChannel() {}
            override fun onLiveEvent(i: Int) {}
            override fun onLowStorageSpaceWarning(l: Long) {}
            override fun onNetworkQuality(s: String, i: Int, avChatNetworkStats: AVChatNetworkStats) {}
            override fun onProtocolIncompatible(i: Int) {}
            override fun onPublishVideoResult(result: Int) {}
            override fun onRemotePublishVideo(account: String?, videoTypes: IntArray?) {}
            override fun onRemoteUnpublishVideo(account: String?) {}
            override fun onReportSpeaker(speakers: Map<String, Int>, mixedEnergy: Int) {
                // Volume reports arrive because `KEY_AUDIO_REPORT_SPEAKER` is set to true below.
                this@TeamAVChatActivity.updateSpeakers(speakers)
            }

            override fun onSessionStats(avChatSessionStats: AVChatSessionStats) {}
            override fun onSubscribeAudioResult(result: Int) {}
            override fun onSubscribeVideoResult(account: String?, videoType: Int, result: Int) {}
            override fun onTakeSnapshotResult(s: String, b: Boolean, s1: String) {}
            override fun onUnpublishVideoResult(result: Int) {}
            override fun onUnsubscribeAudioResult(result: Int) {}
            override fun onUnsubscribeVideoResult(account: String?, videoType: Int, result: Int) {}
            override fun onUserJoined(account: String) {
                this@TeamAVChatActivity.onUserJoined(account)
            }

            override fun onUserLeave(account: String, i: Int) {
                this@TeamAVChatActivity.onUserLeave(account)
            }

            override fun onVideoFpsReported(s: String, i: Int) {}
            override fun onVideoFrameFilter(avChatVideoFrame: AVChatVideoFrame, b: Boolean): Boolean {
                return false
            }

            // This overload returns true while the other frame filter returns false. Other
            // callbacks are left empty.
            override fun onVideoFrameFilter(input: VideoFrame?, outputFrames: Array<VideoFrame>?, filterParameter: VideoFilterParameter?): Boolean {
                return true
            }

            override fun onVideoFrameResolutionChanged(s: String, i: Int, i1: Int, i2: Int) {}
        }
        AVChatManager.getInstance().observeAVChatState(stateObserver, true)

        // 多人控制消息通知
        if (controlObserver != null) AVChatManager.getInstance().observeControlNotification(controlObserver, false)

        // Control events come from other members toggling their camera, as sent in
        // `clickListener`. Commands other than 3 and 4 are ignored.
        controlObserver = Observer { avChatControlEvent ->
            val account = avChatControlEvent.account
            // control command: 3 = video on, 4 = video off
            if (3 == avChatControlEvent.controlCommand.toInt()) {
                onRemoteStart(account)
            } else if (4 == avChatControlEvent.controlCommand.toInt()) {
                onRemoteStop(account)
            }
        }
        AVChatManager.getInstance().observeControlNotification(controlObserver, true)

        // setSpeaker
        ivSpeaker.isSelected = true
        AVChatManager.getInstance().setSpeaker(true)

        // set role type
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0)

        // enableAudioVolumeIndication
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true)

        // video crop ratio
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FIXED_CROP_RATIO, 4)

        // setVideo quality
        if (VideoQualitySettings.isHighQuality(this)) {
            AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_QUALITY, 2)
        } else {
            AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_QUALITY, 1)
        }

        AVChatManager.getInstance().joinRoom2(roomId, AVChatType.VIDEO, object : AVChatCallback<AVChatData> {

            override fun onFailed(code: Int) {
                this@TeamAVChatActivity.onCallFailed(code, null)
                Logger.i("join room failed, code=" + code + ", roomId=" + roomId)
            }

            override fun onException(exception: Throwable) {
                this@TeamAVChatActivity.onCallFailed(-1, exception)
                Logger.i("join room failed, e=" + exception.message + ", roomId=" + roomId)
            }

            override fun onSuccess(data: AVChatData) {
                // Stores the chat id needed by `sendControlCommand`. Success here only logs the
                // join; the grid starts in `onJoinedChannel`.
                chatId = data.getChatId()
                Logger.i("join room success, roomId=$roomId, chatId=$chatId")
            }

        })

        Logger.i("start join room, roomId=$roomId")

    }

    private fun onCallFailed(code: Int, e: Throwable?) {
        Logger.i("team avchat fail..., roomId=$roomId")
        // Only a 404 with both team and room ids present closes the screen. Every other failure is
        // logged and the screen stays open.
        if (code == 404 && teamId != null && roomId != null) {
            finishAndRemoveTask()
        }
    }

    /**
     * Members already in `accounts` only get their grid item activated. Unknown accounts are first
     * appended to `accounts` and `data`. In both cases, after 500 ms, a non-null renderer sets
     * state 1, sets live to the call type and binds the remote video. With a null renderer the
     * item is left as it was.
     */
    fun onUserJoined(account: String) {
        // The size is taken before any append and passed to `scheduleEnlarge`. For example, 4
        // items before a new user gives `size` 4 and then 5 items, which shrinks the first four
        // cells.
        val size = data.size
        if (accounts.contains(account)) {
            mainHandler.postDelayed({
                val index = indexOfMember(account)
                if (index >= 0) {
                    val item = data[index]
                    val renderer = adapter.getRenderer(item)
                    if (renderer != null) {
                        item.state = 1
                        item.live = isVideo
                        adapter.setNewData(data)
                        scheduleEnlarge(size)
                        AVChatManager.getInstance().setupRemoteVideoRender(account, renderer, false, 0)
                    }
                }
            }, 500)
        } else {
            // 把新用户加入到列表
            accounts.add(account)
            data.add(TeamAVChatItem(1, teamId, account, isVideo))
            adapter.setNewData(data)
            mainHandler.postDelayed({
                val index = indexOfMember(account)
                if (index >= 0) {
                    val item = data[index]
                    val renderer = adapter.getRenderer(item)
                    if (renderer != null) {
                        item.state = 1
                        item.live = isVideo
                        adapter.setNewData(data)
                        scheduleEnlarge(size)
                        AVChatManager.getInstance().setupRemoteVideoRender(account, renderer, false, 0)
                    }
                }
            }, 500)
        }
        Logger.i("on user joined, id=$account")
    }

    /**
     * The item is first shown at state 3 with volume 0. After `removeDelay` (2 000 ms) it is
     * removed from `data`, and the grid is restored to tall cells if 4 or fewer remain.
     */
    fun onUserLeave(account: String) {
        accounts.remove(account)
        val index = indexOfMember(account)
        if (index >= 0) {
            val item = data[index]
            item.state = 3
            item.volume = 0
            adapter.setNewData(data)
            mainHandler.postDelayed({
                accounts.remove(item.account)
                data.remove(item)
                adapter.setNewData(data)
                scheduleAdjustLayout()
            }, removeDelay.toLong())
        }
        Logger.i("on user leave, id=$account")
    }

    /**
     * on local user joined
     */
    private fun onJoined() {

        // Runs after a successful channel join. It starts the call clock, binds the local preview,
        // starts the 45-second wait for other members and reports the local user as present.
        startTimer()

        setupLocalPreview()

        startJoinTimeout()

        reportJoinState(true)

        Logger.i("team avchat running..., roomId=$roomId")

    }

    private fun reportJoinState(isEnter: Boolean) {
        try {
            // Counts members at state 1 in the adapter's data, then adds or removes the local
            // account depending on whether this is an enter or a leave. For example, two others at
            // state 1 plus self entering reports 3 accounts.
            val accounts = adapter.data?.filter {
                it.state == 1
            }?.map {
                it.account
            }?.toMutableList() ?: ArrayList<String>()

            if (!isEnter) {
                if (accounts.contains(AccountCache.getAccount())) {
                    accounts.remove(AccountCache.getAccount())
                }
            } else if (!accounts.contains(AccountCache.getAccount())) {
                accounts.add(AccountCache.getAccount())
            }
            Logger.d("目前正在聊天的人数 " + accounts.size)
            // Without both ids nothing is reported. Any exception is logged and not rethrown, so
            // `destroyRtc` still finishes.
            if (teamId == null || roomId == null) {
                return
            }
            repository.reportMembers(teamId!!, roomId!!, accounts, !isVideo)
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    private fun updateSpeakers(speakers: Map<String, Int>) {
        // Only members in the report are updated. Those missing from it keep their previous
        // volume.
        data.forEach {
            if (speakers.containsKey(it.account)) {
                it.volume = speakers[it.account] ?: 0
                adapter.refreshItem(it)
            }
        }
    }

    private fun onRemoteStart(account: String) {
        // The local user's own camera commands are ignored, because `clickListener` already
        // updated its item.
        if (account == AccountCache.getAccount()) {
            return
        }
        setMemberLive(account, true)
    }

    private fun onRemoteStop(account: String) {
        if (account == AccountCache.getAccount()) {
            return
        }
        setMemberLive(account, false)
    }

    /**
     * Reached only once both audio and camera permissions are held. It stops the ringing, cancels
     * auto-finish and swaps the call layout for the surface layout, which joins the room.
     */
    private fun onCallAccepted() {
        AVChatSoundPlayer.instance.stop()
        cancelAutoFinish()
        callLayout.visibility = View.GONE
        showSurfaceLayout()
    }

    private fun startJoinTimeout() {
        // Removing the previous post first keeps only one timeout pending. A new invite restarts
        // the full 45 seconds for every member still waiting.
        mainHandler.removeCallbacks(timeoutRunnable)
        pendingAccounts = ArrayList()
        mainHandler.postDelayed(timeoutRunnable, joinTimeout.toLong())
    }

    /**
     * Members of type 1 still at state 0 when the timeout fires are set to state 2 and queued in
     * `pendingAccounts`. Removal from `data` follows `removeDelay` later.
     */
    private var timeoutRunnable = Runnable {
        // mark members that have not responded and add them to the pending list
        for (i in 0 until data.size) {
            val item = data[i]
            if (item.type == 1 && item.state == 0) {
                item.state = 2
                adapter.setNewData(data)
                pendingAccounts.add(item.account)
            }
        }

        // If this leaves every other member at state 2, `checkAllReady` ends the call.
        checkAllReady()

        // remove from list after removeDelay
        mainHandler.postDelayed(Runnable { removeTimedOutMembers() }, removeDelay.toLong())
    }

    /**
     * `data` is changed inside its own loop. The `break` right after the removal leaves the inner
     * loop before iteration continues over the changed list.
     */
    private fun removeTimedOutMembers() {
        for (account in pendingAccounts) {
            for (member in data) {
                if (account == member.account) {
                    accounts.remove(member.account)
                    data.remove(member)
                    adapter.setNewData(data)
                    break
                }
            }
        }

        // restore item height when the members fit in two rows
        scheduleAdjustLayout()
    }

    /**
     * After 600 ms, when 4 or fewer items remain, each laid-out child's container is set back to
     * 158 dp. Children that `getChildAt` cannot return are skipped.
     */
    fun scheduleAdjustLayout() {

        mainHandler.postDelayed(Runnable {
            if (data.size <= 4) {
                // change item height to 158dp
                for (i in 0 until data.size) {
                    val item: View = mGridLayoutManager.getChildAt(i) ?: continue
                    val container: ViewGroup = item.findViewById(R.id.container)
                    val params: ViewGroup.LayoutParams = container.layoutParams
                    params.height = 158f.dpToPx()
                    container.layoutParams = params
                }
            }
        }, 600)
    }

    /**
     * Linear search returning the first item whose account matches, or -1 when none does. Callers
     * check for -1 before indexing.
     */
    private fun indexOfMember(account: String): Int {
        var find = false
        var index = 0
        for (item in data) {
            if (item.account.equals(account)) {
                find = true
                break
            }
            ++index
        }
        return if (find) index else -1
    }

    private fun setMemberLive(account: String, live: Boolean) {
        val index = indexOfMember(account)
        if (index >= 0) {
            data[index].live = live
            adapter.setNewData(data)
        }
    }

    private fun setSelfLive(live: Boolean) {
        val account = AccountCache.getAccount()
        val index = indexOfMember(account)
        if (index >= 0) {
            data[index].live = live
            adapter.setNewData(data)
        }
    }

    /**
     * Returns at the first other member, with a non-null account, that is not at state 2. So the
     * call ends only when every other member has timed out, including when self is the only item.
     * It then leaves the room and finishes 200 ms later.
     */
    private fun checkAllReady() {
        for (member in data) {
            if (member.account != null && member.account?.equals(AccountCache.getAccount()) == false && member.state != 2) {
                return
            }
        }
        mainHandler.postDelayed(Runnable {
            destroyRtc()

            finishAndRemoveTask()
        }, 200)
    }

    /**
     * Shrinks the first four items once the grid holds more than four members
     */
    fun scheduleEnlarge(previousPosition: Int) {
        // The 600 ms delay and null checks apply as in `scheduleAdjustLayout`. Resizing happens
        // only when the grid grew from 4 or fewer items to more than 4, so later growth from 5
        // upward leaves heights alone. Only child indices 0 to 3 change, to 118 dp.
        mainHandler.postDelayed(Runnable {
            if (data.size > 4 && previousPosition <= 4) {
                // change item height to 118dp
                for (i in 0..3) {
                    val item: View = mGridLayoutManager.getChildAt(i) ?: continue
                    val rlContainer: RelativeLayout = item.findViewById(R.id.container)
                    val params = rlContainer.layoutParams
                    params.height = 118f.dpToPx()
                    rlContainer.layoutParams = params
                }
            }
        }, 600)
    }

    /**
     * Guarded by the volatile `destroyed` flag, so the end button, the close event,
     * `checkAllReady` and `onDestroy` leave the room at most once. SDK exceptions are logged and
     * the membership report still runs.
     */
    private fun destroyRtc(notify: Boolean = true) {
        if (destroyed) {
            return
        }
        destroyed = true

        try {
            AVChatManager.getInstance().stopVideoPreview()
            AVChatManager.getInstance().leaveRoom2(roomId, null)
            AVChatManager.getInstance().disableRtc()
        } catch (e: Exception) {
            Logger.e(e)
        }
        Logger.i("destroy rtc & leave room, roomId=$roomId")

        if (notify) {
            reportJoinState(false)
        }
    }

    /**
     * Broadcasts the current time label and team id under a fixed action, once per timer tick.
     */
    private fun sendTimeBroadcast() {
        val timeBroadcast = Intent()
        timeBroadcast.action = "com.zenrelor.iapp.audio"
        timeBroadcast.setPackage(packageName)
        timeBroadcast.putExtra("second", tvChatTime.text)
        timeBroadcast.putExtra("id", teamId)
        sendBroadcast(timeBroadcast)
    }

    private val permissions = arrayOf("android.permission.RECORD_AUDIO", "android.permission.CAMERA")

    /**
     * Tracks whether `FloatAudioWindowService` is bound. The returned service instance is not
     * kept.
     */
    private var serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            serviceBound = true
            (service as FloatAudioWindowService.LocalBinder).getService()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            serviceBound = false
        }
    }

    /**
     * EasyPermissions calls this again after request 1313 is fully granted, so acceptance
     * continues into `onCallAccepted` without extra code in `onPermissionsGranted`.
     */
    @AfterPermissionGranted(1313)
    fun checkReceivePermission() {
        if (EasyPermissions.hasPermissions(this, *permissions)) {
            onCallAccepted()
        } else {
            EasyPermissions.requestPermissions(this, R.string.i_permission_rejected_hint.getString(), 1313, *permissions)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == RESULT_OK) {
            if (requestCode == inviteRequestCode) {
                val size = data.size
                // Both `start` and `size` are taken before the invitees are appended. `size` then
                // decides in `scheduleEnlarge` whether the first four cells shrink.
                val start = data.size
                // The picker must return a non-null intent with this extras key holding a string
                // list. Otherwise the `!!` or the cast throws.
                invitedAccounts = intent!!.extras!!.getSerializable("EXTRA_GROUP_INVITE_NEW_NEMBERS") as List<String>
                accounts.addAll(invitedAccounts)
                for (account in invitedAccounts) {
                    data.add(TeamAVChatItem(1, teamId, account, isVideo))
                }
                adapter.notifyItemRangeInserted(start, invitedAccounts.size)
                scheduleEnlarge(size)
                // Invitees start without an explicit state and are covered by a fresh 45-second
                // timeout.
                startJoinTimeout()
            } else if (requestCode == screenCaptureRequestCode) {
                // A null projection returns early, which also skips the `super.onActivityResult`
                // call at the end.
                mediaProjection = mediaProjectionManager?.getMediaProjection(resultCode, intent!!)
                if (mediaProjection == null) {
                    return
                }
                val file = File("${externalCacheDir?.absolutePath}test.mp4")
                val displayMetrics = applicationContext.resources.displayMetrics
                // The recorder gets the screen size, its width × height product, the screen
                // density and the output path. Audio recording starts next to it.
                screenRecorder = ScreenRecorder(
                    DisplayUtils.getScreenWidth(this),
                    DisplayUtils.getScreenHeight(this),
                    DisplayUtils.getScreenWidth(this) * DisplayUtils.getScreenHeight(this),
                    displayMetrics.densityDpi,
                    mediaProjection,
                    file.absolutePath
                )
                screenRecorder!!.start()
                AVChatManager.getInstance().startAudioRecording()
            }
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // A permanent denial of request 1313 opens the app settings dialog. A plain denial leaves
        // the incoming call layout showing until it is declined or auto-finished.
        if (requestCode == 1313 && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    companion object
}
