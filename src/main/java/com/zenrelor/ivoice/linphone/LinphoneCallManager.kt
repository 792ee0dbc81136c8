/*
 * Wraps one Linphone Core for audio-only SIP calls, one at a time, on Android, along with the
 * ringtone, audio mode, audio focus and speakerphone handling around those calls. initialize must
 * run first. It creates a scheduler and an AudioManager, then builds and starts the core, and a 20
 * ms timer posts core iteration onto the main thread. The public methods work on the shared core
 * to register or clear an account, place, accept, decline and end calls, and send DTMF. The core
 * reports back through the CoreListener methods: call state changes drive the audio behaviour,
 * registration changes are only logged, and every other callback goes to a listener stub.
 */
package com.zenrelor.ivoice.linphone

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import app.AppHolder
import app.LogSwitch
import logging.Logger
import java.io.FileInputStream
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import org.linphone.core.AVPFMode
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
import org.linphone.core.MediaEncryption
import org.linphone.core.PresenceModel
import org.linphone.core.ProxyConfig
import org.linphone.core.PublishState
import org.linphone.core.Reason
import org.linphone.core.RegistrationState
import org.linphone.core.SubscriptionState
import org.linphone.core.TransportType
import org.linphone.core.VersionUpdateCheckResult
import org.linphone.core.tools.Log

/**
 * Added to the core as its listener in createCore, so core events arrive at the overrides below.
 */
class LinphoneCallManager private constructor() : CoreListener {

    /**
     * Use a private constructor and singleton instance pattern to ensure there
     * is only a single instance that manages the state of the system.
     */
    private object SingletonHolder {
        /**
         * Created lazily the first time SingletonHolder is touched, which happens when the
         * companion is initialised.
         */
        val INSTANCE = LinphoneCallManager()
    }

    companion object Accessor {
        /**
         * The single shared instance; callers reach the manager through
         * LinphoneCallManager.instance.
         */
        val instance = SingletonHolder.INSTANCE
    }

    /**
     * Null until initAudioAndDebug runs. Every audio call goes through safe calls, so before then
     * they do nothing.
     */
    private var audioManager: AudioManager? = null
    /**
     * Non-null exactly while a ringtone player exists. startRingtone checks it to avoid building a
     * second player, and stopRingtone clears it.
     */
    private var ringtonePlayer: MediaPlayer? = null
    /**
     * Set once focus is granted so that repeated requests during one call are skipped. It is
     * cleared only when a call reaches Released.
     */
    private var audioFocusHeld = false
    /**
     * Created in initAudioAndDebug. It must exist before createCore runs, or the iteration timer
     * is never scheduled.
     */
    private var scheduler: ScheduledExecutorService? = null

    var core: Core? = null
    /**
     * Set at the end of initialize. It gates getCoreIfReady and makes repeat calls to initialize
     * return early.
     */
    private var initialized = false
    /**
     * Receives every callback that this class does not handle itself.
     */
    private val listenerStub = CoreListenerStub()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Reads core on each run, so it does nothing while core is null.
     */
    private val iterateRunnable = Runnable { core?.iterate() }
    /**
     * Runs on the scheduler thread and only posts, so core.iterate always runs on the main looper.
     */
    private val postIterateRunnable = Runnable { mainHandler.post(iterateRunnable) }



    /**
     * Stops and releases the player, then nulls the field so the next incoming call builds a fresh
     * one. It does nothing when no ringtone is playing.
     */
    fun stopRingtone() {
        ringtonePlayer?.apply {
            stop()
            release()
        }
        ringtonePlayer = null
    }

    /**
     * Runs the config installer before the core is created. The listener is added before start so
     * that events raised during start-up reach this class. Any exception is logged and leaves core
     * null, so later calls see no core.
     */
    private fun createCore(context: Context) {
        try {
            LinphoneConfigInstaller.install(context)
            val core = Factory.instance().createCore(null, null, context)
            core.addListener(this@LinphoneCallManager)
            // Limits the core to one call at a time.
            core.maxCalls = 1
            core.setSipNetworkReachable(true)
            core.start()
            core.enableIpv6(true)
            core.setNetworkReachable(true)
            // Stored only after every setup step has succeeded, so an exception above leaves core
            // null. The timer below starts with zero delay and is skipped if scheduler is null.
            this.core = core

            // Iterates the Core on the main thread every 20 ms
            scheduler?.scheduleAtFixedRate(postIterateRunnable, 0L, 20L, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Keeps speex only at 8000 Hz, plus PCMU and PCMA, and disables every other audio payload. For
     * example, speex at 16000 Hz is turned off. Returns at once if core is null.
     */
    private fun configureCodecs() {
        val codec = core ?: return
        for (pt in codec.audioPayloadTypes) {
            when (pt.mimeType) {
                "speex" -> pt.enable(pt.clockRate == 8000)
                "PCMU", "PCMA" -> pt.enable(true)
                else -> pt.enable(false)
            }
            // Applies to each variable-bitrate payload, whether it was enabled or not.
            if (pt.isVbr) pt.normalBitrate = 36
        }
        codec.enableAdaptiveRateControl(true)
        codec.enableEchoCancellation(true)
        codec.enableEchoLimiter(true)
        codec.setUseInfoForDtmf(false)
        // DTMF is sent as RFC 2833 events in the media stream rather than as SIP INFO.
        codec.setUseRfc2833ForDtmf(true)
        // Media travels unencrypted and AVPF feedback is off.
        codec.mediaEncryption = MediaEncryption.None
        codec.setAvpfMode(AVPFMode.Disabled)
        // All three ports are set to -1 on the object that was read, and that object is then
        // assigned back to the core.
        val transports = codec.transports
        transports.udpPort = -1
        transports.tcpPort = -1
        transports.tlsPort = -1
        codec.transports = transports
    }

    private fun initAudioAndDebug(context: Context) {
        // Must run before createCore, because the iteration timer is scheduled on this executor.
        scheduler = Executors.newSingleThreadScheduledExecutor()
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        // Library debug logging follows the app's debug switch and uses the given label.
        Factory.instance().setDebugMode(LogSwitch.isDebugMode, "iVoicePlus")
    }

    /**
     * A synchronized read that returns null until initialize has finished, even if core already
     * exists.
     */
    @Synchronized
    fun getCoreIfReady(): Core? {
        return if (initialized) core else null
    }

    /**
     * True only when there is a connected active network whose type passes isNetworkAllowed; a
     * null active network gives false. placeCall switches on low-bandwidth mode when this returns
     * false.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetWork = cm.activeNetworkInfo
        val isNetWorkAllowed = activeNetWork != null && activeNetWork.isConnected && isNetworkAllowed(activeNetWork.type, activeNetWork.subtype)

        return isNetWorkAllowed
    }

    private fun setAudioModeInCall() {
        // Skips the write when the mode is already set.
        if (audioManager?.mode == AudioManager.MODE_IN_COMMUNICATION) return
        audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
    }

    /**
     * Any non-mobile network is allowed; on mobile, GPRS, EDGE and iDEN are refused. For example,
     * mobile LTE gives true and mobile EDGE gives false.
     */
    private fun isNetworkAllowed(type: Int, subType: Int): Boolean {
        return if (type != ConnectivityManager.TYPE_MOBILE) {
            true
        } else subType != TelephonyManager.NETWORK_TYPE_GPRS && subType != TelephonyManager.NETWORK_TYPE_EDGE && subType != TelephonyManager.NETWORK_TYPE_IDEN
    }

    /**
     * Asks for transient exclusive focus only while none is held. A refused request leaves the
     * flag false, so the next request tries again.
     */
    private fun requestAudioFocus(stream: Int) {
        if (!audioFocusHeld) {
            val res = audioManager?.requestAudioFocus(null, stream, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
            if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                audioFocusHeld = true
            }
        }
    }

    /**
     * Public, and also called from the Released branch of onCallStateChanged.
     */
    fun resetAudioMode() {
        audioManager?.mode = AudioManager.MODE_NORMAL
    }
    /**
     * Stops SCO only when it is on.
     */
    private fun stopBluetoothSco() {
        if (BluetoothManager.getInstance().isScoOn()) {
            BluetoothManager.getInstance().stopSco()
        }
    }
    /**
     * Requests focus, then builds a looping ring-stream player from the system default ringtone
     * unless one already exists, in which case it only logs. Failures are logged rather than
     * thrown.
     */
    private fun startRingtone() {
        requestAudioFocus(AudioManager.STREAM_SYSTEM)
        try {
            if (ringtonePlayer == null) {
                requestAudioFocus(AudioManager.STREAM_RING)
                ringtonePlayer = MediaPlayer()
                ringtonePlayer?.setAudioStreamType(AudioManager.STREAM_RING)
                val ringtonePath: String = Settings.System.DEFAULT_RINGTONE_URI.toString()
                try {
                    // Content URIs are resolved through the app context, anything else is opened as a file
                    if (ringtonePath.startsWith("content://")) {
                        ringtonePlayer?.setDataSource(AppHolder.context, Uri.parse(ringtonePath))
                    } else {
                        val fis = FileInputStream(ringtonePath)
                        ringtonePlayer?.setDataSource(fis.fd)
                        fis.close()
                    }
                } catch (e: IOException) {
                    Log.e(e, "[Manager] Cannot set ringtone")
                }
                // Looping keeps the ringtone repeating until stopRingtone runs on Connected or
                // Released.
                ringtonePlayer?.prepare()
                ringtonePlayer?.isLooping = true
                ringtonePlayer?.start()
            } else {
                Log.w("[Manager] Already ringing")
            }
        } catch (e: Exception) {
            Log.e(e, "[Manager] Cannot handle incoming call")
        }
    }

    /* public functions */
    fun init(appContext: Context) {
        // Once initialization has completed, later calls do nothing.
        if (initialized) {
            return
        }

        // The application context is kept so that the long-lived singleton does not hold a
        // shorter-lived context.
        val context = appContext.applicationContext
        initAudioAndDebug(context)
        if (initialized) {
            return
        }
        // The order matters: the executor and AudioManager come first, then the core, then the
        // codecs, which need the core.
        createCore(context)
        configureCodecs()
        // Set even when createCore failed and core is null.
        initialized = true
    }

    fun setMic(enable: Boolean) {
        // Goes through getCoreIfReady, so it does nothing before initialize completes.
        val core = instance.getCoreIfReady() ?: return
        core.enableMic(enable)
    }

    /**
     * The core interprets account; a value it cannot parse gives null and no call is made. Nothing
     * is placed while the core reports the network unreachable. On a missing, disconnected or slow
     * mobile network the call uses low bandwidth; for example, mobile EDGE turns it on.
     */
    fun makeCall(account: String) {
        val address = core?.interpretUrl(account) ?: return
        if (core?.isNetworkReachable == true) {
            val params = core?.createCallParams(null)
            params?.enableVideo(false)

            params?.setAudioBandwidthLimit(0)
            if (!isNetworkAvailable(AppHolder.context)) {
                params?.enableLowBandwidth(true)
            }
            core?.inviteAddressWithParams(address, params)
        }
    }

    /**
     * The parsed account address supplies the username and domain for both the auth info and the
     * proxy. If it cannot be parsed, nothing is added. For a domain D, the proxy server becomes
     * <sip:D;transport=udp>. The new proxy becomes the default; earlier ones stay until
     * clearAccounts runs.
     */
    fun login(account: String, password: String) {
        val address = Factory.instance().createAddress(account) ?: return
        val username = address.username
        val domain = address.domain

        val authInfo = Factory.instance().createAuthInfo(
            username, null,
            password, null, null, domain
        )
        core?.addAuthInfo(authInfo)
        val proxy = core?.createProxyConfig() ?: return
        val identify = Factory.instance().createAddress(account)
        if (identify != null) {
            identify.displayName = null
            proxy.identityAddress = identify
        }
        // The enum name, lowercased, gives the transport parameter.
        val transport = TransportType.Udp.name
        proxy.serverAddr = "<sip:" + domain + ";transport=" + transport.lowercase(Locale.getDefault()) + ">"
        proxy.dialPrefix = null
        core?.addProxyConfig(proxy)
        core?.defaultProxyConfig = proxy
    }

    /**
     * Unsets the default proxy first, then removes all auth info and all proxy configs.
     */
    fun clearAccounts() {
        core?.defaultProxyConfig = null
        core?.clearAllAuthInfo()
        core?.clearProxyConfig()
    }


    /**
     * A null call is ignored. The params are derived from the call itself, with video off.
     */
    fun acceptCall(call: Call?) {

        if(call!=null) {
            val params = call.core?.createCallParams(call)
            params?.enableVideo(false)
            call.acceptWithParams(params)

        }

    }

    fun isInitialized(): Boolean {
        return initialized
    }

    /**
     * Declines, with reason Busy, the most recent call still in an incoming state. Does nothing if
     * there is none.
     */
    fun declineIncomingCall(){
        val originCall = core?.calls
            ?.lastOrNull { it.state == Call.State.IncomingReceived || it.state == Call.State.IncomingEarlyMedia }
        if (originCall != null) {
            originCall.decline(Reason.Busy)
        }
    }

    /* end of public functions */

    /* CoreListener implements   */
     override fun onCallStateChanged(
        cr: Core,
        call: Call,
        state: Call.State?,
        message: String
    ) {
        // A null or unlisted state changes nothing.
        when (state) {
            Call.State.IncomingReceived,
            Call.State.IncomingEarlyMedia -> {
                // Focus on the ring stream is requested here first, so the request inside
                // startRingtone is skipped once this one is granted.
                requestAudioFocus(AudioManager.STREAM_RING)
                startRingtone()
            }
            Call.State.OutgoingInit -> {
                setAudioModeInCall()
                requestAudioFocus(AudioManager.MODE_NORMAL)
                stopBluetoothSco()
            }
            // The ringtone stops when the call connects, which covers an incoming call that has
            // been accepted.
            Call.State.Connected -> {
                stopRingtone()
                setAudioModeInCall()
                requestAudioFocus(AudioManager.MODE_NORMAL)
            }
            Call.State.StreamsRunning -> {
                stopBluetoothSco()
                setAudioModeInCall()
            }
            // Tears down the ringtone, audio mode and speakerphone, and clears the focus flag so
            // the next call asks for focus again.
            Call.State.Released -> {
                stopRingtone()
                resetAudioMode()
                setSpeakerphone(false)
                if (audioFocusHeld) audioManager?.abandonAudioFocus(null)
                audioFocusHeld = false
            }
            else -> Unit
        }
    }

    /**
     * Acts only when the requested state differs from the current one; a missing AudioManager
     * counts as off. Bluetooth is disconnected before the speakerphone changes.
     */
    fun setSpeakerphone(enable : Boolean) {
        if (enable != (audioManager?.isSpeakerphoneOn ?: false)) {
            BluetoothManager.getInstance().disconnect()
            audioManager?.isSpeakerphoneOn = enable

        }
    }
    /**
     * Prefers the current call and otherwise ends the first call in the list. Nothing happens
     * before initialize completes or when there are no calls.
     */
    fun hangup() {
        val core = getCoreIfReady() ?: return
        if (core.callsNb > 0) {
            val call = core.currentCall ?: core.calls[0]
            call?.terminate()
        }
    }
    /**
     * Ends the first call found in any outgoing state, so a call that is still ringing out can be
     * cancelled. Incoming calls are ignored.
     */
    fun cancelCall() {
        val call = core?.calls?.find {
            it.state == Call.State.OutgoingInit ||
                    it.state == Call.State.OutgoingProgress ||
                    it.state == Call.State.OutgoingRinging ||
                    it.state == Call.State.OutgoingEarlyMedia
        }
        call?.terminate()
    }

    /**
     * Only the first character is used, so number must not be empty. A local tone is started and
     * stopped at once, then the digit goes to the current call if there is one.
     */
    fun sendDtmf(number: String) {
        core?.playDtmf(number[0], -1)
        core?.stopDtmf()
        val currentCall = core?.currentCall
        currentCall?.sendDtmf(number[0])
    }

    /**
     * This callback and the ones after it, except registration changes, pass straight to
     * listenerStub. They keep the full CoreListener interface implemented without adding handling
     * of their own.
     */
    override fun onAuthenticationRequested(
        core: Core,
        authInfo: AuthInfo,
        method: AuthMethod
    ) {
        listenerStub.onAuthenticationRequested(core, authInfo, method)
    }

    override fun onBuddyInfoUpdated(core: Core, friend: Friend) {
        listenerStub.onBuddyInfoUpdated(core, friend)
    }

    override fun onCallCreated(core: Core, call: Call) {
        listenerStub.onCallCreated(core, call)
    }

    override fun onCallEncryptionChanged(core: Core, call: Call, on: Boolean, authtoken: String) {
        listenerStub.onCallEncryptionChanged(core, call, on, authtoken)
    }

    override fun onCallLogUpdated(core: Core, callLog: CallLog) {
        listenerStub.onCallLogUpdated(core, callLog)
    }

    override fun onCallStatsUpdated(core: Core, call: Call, stats: CallStats) {
        listenerStub.onCallStatsUpdated(core, call, stats)
    }

    override fun onChatRoomEphemeralMessageDeleted(core: Core, chatRoom: ChatRoom) {
        listenerStub.onChatRoomEphemeralMessageDeleted(core, chatRoom)
    }

    override fun onChatRoomRead(core: Core, chatRoom: ChatRoom) {
        listenerStub.onChatRoomRead(core, chatRoom)
    }

    override fun onChatRoomStateChanged(
        core: Core,
        chatRoom: ChatRoom,
        state: ChatRoom.State
    ) {
        listenerStub.onChatRoomStateChanged(core, chatRoom, state)
    }

    override fun onChatRoomSubjectChanged(core: Core, chatRoom: ChatRoom) {
        listenerStub.onChatRoomSubjectChanged(core, chatRoom)
    }

    override fun onConfiguringStatus(
        core: Core,
        status: ConfiguringState,
        message: String
    ) {
        listenerStub.onConfiguringStatus(core, status, message)
    }

    override fun onDtmfReceived(core: Core, call: Call, dtmf: Int) {
        listenerStub.onDtmfReceived(core, call, dtmf)
    }

    override fun onEcCalibrationAudioInit(core: Core) {
        listenerStub.onEcCalibrationAudioInit(core)
    }

    override fun onEcCalibrationAudioUninit(core: Core) {
        listenerStub.onEcCalibrationAudioUninit(core)
    }

    override fun onEcCalibrationResult(
        core: Core,
        status: EcCalibratorStatus,
        delayMs: Int
    ) {
        listenerStub.onEcCalibrationResult(core, status, delayMs)
    }

    override fun onFriendListCreated(core: Core, friendList: FriendList) {
        listenerStub.onFriendListCreated(core, friendList)
    }

    override fun onFriendListRemoved(core: Core, friendList: FriendList) {
        listenerStub.onFriendListRemoved(core, friendList)
    }

    override fun onGlobalStateChanged(
        core: Core,
        state: GlobalState,
        message: String
    ) {
        listenerStub.onGlobalStateChanged(core, state, message)
    }

    override fun onInfoReceived(core: Core, call: Call, message: InfoMessage) {
        listenerStub.onInfoReceived(core, call, message)
    }

    override fun onIsComposingReceived(core: Core, chatRoom: ChatRoom) {
        listenerStub.onIsComposingReceived(core, chatRoom)
    }

    override fun onLogCollectionUploadProgressIndication(
        core: Core,
        offset: Int,
        total: Int
    ) {
        listenerStub.onLogCollectionUploadProgressIndication(core, offset, total)
    }

    override fun onLogCollectionUploadStateChanged(
        core: Core,
        state: Core.LogCollectionUploadState,
        info: String
    ) {
        listenerStub.onLogCollectionUploadStateChanged(core, state, info)
    }

    override fun onMessageReceived(core: Core, chatRoom: ChatRoom, message: ChatMessage) {
        listenerStub.onMessageReceived(core, chatRoom, message)
    }

    override fun onMessageReceivedUnableDecrypt(
        core: Core,
        chatRoom: ChatRoom,
        message: ChatMessage
    ) {
        listenerStub.onMessageReceivedUnableDecrypt(core, chatRoom, message)
    }

    override fun onMessageSent(core: Core, chatRoom: ChatRoom, message: ChatMessage) {
        listenerStub.onMessageSent(core, chatRoom, message)
    }

    override fun onNetworkReachable(core: Core, reachable: Boolean) {
        listenerStub.onNetworkReachable(core, reachable)
    }

    override fun onNewSubscriptionRequested(core: Core, friend: Friend, url: String) {
        listenerStub.onNewSubscriptionRequested(core, friend, url)
    }

    override fun onNotifyPresenceReceived(core: Core, friend: Friend) {
        listenerStub.onNotifyPresenceReceived(core, friend)
    }

    override fun onNotifyPresenceReceivedForUriOrTel(
        core: Core,
        friend: Friend,
        uriOrTel: String,
        presenceModel: PresenceModel
    ) {
        listenerStub.onNotifyPresenceReceivedForUriOrTel(core, friend, uriOrTel, presenceModel)
    }

    override fun onNotifyReceived(
        core: Core,
        linphoneEvent: Event,
        notifiedEvent: String,
        body: Content
    ) {
        listenerStub.onNotifyReceived(core, linphoneEvent, notifiedEvent, body)
    }

    override fun onPublishStateChanged(
        core: Core,
        linphoneEvent: Event,
        state: PublishState
    ) {
        listenerStub.onPublishStateChanged(core, linphoneEvent, state)
    }

    override fun onQrcodeFound(core: Core, result: String) {
        listenerStub.onQrcodeFound(core, result)
    }

    override fun onReferReceived(core: Core, referTo: String) {
        listenerStub.onReferReceived(core, referTo)
    }

    /**
     * Registration results are only logged and are not passed to listenerStub.
     */
    override fun onRegistrationStateChanged(
        core: Core,
        cfg: ProxyConfig,
        cstate: RegistrationState,
        message: String
    ) {
        Logger.d("cstate => $cstate , message => $message")
    }

    override fun onSubscribeReceived(
        core: Core,
        linphoneEvent: Event,
        subscribeEvent: String,
        body: Content
    ) {
        listenerStub.onSubscribeReceived(core, linphoneEvent, subscribeEvent, body)
    }

    override fun onSubscriptionStateChanged(
        core: Core,
        linphoneEvent: Event,
        state: SubscriptionState
    ) {
        listenerStub.onSubscriptionStateChanged(core, linphoneEvent, state)
    }

    override fun onTransferStateChanged(core: Core, transfered: Call, callState: Call.State) {
        listenerStub.onTransferStateChanged(core, transfered, callState)
    }

    override fun onVersionUpdateCheckResultReceived(
        core: Core,
        result: VersionUpdateCheckResult,
        url: String,
        version: String
    ) {
        // The last pass-through callback; like the others, it adds nothing beyond listenerStub.
        listenerStub.onVersionUpdateCheckResultReceived(core, result, url, version)
    }
    /* end of CoreListener */
}
