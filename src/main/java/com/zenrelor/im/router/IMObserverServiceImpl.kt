/*
 * Connects this app's IM router service to the NetEase IM SDK: it starts and logs the IM client in
 * and out, and registers or removes SDK observers. registerObservers wires three observers.
 * Incoming audio/video calls are rejected when the device is busy and otherwise open the call
 * screen. Add-friend system messages raise local notifications and a recount of unread friend
 * requests posted on EventBus. Incoming chat messages from notification accounts send a Flutter
 * event. It also handles team QR-code scans, overlay-permission requests and call-state queries.
 */
package com.zenrelor.im.router

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.event.FriendRequestUnReadEvent
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.common.model.AVActivityLauncher
import com.zenrelor.common.router.service.IMObserverService
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.im.R
import com.zenrelor.im.event.FriendListChangeEvent
import com.zenrelor.im.ui.avcall.group.TeamAVLChatHelper
import com.zenrelor.im.ui.avcall.receiver.PhoneCallStateObserver
import com.zenrelor.im.ui.notification.ImNotificationEntranceActivity
import com.zenrelor.im.ui.verify.FriendVerifyPassActivity
import com.zenrelor.im_framework.core.cache.AccountCache
import com.zenrelor.im_framework.core.cache.TeamInfoCache
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.friend.model.AddFriendNotify
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.SystemMessageObserver
import com.netease.nimlib.sdk.msg.SystemMessageService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus
import com.netease.nimlib.sdk.msg.constant.SystemMessageType
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.SystemMessage
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum
import com.netease.nimlib.sdk.util.NIMUtil
import app.AppHolder
import org.greenrobot.eventbus.EventBus
import message.TeamMessageFactory
import com.zenrelor.ivoice.bean.IVoiceComingCallConfig
import app.notification.NotificationHelper
import app.overlay.OverlayPermissionHelper
import app.screen.ScreenWaker
import app.im.IMManager
import app.LogSwitch
import app.im.sync.SyncManager
import app.avatar.AvatarHelper
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/im_service/status_observer")
class IMObserverServiceImpl : IMObserverService {
    override fun init(context: Context?) {
        // The context must be non-null, since `!!` throws otherwise. Its application context is
        // cast to Application and the debug flag comes from LogSwitch.
        initIM(context!!.applicationContext as Application, LogSwitch.isDebugMode)
    }

    /**
     * 初始化IM
     */
    override fun initIM(application: Application, isDebug: Boolean) {
        // The entrance activity class is handed to IMManager together with the application and
        // debug flag.
        IMManager
            .init(application, isDebug, ImNotificationEntranceActivity::class.java)
    }

    /**
     * 登录IM
     */
    override fun login(accid: String?, token: String?) {
        // The credentials are stored before login is started, and both accid and token may be null
        // here.
        IMManager.saveAccount(accid, token)
        IMManager.loginIM()
    }

    override fun registerObservers(appContext: Context, register: Boolean) {
        // Observers are only touched in the main process, so other processes of the app neither
        // register nor unregister them. The same flag goes to all three, so passing false removes
        // what an earlier true call added.
        if (NIMUtil.isMainProcess(appContext)) {
            observeIncomingCall(register)
            observeSystemMessages(register)
            observeReceiveMessage(register)
        }
    }

    fun observeSystemMessages(register: Boolean) {
        val service = NIMClient.getService(SystemMessageObserver::class.java)
        // Only AddFriend messages are handled. Each one first resolves the sender's display name
        // asynchronously, so the branch below runs inside that callback, not on arrival.
        service.observeReceiveSystemMsg({ message ->
            if (message.type == SystemMessageType.AddFriend) {
                AvatarHelper.fetchDisplayName(message.fromAccount) { nickname ->
                    val attachObject = message.attachObject
                    if (attachObject is AddFriendNotify) {
                        if (attachObject.event == AddFriendNotify.Event.RECV_ADD_FRIEND_DIRECT) {
                        } else if (attachObject.event == AddFriendNotify.Event.RECV_AGREE_ADD_FRIEND) {
                            // For an accepted request, the tip is built from the resolved
                            // nickname, with an empty string when the name is null.
                            val tip =
                                R.string.i_notifition_agree1.getString(nickname.orEmpty())
                            showFriendNotification(tip, 2, message)
                            // A second name lookup builds the same text, which is sent back to the
                            // sender as a P2P chat message.
                            AvatarHelper.fetchDisplayName(message.fromAccount) {
                                TeamMessageFactory.getInstance().sendText(
                                    message.fromAccount, R.string.i_notifition_agree1.getString(it.orEmpty()
                                    ), SessionTypeEnum.P2P
                                )
                            }
                            // The message is marked passed both in the SDK's store and on the
                            // in-memory object, then listeners are told the friend list changed.
                            NIMClient.getService(SystemMessageService::class.java).setSystemMessageStatus(
                                message.messageId, SystemMessageStatus.passed
                            )
                            message.status = SystemMessageStatus.passed
                            EventBus.getDefault().post(FriendListChangeEvent())
                        } else if (attachObject.event == AddFriendNotify.Event.RECV_REJECT_ADD_FRIEND) {
                        } else if (attachObject.event == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST) {
                            // A verification request shows notification 0, which opens the verify
                            // screen, and then recomputes the unread request count.
                            val tip = R.string.i_notifition_request.getString(nickname.orEmpty())
                            showFriendNotification(tip, 0, message)
                            querySystemMessages()
                        }
                    }
                }
            }
        }, register)
    }

    /**
     * 确保同一个帐号，身份只展示一次, 过滤后计算未读数
     */
    private fun querySystemMessages() {

        // Only the newest page of AddFriend system messages is read: offset 0, limit 20.
        val types = ArrayList<SystemMessageType>()
        types.add(SystemMessageType.AddFriend)
        val service = NIMClient.getService(SystemMessageService::class.java)
        val result: InvocationFuture<List<SystemMessage>> =
            service.querySystemMessageByType(types, 0, 20)
        result.setCallback(object : RequestCallbackWrapper<List<SystemMessage>>() {
            override fun onResult(code: Int, messages: List<SystemMessage>?, exception: Throwable?) {
                // On any non-200 code or exception nothing is posted, so the previous unread count
                // stays as it was.
                if (code != 200 || exception != null) return
                var temps = messages?.toMutableList()
                // Sorting runs only when there are at least two messages and orders them newest
                // first by time.
                if (!temps.isNullOrEmpty() && temps.size > 1) { //排下序先
                    temps.sortWith(Comparator<SystemMessage> { o1, o2 ->
                        compareValues(o2.time, o1.time)
                    })
                }
                temps?.run {
                    // The set holds sender accounts already seen. Because the list is sorted, only
                    // each sender's newest message is kept.
                    val messages = HashSet<String>()
                    val filterList = mutableListOf<SystemMessage>().apply {
                        this@run.forEach {
                            if (messages.add(it.fromAccount)) {
                                add(it)
                            }
                        }
                    }
                    // The count is then taken over unread messages among those kept. For example,
                    // A(t=3, unread), B(t=2, read), A(t=1, unread) sorts to A3, B2, A1, keeps A3
                    // and B2, and posts 1.
                    temps = mutableListOf<SystemMessage>().apply {
                        filterList.forEach {
                            if (it.isUnread) {
                                add(it)
                            }
                        }
                    }
                }
                // A null result list posts 0.
                EventBus.getDefault().post(FriendRequestUnReadEvent(temps?.size ?: 0))
            }
        })
    }

    override fun scanTeamQRCode(
        activity: Activity?,
        viewModel: BaseViewModel?,
        teamId: String?
    ) {
        // The loading flag is set before the fetch and cleared first thing in the callback,
        // whatever the result.
        LiveDataUtils.setValueSafely(viewModel?.loading, true)
        TeamInfoCache.getInstance().fetchTeam(teamId) { success, team ->
            LiveDataUtils.setValueSafely(viewModel?.loading, false)
            if (team != null) {
                // A member goes straight to the group chat with the team id as "account", and the
                // scanning activity is finished.
                if (team.isMyTeam) { //在群里
                    navigateToActivity("/im/chatting/group") { withString("account", teamId) }
                    activity?.finish()
                } else if (team.teamInviteMode != TeamInviteModeEnum.All) { //不在群里
                    AppAlertDialog.Builder(activity)
                        .setTitle(R.string.i_tip_text.getString()).setMessage(
                            R.string.im_chat_group_admininvite.getString()
                        ).setPositiveText(
                            R.string.confirm.getString()
                        ).setPositiveListener {
                            it.dismiss()
                        }.setPositiveTextColor(R.color.theme_color.getColor()).create().show()
                }

            } else {
                // A null team is treated as an expired QR code.
                AppAlertDialog.Builder(activity)
                    .setTitle(R.string.i_tip_text.getString()).setMessage(
                        R.string.im_chat_group_qrcode_expired.getString()
                    ).setPositiveText(
                        R.string.confirm.getString()
                    ).setPositiveListener {
                        it.dismiss()
                    }.setPositiveTextColor(R.color.theme_color.getColor()).create().show()
            }
        }
    }

    private fun showFriendNotification(tip: String, id: Int, message: SystemMessage) {
        // The id picks the tap intent and is also passed to NotificationHelper. Id 0 opens
        // FriendVerifyPassActivity with the sender account, remark and message id. Ids 1 and 2 get
        // an empty Intent, and any other id gets null.
        val intent = when (id) {
            0 -> {
                Intent(AppHolder.context, FriendVerifyPassActivity::class.java).apply {
                    putExtra("account", message.fromAccount).putExtra("remark", message.content)
                        .putExtra("messageId", message.messageId)
                }
            }
            2 -> {
                Intent()
            }
            1 -> {
                Intent()
            }
            else -> null
        }
        NotificationHelper.showMessageNotification(id, R.string.i_tip_text.getString(), tip, intent, false)
    }

    private fun observeReceiveMessage(register: Boolean) {
        // Each received batch is forwarded as a list to observeRecvMessage.
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage({
            observeRecvMessage(it)
        }, register)
    }

    private fun observeRecvMessage(messages: List<IMMessage>) {
        // One flag covers the whole batch, so several notification-account messages still produce
        // a single Flutter event.
        var isAuditAccount = false
        messages.forEach { message ->
            if (AvatarHelper.isNotificationAccount(message.fromAccount)) {
                isAuditAccount = true
            }
        }
        if (isAuditAccount) {
            val params = hashMapOf("isShowPoint" to "1")
            // The event is skipped silently when the bridge instance is null.
            MogoFlutterBridge.instance?.sendEvent("im_message_notification", params)
        }
    }

    override fun logout() {
        // The sync cache, account cache and stored account are cleared before the SDK logout,
        // unlike releaseIM, which only logs out.
        SyncManager.clearCache()
        AccountCache.clear()
        IMManager.clearAccount()
        IMManager.logoutIM()
    }

    /**
     * 监听呼入电话
     */
    fun observeIncomingCall(register: Boolean) {
        try {
            // When the device is busy, a control command is sent for the incoming chat id and the
            // call screen is not opened. Otherwise the screen is woken and the P2P call activity
            // is started with the call data.
            AVChatManager.getInstance().observeIncomingCall({
                if (isPhoneBusy()) {
                    "reject incoming call data =$it as local phone is not idle"
                    AVChatManager.getInstance().sendControlCommand(
                        it.chatId, 9.toByte(), null
                    )
                    return@observeIncomingCall
                }
                ScreenWaker.wake(AppHolder.context)
                AVActivityLauncher.launchP2P(it)
            }, register)
        } catch (e: Exception) {
            // A failure while registering is caught and only printed, so callers of
            // registerObservers never see it.
            e.printStackTrace()
        }
    }

    override fun isPhoneBusy(): Boolean {
        // The device counts as busy if any of these is true: the system phone state is not idle,
        // an IVoice call is active, a P2P chat id is set (non-zero), or a team call is running.
        return (PhoneCallStateObserver.instance().state() != PhoneCallStateObserver.PhoneCallStateEnum.IDLE // 来电占线
                || IVoiceComingCallConfig.instance.isCalling
                || AVChatManager.getInstance().currentChatId != 0L // 正在语聊
                || TeamAVLChatHelper.instance().isInCall)
    }

    override fun setNotificationEntrance(open: Boolean) {
        // The flag is passed through unchanged, together with the same entrance activity used at
        // init.
        IMManager.updateNotificationDoNotDisturb(
            open, ImNotificationEntranceActivity::class.java
        )
    }

    /**
     * 申请开启悬浮权限
     */
    override fun requestOverlayPermission(activity: Activity, showAlertDialog: Boolean) {
        if (showAlertDialog) {
            // Both values of showAlertDialog lead to the same helper call.
            OverlayPermissionHelper.getInstance().requestOverlayPermission(activity)
        } else {
            OverlayPermissionHelper.getInstance().requestOverlayPermission(activity)
        }
    }

    /**
     * 检查悬浮权限
     */
    override fun checkOverlayPermission(activity: Activity): Boolean {
        return OverlayPermissionHelper.getInstance().hasOverlayPermission(activity)
    }

    override fun isTeamAVChatting(): Boolean {
        return TeamAVLChatHelper.instance().isInCall
    }

    override fun releaseIM() {
        IMManager.logoutIM()
    }

    override fun currentAccount(): String? {
        // The result is null when IMManager has no login info.
        return IMManager.getLoginInfo()?.account
    }

    override fun hasHomeTimezone(): Boolean {
        // The result is the IVoice calling flag.
        return IVoiceComingCallConfig.instance.isCalling
    }
}
