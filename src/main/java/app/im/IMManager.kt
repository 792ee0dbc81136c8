/*
 * Wraps setup, login and notification settings of the NIM SDK. init must run first: it stores the
 * Application that buildSdkOptions reads, and it gives NIMClient.init the options and any saved
 * credentials. IM credentials live in MmkvStore under two keys: saveAccount writes them,
 * getLoginInfo reads them and clearAccount removes them. Status bar settings are rebuilt from
 * stored flags each time, so they can be re-applied after startup.
 */
package app.im

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.graphics.Color
import app.appsettings.MmkvStore
import org.greenrobot.eventbus.EventBus
import app.im.sync.SyncManager
import logging.Logger
import app.notify.MessageNotifierProvider
import app.storage.MediaFileStore
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.event.HomeIMNotifyEvent
import com.zenrelor.im_framework.R
import com.zenrelor.im_framework.core.cache.AccountCache
import com.zenrelor.im_framework.core.event.OnlineStateEventManager
import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser
import com.zenrelor.mogosdk.ext.getColor
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NosTokenSceneConfig
import com.netease.nimlib.sdk.NotificationFoldStyle
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.UserInfoProvider
import com.netease.nimlib.sdk.util.NIMUtil

/**
 *   IM管理器
 */
@SuppressLint("StaticFieldLeak")
object IMManager {

    /**
     * Set only by init. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Application

    /**
     * Called only from init in the main process, after NIMClient.init, so custom attachments are
     * decoded by CustomAttachmentParser.
     */
    private fun registerAttachmentParser() {
        NIMClient.getService(MsgService::class.java).registerCustomAttachmentParser(CustomAttachmentParser())
    }

    /**
     * Gathers status bar, storage root, notifier, token scene, app key and user info settings into
     * one SDKOptions for NIMClient.init.
     */
    private fun buildSdkOptions(
        isDebug: Boolean,
        userInfoProvider: UserInfoProvider,
        notificationEntranceActivity:Class<out Activity>
    ): SDKOptions {
        val options = SDKOptions()
        options.statusBarNotificationConfig = buildStatusBarConfig(notificationEntranceActivity)
        options.sdkStorageRootPath = MediaFileStore.getStorageRootPath(appContext)
        options.preloadAttach = true
        options.messageNotifierCustomization = messageNotifierCustomization()
        options.mNosTokenSceneConfig = buildNosTokenSceneConfig()
        options.appKey = ApiConfig.appKey()
        // The manifest check is skipped in debug builds and enabled otherwise.
        options.checkManifestConfig = !isDebug
        options.userInfoProvider = userInfoProvider
        return options
    }

    /**
     * Reads MmkvStore on every call, so the result always reflects the latest saved ring,
     * vibration and do-not-disturb values.
     */
    private fun buildStatusBarConfig(notificationEntranceActivity: Class<out Activity>): StatusBarNotificationConfig {
        val config = StatusBarNotificationConfig()
        config.notificationEntrance = notificationEntranceActivity
        config.notificationSmallIconId = R.mipmap.ic_notification
        config.ledARGB = Color.BLUE
        config.notificationColor = R.color.blue_456EFF.getColor()
        config.ledOnMs = 1000
        config.ledOffMs = 1500
        // If nothing is stored, ring and vibration are on, do-not-disturb is off, and the quiet
        // window is 00:00 to 08:00.
        config.ring = MmkvStore.getBoolean("ring",true)
        config.vibrate = MmkvStore.getBoolean("vibration",true)
        config.downTimeToggle = MmkvStore.getBoolean("isNotDisturb",false)
        config.downTimeBegin = MmkvStore.getString("downTimeBegin","00:00")
        config.downTimeEnd = MmkvStore.getString("downTimeEnd","08:00")
        config.notificationFoldStyle = NotificationFoldStyle.CONTACT
        config.customTitleWhenTeamNameEmpty = "MOGO"
        config.showBadge = true
        return config
    }

    private fun buildNosTokenSceneConfig(): NosTokenSceneConfig {
        val config = NosTokenSceneConfig()
        config.updateDefaultIMSceneExpireTime(0)
        config.updateDefaultProfileSceneExpireTime(0)
        return config
    }

    // 开关勿扰模式
    fun updateNotificationDoNotDisturb(open:Boolean,notificationEntranceActivity: Class<out Activity>) {
        // The flag must be saved before the rebuild, because buildStatusBarConfig reads it back
        // from MmkvStore.
        MmkvStore.putBoolean("isNotDisturb",open)
        NIMClient.updateStatusBarNotificationConfig(buildStatusBarConfig(notificationEntranceActivity))
    }

    /**
     * Both values are stored as given. getLoginInfo returns credentials only when both are
     * non-blank.
     */
    fun saveAccount(accid:String?,token:String?){
        MmkvStore.putString("user_im_accid",accid)
        MmkvStore.putString("user_im_token",token)
    }

    /**
     *   登陆IM
     */
    fun loginIM(){
        // When no usable credentials are stored this does nothing.
        getLoginInfo()?.let {
            Logger.i("IM消息：${it.account}")
            NIMClient.getService(AuthService::class.java).login(it)
                .setCallback(object : RequestCallbackWrapper<LoginInfo?>() {
                    // Only the result code is logged; the result and exception are not used.
                    override fun onResult(code: Int, result: LoginInfo?, exception: Throwable?) {
                        Logger.i("IM消息：登录IM code=$code")
                        // Sticky: the home list may be made after the sign-in; it shows its IM card from this.
                        if (code == ResponseCode.RES_SUCCESS.toInt()) EventBus.getDefault().postSticky(HomeIMNotifyEvent(true))
                    }
                })
        }
    }

    /**
     *   退出IM
     */
    fun logoutIM(){
        NIMClient.getService(AuthService::class.java).logout()
        // Posts plain string events to the EventBus, presumably so call screens close on logout.
        EventBus.getDefault().post("CLOSE_AVCHAT_ACTIVITY")
        EventBus.getDefault().post("CLOSE_TEAM_AVCHAT_ACTIVITY")
        Logger.i("IM消息：退出IM")
        EventBus.getDefault().postSticky(HomeIMNotifyEvent(false))
    }

    fun init(application: Application, isDebug:Boolean,notificationEntranceActivity:Class<out Activity>) {
        appContext = application
        // The same provider instance goes into the SDK options and into SyncManager.
        val userInfoProvider = MessageNotifierProvider(application)
        AccountCache.init(application)
        NIMClient.init(
            application,
            getLoginInfo(),
            buildSdkOptions(isDebug,userInfoProvider,notificationEntranceActivity)
        )
        // With a saved account the SDK logs in by itself (a start of a signed-in user): the home shows its IM card.
        if (getLoginInfo() != null) EventBus.getDefault().postSticky(HomeIMNotifyEvent(true))
        // NIMClient.init runs in every process, but sync, attachment parsing and online-state
        // tracking start only in the main process.
        if (NIMUtil.isMainProcess(application)) {
            SyncManager.start(application,userInfoProvider)
            registerAttachmentParser()
            OnlineStateEventManager.init()
        }
    }

    fun getLoginInfo(): LoginInfo? {
        val account = MmkvStore.getString("user_im_accid", "")
        val token = MmkvStore.getString("user_im_token","")
        // Both fields default to an empty string. For example, accid "u1" with token "" gives
        // null, so no login is attempted.
        return if (account.isNotBlank()&&token.isNotBlank()) LoginInfo(account, token, ApiConfig.appKey()) else null
    }

    /**
     * All three hooks return null, so no custom text is supplied for notification content, revoke
     * tips or tickers.
     */
    private fun messageNotifierCustomization(): MessageNotifierCustomization {
        return object : MessageNotifierCustomization {
            override fun makeNotifyContent(nick: String, message: IMMessage): String? {
                return null
            }

            override fun makeRevokeMsgTip(revokeAccount: String, item: IMMessage): String? {
                return null
            }

            override fun makeTicker(nick: String, message: IMMessage): String? {
                return null
            }

        }
    }

    fun isNotDisturb():Boolean{
        // Reads the same key as buildStatusBarConfig and, like it, returns false when nothing has
        // been saved yet.
        return MmkvStore.getBoolean("isNotDisturb",false)
    }

    fun clearAccount(){
        // After this, getLoginInfo returns null, loginIM does nothing, and a later init passes no
        // credentials.
        MmkvStore.removeValues(arrayOf("user_im_accid","user_im_token"))
    }
}
