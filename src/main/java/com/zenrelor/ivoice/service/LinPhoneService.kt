/*
 * Runs as a started, unbound Android service that listens to the LinphoneCallManager core and
 * turns call events into ringing, in-app navigation or notifications. onCreate sets up the core
 * and registers this service as its listener. onStartCommand may start DaemonServer and sets up
 * BluetoothManager, which onDestroy releases. onCallStateChanged drives the rest: incoming states
 * either ring and open the call screen or post notification 161; Connected, End and Error stop the
 * ringtone; a released missed call replaces notification 161 with a missed-call notification.
 * mediaPlayer is the ringtone state shared by playRingtone, stopRingtone and notifyMissedCall.
 */
package com.zenrelor.ivoice.service

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.IBinder

import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.core.CallNotificationReceiver
import com.zenrelor.ivoice.linphone.BluetoothManager
import com.zenrelor.ivoice.linphone.DaemonServer
import com.zenrelor.ivoice.linphone.LinphoneCallManager

import java.util.Random

import app.appsettings.StringUtils

import app.screen.PackageChecker
import app.notification.NotificationHelper

import org.linphone.core.Address
import org.linphone.core.AuthInfo
import org.linphone.core.AuthMethod
import org.linphone.core.Call
import org.linphone.core.CallLog
import org.linphone.core.CallStats
import org.linphone.core.ChatMessage
import org.linphone.core.ChatRoom
import org.linphone.core.ConfiguringState
import org.linphone.core.Content
import org.linphone.core.Core
import org.linphone.core.CoreListener
import org.linphone.core.CoreListenerStub
import org.linphone.core.EcCalibratorStatus
import org.linphone.core.Event
import org.linphone.core.Factory
import org.linphone.core.Friend
import org.linphone.core.FriendList
import org.linphone.core.GlobalState
import org.linphone.core.InfoMessage
import org.linphone.core.PresenceModel
import org.linphone.core.ProxyConfig
import org.linphone.core.PublishState
import org.linphone.core.RegistrationState
import org.linphone.core.SubscriptionState
import org.linphone.core.VersionUpdateCheckResult

import logging.Logger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity

class LinPhoneService : Service(), CoreListener {

    /**
     * Receives every CoreListener callback this service does not handle itself.
     */
    private val listenerStub = CoreListenerStub()

    /**
     * This must run before the core is used. init prepares LinphoneCallManager with the
     * application context, and only then does its core get this service as a listener. If the core
     * is null, no listener is registered. If it has a default proxy config, hangUp is called once
     * at start-up.
     */
    private fun initCore() {
        val callManager = LinphoneCallManager.instance
        callManager.init(applicationContext)
        val core = callManager.core
        core?.run {
            addListener(this@LinPhoneService)
            val config = defaultProxyConfig
            config?.run {
                callManager.hangup()
            }
        }
    }


    override fun onCreate() {
        super.onCreate()
        // initCore runs before any onStartCommand, because Android always calls onCreate first, so
        // the listener is in place early. The log collection path is then set to the app's private
        // files directory.
        initCore()
        Factory.instance().setLogCollectionPath(filesDir.absolutePath)

    }

    /**
     * IVoiceCallServiceImpl sets the data extra to true when it falls back to
     * startForegroundService. START_STICKY lets the system recreate the service after it is
     * killed. Such a restart can deliver a null intent, which the elvis operator turns into false,
     * so no daemon restart follows.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        val restartIntent = intent?.getBooleanExtra("data",false) ?: false
        if(restartIntent){
            restartDaemon()
        }

        // This runs on every start command, not only the first one. onDestroy does the matching
        // release.
        BluetoothManager.getInstance().init(applicationContext)
        return Service.START_STICKY
    }

    /**
     * Starts DaemonServer both through its start helper and as a plain started service. It then
     * leaves the foreground state; passing true also removes the foreground notification.
     */
    private fun restartDaemon() {
        DaemonServer.startForegroundNotification(this)
        val daemonIntent = Intent(this, DaemonServer::class.java);
        startService(daemonIntent)
        stopForeground(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        LinphoneCallManager.instance.core?.removeListener(this)
        BluetoothManager.getInstance().release();
    }

    /**
     * Returning null means clients cannot bind, so the service can only be started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * This and every override below forward their arguments unchanged to listenerStub. The two
     * exceptions are onCallStateChanged and onRegistrationStateChanged, which hold this service's
     * own logic.
     */
    override fun onAuthenticationRequested(
        core: Core?,
        authInfo: AuthInfo?,
        authMethod: AuthMethod?
    ) {
        listenerStub.onAuthenticationRequested(core, authInfo, authMethod)
    }

    override fun onBuddyInfoUpdated(core: Core?, friend: Friend?) {
        listenerStub.onBuddyInfoUpdated(core, friend)
    }

    override fun onCallCreated(core: Core?, call: Call?) {
        listenerStub.onCallCreated(core, call)
    }

    override fun onCallEncryptionChanged(
        core: Core?,
        call: Call?,
        encrypted: Boolean,
        authenticationToken: String?
    ) {
        listenerStub.onCallEncryptionChanged(core, call, encrypted, authenticationToken)
    }

    override fun onCallLogUpdated(core: Core?, callLog: CallLog?) {
        listenerStub.onCallLogUpdated(core, callLog)
    }

    /**
     * Each branch tests separate states. Connected, End and Error stop the ringtone.
     * IncomingReceived and IncomingEarlyMedia both call showIncomingCall, so a call that reports
     * both runs it once for each state.
     */
    override fun onCallStateChanged(lc: Core?, call: Call?, state: Call.State?, message: String?) {
        Logger.i("state => ${state} , message => ${message} , status => ${call?.callLog?.status}")

        if (state == Call.State.Connected ||
            state == Call.State.End || state == Call.State.Error
        ) {
            stopRingtone()
        }
        if (state == Call.State.IncomingReceived || state == Call.State.IncomingEarlyMedia) {
            showIncomingCall(call)
        }
        // A Missed call-log status is checked only in the Released state. A null call or a null
        // log never matches.
        if (state == Call.State.Released) {
            if (call?.callLog?.status == Call.Status.Missed) {
                notifyMissedCall(call)
            }
        }


    }

    /**
     * Ringtone player. playRingtone creates it, and stopRingtone stops it and sets it back to
     * null.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Cancels 161, the id showIncomingCall uses for its call notification, so the ringing
     * notification goes away. It then posts a missed-call notification with an intent for
     * CallNotificationReceiver and the MISS_CALL action. The id comes from Random().nextInt(9999),
     * a value from 0 to 9998, so separate missed calls usually do not replace each other. A null
     * remote number leaves only the cancellation.
     */
    private fun notifyMissedCall(call: Call?) {
        stopRingtone()
        val notificationManager = NotificationHelper.getManager()
        notificationManager.cancel(161)
        val remoteNumber = remoteNumber(call)
        if (null != remoteNumber) {
            val missedIntent = Intent(applicationContext, CallNotificationReceiver::class.java)
            missedIntent.action = "COM.ZENRELOR.IVOICE.MISS_CALL"
            NotificationHelper.showMessageNotification(
                Random().nextInt(9999),
                R.string.ivoice_call_miss_notification_title.getString(),
                remoteNumber,
                missedIntent,
                true
            )
        }
    }

    /**
     * Does nothing when no player exists. Clearing the field makes the next playRingtone build a
     * new player.
     */
    private fun stopRingtone() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * If PackageChecker reports the app in the foreground, the call is handled inside the
     * app: it rings, navigates to /home/main, then goes through /ivoice/display to
     * /ivoice/call/coming. Otherwise no ringtone is started here, and a call notification with id
     * 161 is posted instead.
     */
    private fun showIncomingCall(call: Call?) {
        if (PackageChecker.isAppOnForeground(applicationContext)) {
            playRingtone()
            navigateToActivity("/home/main")
            navigateToFragmentWithActivity("/ivoice/display", "/ivoice/call/coming")
            return
        }
        val remoteNumber: String? = remoteNumber(call)
        // A null number still posts the notification, with empty text.
        var remoteCallNumber = remoteNumber ?: ""
        val missedIntent = Intent(applicationContext, CallNotificationReceiver::class.java)
        missedIntent.action = "COM.ZENRELOR.IVOICE.CALL"
        // Request code 161 with FLAG_UPDATE_CURRENT makes repeated incoming events reuse and
        // update the same pending broadcast. Newer platform releases require one of the mutability
        // flags to be given explicitly.
        val pending = PendingIntent.getBroadcast(
            applicationContext,
            161, missedIntent,
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val remoteRingCallTitle = R.string.ivoice_notify_coming_call.getString()
        NotificationHelper.showCallNotification(
            161,
            remoteRingCallTitle,
            remoteCallNumber,
            pending
        )
    }

    /**
     * Returns null when the call or its remote address is null. Otherwise it takes the SIP
     * username, or the bare URI if there is none. If StringUtils accepts the result as a phone
     * number, a missing + is added and PhoneNumberUtils formats it: 12025550123 becomes
     * +12025550123 before formatting. Other values are returned as they are.
     */
    private fun remoteNumber(call: Call?): String? {
        if (null == call) return null
        val remoteAddress: Address? = call.remoteAddress
        if (null != remoteAddress) {
            var remoteCallNumber = remoteAddress.username
            if (null == remoteCallNumber) {
                remoteCallNumber = remoteAddress.asStringUriOnly()
            }
            if (StringUtils.isPhone(remoteCallNumber)) {
                if (!remoteCallNumber.contains("+")) {
                    remoteCallNumber = "+${remoteCallNumber}"
                }
                remoteCallNumber = PhoneNumberUtils.formatNumber(remoteCallNumber)
            }
            return remoteCallNumber
        }
        return null
    }

    /**
     * The player is built only when the field is null. It uses ringtone usage, the ring stream,
     * enforced audibility, the device's default ringtone and looping, so it keeps ringing until
     * stopRingtone. prepare, which blocks, and start then run only when the player is built.
     */
    private fun playRingtone() {
        if (null == mediaPlayer) {
            mediaPlayer = MediaPlayer()
            val attributes = AudioAttributes.Builder()
                .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                .setLegacyStreamType(AudioManager.STREAM_RING)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
            mediaPlayer?.setAudioAttributes(attributes)
            mediaPlayer?.setDataSource(
                this,
                RingtoneManager.getActualDefaultRingtoneUri(
                    this,
                    RingtoneManager.TYPE_RINGTONE
                )
            )
            mediaPlayer?.isLooping = true
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        }
    }

    override fun onChatRoomEphemeralMessageDeleted(core: Core?, chatRoom: ChatRoom?) {
        listenerStub.onChatRoomEphemeralMessageDeleted(core, chatRoom)
    }

    override fun onChatRoomRead(core: Core?, chatRoom: ChatRoom?) {
        listenerStub.onChatRoomRead(core, chatRoom)
    }

    override fun onChatRoomStateChanged(
        core: Core?,
        chatRoom: ChatRoom?,
        state: ChatRoom.State?
    ) {
        listenerStub.onChatRoomStateChanged(core, chatRoom, state)
    }

    override fun onChatRoomSubjectChanged(core: Core?, chatRoom: ChatRoom?) {
        listenerStub.onChatRoomSubjectChanged(core, chatRoom)
    }

    override fun onConfiguringStatus(
        core: Core?,
        status: ConfiguringState?,
        message: String?
    ) {
        listenerStub.onConfiguringStatus(core, status, message)
    }

    override fun onDtmfReceived(core: Core?, call: Call?, dtmf: Int) {
        listenerStub.onDtmfReceived(core, call, dtmf)
    }

    override fun onEcCalibrationAudioInit(core: Core?) {
        listenerStub.onEcCalibrationAudioInit(core)
    }

    override fun onEcCalibrationAudioUninit(core: Core?) {
        listenerStub.onEcCalibrationAudioUninit(core)
    }

    override fun onEcCalibrationResult(
        core: Core?,
        status: EcCalibratorStatus?,
        delayMs: Int
    ) {
        listenerStub.onEcCalibrationResult(core, status, delayMs)
    }

    override fun onFriendListCreated(core: Core?, friendList: FriendList?) {
        listenerStub.onFriendListCreated(core, friendList)
    }

    override fun onFriendListRemoved(core: Core?, friendList: FriendList?) {
        listenerStub.onFriendListRemoved(core, friendList)
    }

    override fun onGlobalStateChanged(
        core: Core?,
        state: GlobalState?,
        message: String?
    ) {
        listenerStub.onGlobalStateChanged(core, state, message)
    }

    override fun onInfoReceived(core: Core?, call: Call?, infoMessage: InfoMessage?) {
        listenerStub.onInfoReceived(core, call, infoMessage)
    }

    override fun onIsComposingReceived(core: Core?, chatRoom: ChatRoom?) {
        listenerStub.onIsComposingReceived(core, chatRoom)
    }

    override fun onLogCollectionUploadProgressIndication(
        core: Core?,
        offset: Int,
        total: Int
    ) {
        listenerStub.onLogCollectionUploadProgressIndication(core, offset, total)
    }

    override fun onLogCollectionUploadStateChanged(
        core: Core?,
        state: Core.LogCollectionUploadState?,
        info: String?
    ) {
        listenerStub.onLogCollectionUploadStateChanged(core, state, info)
    }

    override fun onMessageReceived(
        core: Core?,
        chatRoom: ChatRoom?,
        chatMessage: ChatMessage?
    ) {
        listenerStub.onMessageReceived(core, chatRoom, chatMessage)
    }

    override fun onMessageReceivedUnableDecrypt(
        core: Core?,
        chatRoom: ChatRoom?,
        chatMessage: ChatMessage?
    ) {
        listenerStub.onMessageReceivedUnableDecrypt(core, chatRoom, chatMessage)
    }

    override fun onMessageSent(core: Core?, chatRoom: ChatRoom?, chatMessage: ChatMessage?) {
        listenerStub.onMessageSent(core, chatRoom, chatMessage)
    }

    override fun onNetworkReachable(core: Core?, reachable: Boolean) {
        listenerStub.onNetworkReachable(core, reachable)
    }

    override fun onNewSubscriptionRequested(
        core: Core?,
        friend: Friend?,
        url: String?
    ) {
        listenerStub.onNewSubscriptionRequested(core, friend, url)
    }

    override fun onNotifyPresenceReceived(core: Core?, friend: Friend?) {
        listenerStub.onNotifyPresenceReceived(core, friend)
    }

    override fun onNotifyPresenceReceivedForUriOrTel(
        core: Core?,
        friend: Friend?,
        uriOrTel: String?,
        presenceModel: PresenceModel?
    ) {
        listenerStub.onNotifyPresenceReceivedForUriOrTel(core, friend, uriOrTel, presenceModel)
    }

    override fun onNotifyReceived(
        core: Core?,
        linphoneEvent: Event?,
        notifiedEvent: String?,
        body: Content?
    ) {
        listenerStub.onNotifyReceived(core, linphoneEvent, notifiedEvent, body)
    }

    override fun onPublishStateChanged(
        core: Core?,
        linphoneEvent: Event?,
        state: PublishState?
    ) {
        listenerStub.onPublishStateChanged(core, linphoneEvent, state)
    }

    override fun onQrcodeFound(core: Core?, result: String?) {
        listenerStub.onQrcodeFound(core, result)
    }

    override fun onReferReceived(core: Core?, referTo: String?) {
        listenerStub.onReferReceived(core, referTo)
    }

    /**
     * Not forwarded to listenerStub. Registration changes are only logged, with an extra log line
     * when the state is Cleared.
     */
    override fun onRegistrationStateChanged(
        lc: Core?,
        cfg: ProxyConfig?,
        cstate: RegistrationState?,
        message: String?
    ) {
        Logger.i("cstate => $cstate , message => $message")
        if (cstate == RegistrationState.Cleared) {
            Logger.i("已退出当前的账号")
        }
    }

    override fun onSubscribeReceived(
        core: Core?,
        linphoneEvent: Event?,
        subscribeEvent: String?,
        body: Content?
    ) {
        listenerStub.onSubscribeReceived(core, linphoneEvent, subscribeEvent, body)
    }

    override fun onSubscriptionStateChanged(
        core: Core?,
        linphoneEvent: Event?,
        state: SubscriptionState?
    ) {
        listenerStub.onSubscriptionStateChanged(core, linphoneEvent, state)
    }

    override fun onTransferStateChanged(
        core: Core?,
        transfered: Call?,
        callState: Call.State?
    ) {
        listenerStub.onTransferStateChanged(core, transfered, callState)
    }

    override fun onVersionUpdateCheckResultReceived(
        core: Core?,
        result: VersionUpdateCheckResult?,
        version: String?,
        url: String?
    ) {
        listenerStub.onVersionUpdateCheckResultReceived(core, result, version, url)
    }

    companion object {
    }


}
