/*
 * Shows who sent an incoming friend request and lets the user accept it or blacklist the sender.
 * The routed extras account, remark and messageId are set before initViewAndEvent runs.
 * initViewAndEvent sets up the click handlers and opens the chat at once if the account is already
 * a friend, then loads the sender's profile from the server. Accepting acknowledges the request,
 * marks its system message as passed, posts change and unread events, sends a greeting text and
 * opens the P2P chat. Blacklisting asks for confirmation first, and the blacklist views are then
 * shown or hidden to match the result.
 */
package com.zenrelor.im.ui.verify

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.zenrelor.common.event.FriendRequestUnReadEvent
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.im.R
import com.zenrelor.im.bean.IMAddressBean
import com.zenrelor.im.event.BlackListEvent
import com.zenrelor.im.event.FriendListChangeEvent
import com.zenrelor.im.event.FriendVerifyEvent
import com.zenrelor.im_framework.core.cache.FriendDataCache
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.msg.SystemMessageService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus
import com.netease.nimlib.sdk.msg.constant.SystemMessageType
import com.netease.nimlib.sdk.msg.model.SystemMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import app.avatar.AvatarHelper
import app.language.LanguageHelper
import logging.Logger
import kotlinx.android.synthetic.main.im_activity_verify_pass_friend.*
import message.TeamMessageFactory
import org.greenrobot.eventbus.EventBus
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 *通过好友验证页面
 */
@Route(path = "/im/friend/verify")
class FriendVerifyPassActivity : BaseActivity<BaseViewModel>() {

    /**
     * Account of the request's sender; every SDK call and navigation on this page uses it. It
     * stays empty when the extra is missing.
     */
    @Autowired(name = "account")
    @JvmField
    var account: String = ""

    /**
     * Shown in _tv_remark, and that text is reused in the blacklist confirmation message.
     */
    @Autowired(name = "remark")
    @JvmField
    var remark: String = ""

    /**
     * Id of the friend-request system message. passVerify sets its status to passed, and
     * refreshUnread marks it read. It is 0 when the extra is missing.
     */
    @Autowired(name = "messageId")
    @JvmField
    var messageId: Long = 0

    /**
     * 获取用户信息
     */
    private fun loadUserInfo() {
        // Reads the profile from the server instead of the local cache. The callback fills the
        // header views.
        NimUserInfoCache.getInstance().getUserInfoFromRemote(
            account,
            object : com.netease.nimlib.sdk.RequestCallbackWrapper<NimUserInfo?>() {
                override fun onResult(
                    code: Int,
                    result: NimUserInfo?,
                    exception: Throwable?,
                ) {
                    // Any error shows a toast and closes the page, so the views are never half
                    // filled.
                    if (exception != null) {
                        this@FriendVerifyPassActivity.showToast(
                            R.string.request_error,
                        )
                        finish()
                        return
                    }

                    // A null result with no exception leaves the views as they are in the layout.
                    if (result != null) {
                        val userID = result.account
                        AvatarHelper.showUserAvatar(userID, _iv_avatar, this@FriendVerifyPassActivity)
                        val showName = NimUserInfoCache.getInstance().getUserDisplayName(result.account)
                        _tv_user_name.text = showName
                        // A null or blank email hides the row entirely instead of showing an empty
                        // line.
                        if (result.email.isNullOrBlank()) {
                            _tv_email.visibility = View.GONE
                        } else {
                            _tv_email.visibility = View.VISIBLE
                            _tv_email.text = result.email
                        }

                        val ifreeId = result.extensionMap?.get("ifree_id") as? String
                        // The text is cleared first, so a missing or unparsable address leaves the
                        // location blank.
                        _tv_location.text = ""
                        // The address extension is a JSON string. A Gson parse failure or a bad
                        // field is only logged.
                        try {
                            val addressStr =
                                result.extensionMap?.get("address") as? String
                            addressStr?.let {
                                val addressBean = Gson().fromJson(it, IMAddressBean::class.java)
                                // The Chinese or the English form of the address is chosen from
                                // the current locale.
                                if (LanguageHelper.isChineseLocale()) {
                                    _tv_location.text = addressBean.address_cn.toString()
                                } else {
                                    _tv_location.text = addressBean.address_en.toString()
                                }
                            }
                        } catch (e: Exception) {
                            Logger.e(e, e.message ?: "")
                        }
                        // The greeting uses the same display name as the header.
                        _tv_say_hello.text =
                            R.string.im_chat_namecard_greet.getString(showName)
                    }
                }
            },
        )
        // This runs at once and does not wait for the remote fetch. The tip and the blacklist
        // button stay visible only while the account is not already blacklisted.
        setBlacklistViewsVisible(!NIMClient.getService(FriendService::class.java).isInBlackList(account))
    }

    private fun initViews() {
        _tv_friend_name_card.text = R.string.im_chat_namecard_title_friends.getString()
        _iv_close.clickWithTrigger {
            onBackPressed()
        }
        _tv_add2black_list.clickWithTrigger {
            showBlackListDialog()
        }
        _tv_pass_verify.clickWithTrigger {
            passVerify()
        }
        _iv_menu.clickWithTrigger {
            navigateToActivity("/im/friend/setting") {
                withString("id", account)
            }
        }
        _tv_remark.text = remark
        // If the request is already accepted, verification is skipped: the page opens the P2P chat
        // and closes itself.
        if (FriendDataCache.getInstance().isMyFriend(account) ) {
            _tv_pass_verify.visibility = View.GONE
            navigateToActivity("/im/chatting/p2p") {
                withString("account", account)
            }
            finish()
        }else{
            _tv_pass_verify.visibility = View.VISIBLE
        }
    }

    private fun passVerify() {
        // The loading indicator stays up until one of the three callbacks below hides it.
        showLoading("")
        NIMClient.getService(FriendService::class.java).ackAddFriendRequest(account, true).setCallback(
            object : RequestCallback<Void?> {
                override fun onSuccess(param: Void?) {
                    hideLoading()
                    // Marks the stored request as passed, so request lists show it as handled.
                    NIMClient.getService(SystemMessageService::class.java).setSystemMessageStatus(
                        messageId,
                        SystemMessageStatus.passed,
                    )
                    // Lets other screens update the request state and the friend list without
                    // querying again.
                    EventBus.getDefault().post(
                        FriendVerifyEvent(
                            account,
                            state = SystemMessageStatus.passed,
                        ),
                    )
                    EventBus.getDefault().post(FriendListChangeEvent())
                    refreshUnread()

                    // The name is fetched asynchronously. The greeting, the chat navigation and
                    // finish all wait for it, and a null name becomes an empty string in the
                    // greeting.
                    AvatarHelper.fetchDisplayName(account) {
                        TeamMessageFactory.getInstance().sendText(account,R.string.i_notifition_agree1.getString(it.orEmpty()),
                            SessionTypeEnum.P2P)
                        navigateToActivity("/im/chatting/p2p") {
                            withString("account", account)
                        }
                        finish()
                    }

                }

                // Failure keeps the page open, so the user can tap accept again.
                override fun onFailed(code: Int) {
                    hideLoading()
                    this@FriendVerifyPassActivity.showToast(R.string.request_error)
                }

                override fun onException(exception: Throwable?) {
                    hideLoading()
                    this@FriendVerifyPassActivity.showToast(R.string.request_error)
                }
            },
        )
    }

    /**
     * 刷新未读消息标识
     */
    private fun refreshUnread() {
        // Queries at most 20 add-friend system messages, from offset 0, with a blocking call on
        // the calling thread.
        val messageTypes: MutableList<SystemMessageType?> = ArrayList()
        messageTypes.add(SystemMessageType.AddFriend)
        val systemMsgs: MutableList<SystemMessage>? =
            NIMClient.getService(SystemMessageService::class.java).querySystemMessageByTypeBlock(messageTypes, 0, 20)?.toMutableList()

        // sort: newest first
        systemMsgs?.let {
            if (systemMsgs.size > 1) {
                // Arguments are swapped for a newest-first order. compareValues treats null as
                // smallest, so messages without a time sort last.
                systemMsgs.sortWith { o1: SystemMessage?, o2: SystemMessage? ->compareValues(o2?.time,o1?.time) }
            }
        }

        // keep one request per sender
        val tmpFromAccounts = HashSet<String?>()
        val temps = ArrayList<SystemMessage>()
        // HashSet.add returns false for a sender already seen, so only each sender's newest
        // message is kept. For example, A(t3), B(t2), A(t1) becomes A(t3), B(t2).
        systemMsgs?.forEach { systemMsg ->
            if (tmpFromAccounts.add(systemMsg.fromAccount)) {
                temps.add(systemMsg)
            }
        }


        val currentMyDealSystemMsgs = temps.filter {
            it.isUnread
        }

        // Posts one less than the count of unread senders; for example, 3 unread gives 2. Nothing
        // is posted when none are unread.
        if (currentMyDealSystemMsgs.isNotEmpty()) {
            EventBus.getDefault().post(FriendRequestUnReadEvent(currentMyDealSystemMsgs.size - 1))
        }
        // This request's message is marked read whatever the count was.
        NIMClient.getService(SystemMessageService::class.java).setSystemMessageRead(messageId)
    }


    private fun onDialogCancel(dialog: AppAlertDialog) {
    }

    /**
     * True shows both the do-not-disturb tip and the blacklist button, and false hides both.
     */
    private fun setBlacklistViewsVisible(enable: Boolean) {
        if (enable) {
            _tv_tip_be_disturb.visibility = View.VISIBLE
            _tv_add2black_list.visibility = View.VISIBLE
        } else {
            _tv_tip_be_disturb.visibility = View.GONE
            _tv_add2black_list.visibility = View.GONE
        }
    }

    private fun addToBlackList(activity: FriendVerifyPassActivity, dialog: AppAlertDialog) {
        val friendService = NIMClient.getService(FriendService::class.java)
        friendService.addToBlackList(activity.account).setCallback(object : RequestCallbackWrapper<Void>() {
            override fun onResult(code: Int, result: Void?, exception: Throwable?) {
                // An exception or any non-success code keeps the views visible. The toast shows
                // the exception message, or a generic error when there is none.
                if (exception != null || code != ResponseCode.RES_SUCCESS.toInt()) {
                    activity.setBlacklistViewsVisible(true)
                    activity.showToast(exception?.message ?: R.string.request_error.getString())
                    return
                } else {
                    // On success the blacklist controls are hidden and a BlackListEvent is posted
                    // for listeners.
                    activity.setBlacklistViewsVisible(false)
                    EventBus.getDefault().post(BlackListEvent())
                }
            }
        })
    }

    private fun showBlackListDialog() {
        // The confirmation message includes the current remark text.
        val builder = AppAlertDialog.Builder(this)
            .setTitle(R.string.i_tip_text.getString())
            .setMessage(R.string.im_chat_namecard_info_popup.getString(_tv_remark.text))
            .setNegativeText(R.string.i_cancel.getString())
            .setPositiveText(R.string.confirm.getString())
            .setNegativeListener {
                onDialogCancel(it)
            }
            .setPositiveListener {
                // Only the positive button triggers the blacklist request.
                addToBlackList(this, it)
            }
            .create()
        builder.show()
    }

    override fun initStatusBar() {
        // Theme-coloured status bar with light icons.
        BarUtil.setStatusBarColor(this, R.color.theme_color.getColor())
        BarUtil.setStatusBarLightIcons(this)
    }

    override fun initViewAndEvent() {
        // initViews runs first, so the friend check and redirect happen before the profile request
        // is sent.
        initViews()
        loadUserInfo()
    }

    /**
     * Layout that supplies the underscore-prefixed synthetic views used above.
     */
    override fun getLayoutId(): Int {
        return R.layout.im_activity_verify_pass_friend
    }
}
