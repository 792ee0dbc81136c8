/*
 * Shows a contact's name card for the account in the route extras, with actions that depend on the
 * relationship: settings, delete, message and calls for friends, and add or re-add for anyone
 * else. initData first lays out views from the friend and blacklist caches, then fetches the
 * profile asynchronously to fill in name, email, gender icon and location. Adding first looks for
 * a pending incoming request from the same account and accepts it instead of sending a new one.
 * Message and call buttons all pass a private-mode check, and calls also need permissions.
 * EventBus subscribers rerun initViews or loadUserInfo when an event concerns this account.
 */
package com.zenrelor.im.ui.friend

import android.Manifest
import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.zenrelor.common.model.AVActivityLauncher
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.im.R
import com.zenrelor.im.bean.IMAddressBean
import com.zenrelor.im.event.AddFriendEvent
import com.zenrelor.im.event.BlackListEvent
import com.zenrelor.im.event.DeleteFriendEvent
import com.zenrelor.im.event.FriendListChangeEvent
import com.zenrelor.im.event.FriendVerifyEvent
import com.zenrelor.im.event.IMUserInfoChangeEvent
import com.zenrelor.im.helper.SecretChatMsgHelper
import com.zenrelor.im.ui.chat.p2p.P2PChattingViewModel
import com.zenrelor.im.widget.dialog.AddFriendVerifyDialog
import com.zenrelor.im_framework.core.cache.FriendDataCache
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.im_framework.core.cache.AccountCache
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.avchat.constant.AVChatType
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.friend.constant.VerifyType
import com.netease.nimlib.sdk.friend.model.AddFriendData
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.SystemMessageService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus
import com.netease.nimlib.sdk.msg.constant.SystemMessageType
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.SystemMessage
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import kotlinx.android.synthetic.main.im_activity_friend_name_card.*

import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import logging.Logger
import pub.devrel.easypermissions.AfterPermissionGranted
import message.TeamMessageFactory
import app.avatar.AvatarHelper
import app.language.LanguageHelper
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.isNullOrEmptyList
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.setDrawableRight
import com.zenrelor.mogosdk.ext.showToast

/**
 * 好友名片页。
 */
@Route(path = "/im/friend/detail")
class FriendDetailActivity : BaseActivity<BaseViewModel>(), EasyPermissions.PermissionCallbacks {

    /**
     * Read from FriendDataCache each time initViews runs; it selects which action set the card
     * shows.
     */
    private var isFriend =false
    /**
     * Assigned in initViews; used only to end private mode and to clear its disposables in
     * onDestroy, so it stays null if the page is destroyed before initViews runs.
     */
    private var p2pViewModel:P2PChattingViewModel?=null
    /**
     * Checked and requested together by checkAudioCall; every entry must be granted before a call
     * starts.
     */
    private val audioPermissions = arrayOf(Manifest.permission.RECORD_AUDIO)

    private val videoPermissions = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)


    /**
     * Only swaps the add button text to the re-add string; whether the button is visible is still
     * decided by friendship and by whether the account is the user's own.
     */
    @JvmField  //是否需要显示再次添加
    @Autowired(name = "isNeedShowAddBtn")
    var isNeedShowAddBtn: Boolean = false

    /**
     * Target of every lookup and action; filled from the "account" extra and left empty when that
     * extra is missing.
     */
    @JvmField
    @Autowired(name = "account")
    var account: String = ""

    /**
     * 0 labels the card as found through a friend recommendation and 1 as found by ID search; any
     * other value, including the default -1, hides the source label.
     */
    @JvmField
    @Autowired(name = "fromSearchType")
    var fromSearchType = -1

    companion object {

    }

    override fun getPageName(): String {
        return "IM_好友名片"
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_friend_name_card
    }

    override fun initStatusBar() {
        BarUtil.setStatusBarColor(this, R.color.theme_color.getColor())
        BarUtil.setStatusBarLightIcons(this)
    }

    /**
     * Views and listeners are set up before the asynchronous profile fetch, so the buttons work
     * while the profile is still loading.
     */
    override fun initViewAndEvent() {
        initViews()
        loadUserInfo()
    }

    /**
     * Rebuilds visibility, texts and listeners from the current friend and blacklist state, so the
     * event subscribers can call it again after a friend is added, deleted or blacklisted.
     */
    private fun initViews() {
        _tv_friend_name_card.text = R.string.im_chat_namecard_title_friends.getString()
        _iv_close.clickWithTrigger {
            onBackPressed()
        }
        //判断是不是我的好友
        isFriend = FriendDataCache.getInstance().isMyFriend(account)

        if (isFriend) {
            _iv_menu.visibility = View.VISIBLE
            _tv_delete.visibility = View.VISIBLE
            _tv_add_friend.visibility = View.GONE
            _lly_friend_action.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the label's space in the layout.
            _tv_friend_from.visibility = View.INVISIBLE

        } else {
            _iv_menu.visibility = View.GONE
            _tv_delete.visibility = View.GONE
            _lly_friend_action.visibility = View.GONE
            _tv_add_friend.visibility = View.VISIBLE
            // On one's own card the add button is always hidden, even though the account is not in
            // the friend list.
            if (account == AccountCache.getAccount()) {
                _tv_add_friend.visibility = View.GONE

            }

            if (isNeedShowAddBtn)
                _tv_add_friend.text = R.string.im_friend_re_add.getString()

            if (fromSearchType == 0) {
                _tv_friend_from.visibility = View.VISIBLE
                _tv_friend_from.text =  R.string.im_from_friend_recommend.getString()
            } else if (fromSearchType == 1) {
                _tv_friend_from.visibility = View.VISIBLE
                _tv_friend_from.text = R.string.im_from_ifreeid_search.getString()
            } else {
                _tv_friend_from.visibility = View.INVISIBLE
            }

        }
        //设置页
        _iv_menu.clickWithTrigger {
            navigateToActivity("/im/friend/setting"){ withString("id",account) }
        }
        //删除好友
        _tv_delete.clickWithTrigger {
            showDeleteFriendDialog()
        }
        //添加好友
        _tv_add_friend.clickWithTrigger {
            queryFriendRequest()
        }
        //发送消息
        _lly_send_msg.clickWithTrigger {
            checkSecretChat {
                goToMsgPage()
            }
        }
        //视频通话
        _lly_video_call.clickWithTrigger {
            checkSecretChat {
                checkVideoCall()
            }

        }
        //语音通话
        _lly_audio_call.clickWithTrigger {
            checkSecretChat {
                checkAudioCall()
            }

        }

        // Blacklist state is read synchronously from the SDK, and the banner follows it whether or
        // not the account is a friend.
        NIMClient.getService(FriendService::class.java).isInBlackList(account).apply {
            if(this){
                _lly_friend_in_black.visibility =View.VISIBLE
            }else{
                _lly_friend_in_black.visibility =View.GONE
            }
        }

        p2pViewModel = createViewModel(P2PChattingViewModel::class)


    }



    //弹框添加好友
    private fun showAddFriendDialog() {
        // The remark typed in the dialog becomes the verification message; the dialog itself is
        // passed on so it is dismissed only after the request succeeds.
        val addFriendDialog = AddFriendVerifyDialog(this)
        addFriendDialog.setRemarkListener { remark ->
            addFriend(addFriendDialog, remark)
        }
        addFriendDialog.show()
    }

    /**
     * Removes the account from the blacklist before sending a verification request with the
     * remark. On success the add button is replaced by the sent label and a push-enabled custom
     * notification with the user's own display name goes out; on failure only a toast is shown and
     * the dialog stays open.
     */
    private fun addFriend(dialog: Dialog, remark: String) {
        val type = VerifyType.VERIFY_REQUEST
        showLoading("")
        NIMClient.getService(FriendService::class.java).removeFromBlackList(account)
        NIMClient.getService(FriendService::class.java).addFriend(AddFriendData(account, type, remark)).setCallback(object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {
                hideLoading()
                hideKeyboard()
                dialog.dismiss()
                this@FriendDetailActivity.showToast(R.string.im_chat_namecard_add_sent.getString())
                _tv_add_friend.visibility = View.GONE
                _tv_request_sent.visibility = View.VISIBLE

                val notification = CustomNotification().apply {
                    sessionType = SessionTypeEnum.P2P
                    sessionId = account
                }
                val myName = NimUserInfoCache.getInstance().getUserDisplayName(AccountCache.getAccount())
                val notificationText = R.string.i_notifition_request.getString(myName)
                notification.content = notificationText
                // Not limited to online users, and apnsText gives the push the same text as the
                // content.
                notification.isSendToOnlineUserOnly = false

                notification.apnsText = notificationText

                val config = CustomNotificationConfig().apply {
                    enablePush = true
                }
                notification.config = config
                NIMClient.getService(MsgService::class.java).sendCustomNotification(notification)


            }

            override fun onFailed(code: Int) {

                hideLoading()
                this@FriendDetailActivity.showToast(R.string.request_error.getString())
            }

            override fun onException(exception: Throwable) {
                hideLoading()
                this@FriendDetailActivity.showToast(R.string.request_error.getString())
            }
        })
    }

    //查看是否之前有好友请求
    private fun queryFriendRequest() {
        // Looks for an incoming request from this account before asking for a new one, so a
        // request already waiting from the other side is accepted directly.
        val list = ArrayList<SystemMessageType>()
        list.add(SystemMessageType.AddFriend)
        // Only the first 20 AddFriend system messages (offset 0, limit 20) are examined; a pending
        // request outside them is not found and the add dialog is shown instead.
        NIMClient.getService(SystemMessageService::class.java).querySystemMessageByType(list, 0, 20)
                .setCallback(object : RequestCallbackWrapper<List<SystemMessage>>() {
                    override fun onResult(code: Int, result: List<SystemMessage>?, exception: Throwable?) {
                        // A query error falls back to the normal add dialog rather than blocking
                        // the user.
                        if (exception != null) {
                            showAddFriendDialog()
                            return
                        }

                        val list = result?.toMutableList()
                        if (list != null && list.size > 1) {
                            // Newest first, so the loop below picks the latest pending request:
                            // two init requests from this account at times 300 and 200 sort as
                            // 300, 200 and the one at 300 is chosen.
                            list.sortWith(Comparator { a, b -> compareValues(b.time, a.time) })
                        }

                        var msg: SystemMessage? = null
                        if (list != null) {
                            for (item in list) {
                                // Only status init counts as pending; a request in any other
                                // status falls through to the add dialog.
                                if (item.fromAccount == account && item.status == SystemMessageStatus.init) {
                                    msg = item
                                    break
                                }
                            }
                        }
                        if (msg != null) {
                            handlePassFriend(msg)
                        } else { //显示提示框
                            showAddFriendDialog()
                        }
                    }

                })
    }

    /**
     * Accepts the request, marks the system message passed and posts FriendVerifyEvent and
     * FriendListChangeEvent. Only after the avatar fetch returns does it send the agreement tip,
     * open the P2P chat and finish; on failure it just hides the loading indicator, with no
     * message.
     */
    private fun handlePassFriend(msg: SystemMessage) {
        showLoading("")
        NIMClient.getService(FriendService::class.java).ackAddFriendRequest(account, true).setCallback(object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {
                hideLoading()

                NIMClient.getService(SystemMessageService::class.java).setSystemMessageStatus(msg.messageId, SystemMessageStatus.passed)
                EventBus.getDefault().post(FriendVerifyEvent(account, SystemMessageStatus.passed))
                EventBus.getDefault().post(FriendListChangeEvent())

                AvatarHelper.fetchDisplayName(account) {
                    // A null fetch result becomes an empty string in the tip text.
                    val title = R.string.i_notifition_agree1.getString(it ?: "")
                    TeamMessageFactory.getInstance().sendTipMessage(account, title, SessionTypeEnum.P2P)

                    navigateToActivity("/im/chatting/p2p") {
                        withString("account", account)
                    }
                    finish()
                }
            }

            override fun onFailed(code: Int) {
                hideLoading()
            }

            override fun onException(exception: Throwable?) {
                hideLoading()
            }

        })
    }


    /**
     * Deletion needs confirmation; cancel does nothing.
     */
    private fun showDeleteFriendDialog() {
        AlertDialog.Builder(this).setTitle(com.zenrelor.im.R.string.i_waring_text)
                .setMessage(com.zenrelor.im.R.string.i_FriendDetailActivity_is_delete)
                .setPositiveButton(android.R.string.yes) { _, _ ->
                    showLoading("")
                    NIMClient.getService(FriendService::class.java).deleteFriend(account).setCallback(object : RequestCallback<Void> {
                        override fun onFailed(code: Int) {
                            hideLoading()
                            this@FriendDetailActivity.showToast(R.string.request_error.getString())
                        }

                        // Posts both events so friend lists refresh and listeners for this account
                        // react, then closes the card.
                        override fun onSuccess(param: Void?) {
                            hideLoading()
                            this@FriendDetailActivity.showToast(R.string.successful_text.getString())
                            EventBus.getDefault().post(FriendListChangeEvent())
                            EventBus.getDefault().post(DeleteFriendEvent(account))
                            finish()
                        }

                        override fun onException(exception: Throwable?) {
                            hideLoading()
                            this@FriendDetailActivity.showToast(R.string.request_error.getString())
                        }
                    })
                }.setNegativeButton(android.R.string.cancel) { _, _ ->
                }.show()
    }

    //跳转至聊天页面
    fun goToMsgPage() {
        // 判断跳转
        if (AvatarHelper.isServiceAccount(account) || AvatarHelper.isNotificationAccount(account)) {
            // Official hotline and official accounts open the official chat page, which is also
            // told whether the account is a hotline; every other account opens the normal P2P
            // chat.
            navigateToActivity("/im/chatting/official") {
                withString("account", account)
                withBoolean("isOfficialHotLine", AvatarHelper.isServiceAccount(account))
            }
        } else {
            navigateToActivity("/im/chatting/p2p") {
                withString("account", account)
            }
        }
    }

    //判断是否开启私密聊天
    private fun checkSecretChat(action: () -> Unit) {
        // Requests one message of the P2P session with anchor time 0 and limit 1; that single
        // message alone decides whether private mode must be ended first.
        val service=NIMClient.getService(MsgService::class.java).queryMessageList(account, SessionTypeEnum.P2P,0L,1)
        service.setCallback(object : RequestCallback<List<IMMessage>> {
            override fun onSuccess(param: List<IMMessage>?) {
                // With no history there is no private mode to end, so the action runs at once.
                if (param.isNullOrEmptyList()) {
                    action()
                }else{
                    val msg=param?.get(0)
                    if(SecretChatMsgHelper.isSecretMsg(msg)){
                        showEndSecretChat(action)
                    }else{
                        action();
                    }
                }
            }

            // Query failures never block the action; it runs as if private mode were off.
            override fun onFailed(code: Int) {
                action()
            }

            override fun onException(exception: Throwable?) {
                Logger.e(exception,"拉取消息失败")
                action()
            }
        })

    }


    //检测语音通话权限
    @AfterPermissionGranted(1424)
    fun checkAudioCall() {
        // Starts the call only when every permission is already granted; otherwise EasyPermissions
        // asks with code 1424, which must match the annotation and the check in
        // onPermissionsDenied.
        if (EasyPermissions.hasPermissions(this, *audioPermissions)) {
            AVActivityLauncher.launchP2P(account, AVChatType.AUDIO.value)
        } else {
            EasyPermissions.requestPermissions(this, R.string.i_permission_rejected_hint.getString(), 1424, *audioPermissions)
        }
    }

    //检测视频通话权限
    @AfterPermissionGranted(1425)
    fun checkVideoCall() {
        // Same flow as checkAudioCall, with code 1425 and the video call type.
        if (EasyPermissions.hasPermissions(this, *videoPermissions)) {
            AVActivityLauncher.launchP2P(account, AVChatType.VIDEO.value)
        } else {
            EasyPermissions.requestPermissions(this, R.string.i_permission_rejected_hint.getString(), 1425, *videoPermissions)
        }
    }


    /**
     * 收到添加朋友事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddFriends(event: AddFriendEvent) {
        // A null account list is ignored; the card is rebuilt only when the added accounts include
        // this one.
        event.accounts?.let {
            if (it.contains(account)) {
                initViews()
            }
        }
    }

    /**
     * 收到删除朋友事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeletedCurChatFriend(event: DeleteFriendEvent) {
        if (event.account == account) {
            initViews()
        }
    }

    override fun onDestroy() {
        // Clears the view model's disposables before the base class tears the activity down.
        p2pViewModel?.clearAllDisposable()
        super.onDestroy()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Handles only the two call request codes; if a permission was permanently denied the app
        // settings dialog opens, otherwise nothing happens and no call starts.
        if (requestCode == 1424 || requestCode == 1425) {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                AppSettingsDialog.Builder(this).build().show()
            }
        }
    }

    /**
     * Left empty: granting permissions does not start a call from here.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    /**
     * 收到个人信息变更事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChangeListener(event: IMUserInfoChangeEvent) {
          // Refetches the profile only when the change concerns this card's account.
          if (account== event.account){
              loadUserInfo()
          }
    }

    /**
     * Fills the header from the profile cache. An exception closes the page after an error toast;
     * a null result without an exception leaves the views unchanged.
     */
    private fun loadUserInfo() {
        NimUserInfoCache.getInstance().getUserInfoFromRemote(account, object : RequestCallbackWrapper<NimUserInfo>() {
            override fun onResult(code: Int, result: NimUserInfo?, exception: Throwable?) {
                if (exception != null) {
                    this@FriendDetailActivity.showToast(R.string.request_error.getString())
                    finish()
                    return
                }

                result?.let {
                    // This local shadows the field and holds the account from the returned
                    // profile.
                    val account = it.account
                    AvatarHelper.showUserAvatar(account,_iv_avatar, this@FriendDetailActivity,false )
                    this@FriendDetailActivity._tv_user_name.text = NimUserInfoCache.getInstance().getUserDisplayName(it.account)
                    if (it.email.isNullOrBlank()) {
                        this@FriendDetailActivity._tv_email.visibility = View.GONE
                    } else {
                        this@FriendDetailActivity._tv_email.visibility = View.VISIBLE
                        this@FriendDetailActivity._tv_email.text = it.email
                    }

                    // Any gender other than female, including unknown, shows the male icon.
                    if (it.genderEnum == GenderEnum.FEMALE) {
                        _tv_user_name.setDrawableRight(R.mipmap.ic_gender_female)
                    } else {
                        _tv_user_name.setDrawableRight(R.mipmap.ic_gender_male)
                    }

                    // Cleared first, so a missing or unparsable address leaves the location blank.
                    _tv_location.text = ""
                    try {
                        val extensionMap = it.extensionMap
                        // The address is a JSON string under the "address" extension key, parsed
                        // into IMAddressBean; the Chinese or English field is shown depending on
                        // the app language, and parse errors are only logged.
                        val content = extensionMap?.get("address")
                        val address = content as? String
                        if (address != null) {
                            val addressBean = Gson().fromJson(address, IMAddressBean::class.java)
                            if (LanguageHelper.isChineseLocale()) {
                                _tv_location.text = "${addressBean.address_cn}"
                            } else {
                                _tv_location.text = "${addressBean.address_en}"
                            }
                        }
                    } catch (e: Exception) {
                        Logger.e(e, e.message ?: "")
                    }
                }


            }
        })
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBlackListEvent(event: BlackListEvent) {
        // Any blacklist change rebuilds the card, whichever account it concerns.
        initViews()
    }


    /**
     * Entry to the end-private-mode dialog, called by checkSecretChat when the latest message is
     * secret.
     */
    fun showEndSecretChat(action: () -> Unit){
        showEndSecretChatDialog(action)
    }

    /**
     * 结束私密聊天弹窗
     */
    private fun showEndSecretChatDialog(action: () -> Unit) {

        // Cancel does nothing, so the pending action never runs; confirm updates the secret state
        // for this account with the value 2 and then runs the action.
        AppAlertDialog.Builder(this)
            .setTitle(R.string.i_tip_text.getString())
            .setMessage(R.string.im_chat_popup_privatemode_end.getString())
            .setNegativeText(R.string.i_cancel.getString())
            .setPositiveText(R.string.im_chat_privatemode_end_button.getString())
            .setNegativeListener { }
            .setPositiveListener {
                p2pViewModel?.updateInviteState(
                    account, 2
                )
                action()
            }.create().show()
    }

}
