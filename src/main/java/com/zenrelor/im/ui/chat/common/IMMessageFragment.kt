/*
 * Shows one chat session: a message list with an optional input panel, first-run guide overlays,
 * and a location-sharing area. initViews builds the SessionConfig and MsgListDelegate that almost
 * every other method needs, wires the MsgInputPanel into the list, and registers the fragment on
 * the event bus. Outgoing messages go through sendMessage or sendSecretMessage to the NIM message
 * service and are added to the list straight away; sendCallback refreshes the view model and list
 * when the result arrives. Bus events and activity results add, refresh, resend or clear list
 * items, or show and hide the location fragment. onDestroy unregisters from the bus and tears the
 * delegates down.
 */
package com.zenrelor.im.ui.chat.common

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.utils.LocationHelper
import com.zenrelor.im.R
import com.zenrelor.im.event.FlashImageHasReadEvent
import com.zenrelor.im.event.ForwardMsgToSelfEvent
import com.zenrelor.im.event.ForwardNameCardToSelfEvent
import com.zenrelor.im.event.IMClearChatHistoryEvent
import com.zenrelor.im.event.LocationEndTipMessageEvent
import com.zenrelor.im.event.LocationSharingMessageEvent
import com.zenrelor.im.event.ReceiveIpointMessageEvent
import com.zenrelor.im.event.ReceiveIpointReplyEvent
import com.zenrelor.im.event.RefreshMsgEvent
import com.zenrelor.im.event.UpdateTeamAnnouncementEvent
import com.zenrelor.im.model.SnapChatReadHandler
import com.zenrelor.im.model.MultiPicMessageSender
import com.zenrelor.im.ui.chat.group.IMTeamChattingActivity
import com.zenrelor.im.ui.map.amap.ShareAMapLocationActivity
import com.zenrelor.im.ui.map.amap.TeamShareAMapLocationActivity
import com.zenrelor.im.ui.map.floatfragment.ShareLocationAMapFragment
import com.zenrelor.im.ui.map.floatfragment.ShareLocationGoogleFragment
import com.zenrelor.im.ui.map.floatfragment.TeamShareLocationAMapFragment
import com.zenrelor.im.ui.map.floatfragment.TeamShareLocationGoogleFragment
import com.zenrelor.im.ui.map.google.ShareGoogleLocationActivity
import com.zenrelor.im.ui.map.google.TeamShareGoogleLocationActivity
import com.zenrelor.im.ui.message.delegate.input.MsgInputPanel
import com.zenrelor.im.ui.message.delegate.list.MsgListDelegate
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.im_framework.impl.attachment.type.LocationSendAttachment
import com.zenrelor.im_framework.impl.attachment.type.SnapChatAttachment
import com.zenrelor.im_framework.core.cache.AccountCache
import com.zenrelor.mogosdk.ext.addFragment
import com.zenrelor.mogosdk.ext.click
import com.zenrelor.mogosdk.ext.removeFragment
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal
import app.appsettings.MmkvStore
import app.appsettings.EventBusHelper
import theme.NightMode
import location.LocationShareManager
import app.common.listener.ActionCallback
import app.common.listener.SessionCallback
import app.common.listener.SessionConfig
import io.files.FileUtils
import map.MapHelper
import logging.Logger
import org.greenrobot.eventbus.Subscribe
import zhy.com.highlight.position.OnBottomPosCallback
import zhy.com.highlight.shape.RectLightShape
import zhy.com.highlight.HighLight
import zhy.com.highlight.view.HightLightView
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import java.util.HashMap
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.showToast

/**
 * Injected by ARouter under the route path below; it acts as SessionCallback for its SessionConfig
 * and receives EasyPermissions callbacks for the location permission request.
 */
@Route(path = "/im/chatting/frag_msg")
class IMMessageFragment : BaseFragment<MessageViewModel>(), SessionCallback,
    EasyPermissions.PermissionCallbacks {
    /*@Autowired会将该值设置成下面extraKey的对应值，两者可不同名。如果没有指定name 默认字段名全称作为name。*/
    @Autowired(name = "contactId")
    @JvmField
    var contactId: String = ""

    @Autowired(name = "sessionType")
    @JvmField
    var sessionType: SessionTypeEnum = SessionTypeEnum.P2P

    @Autowired(name = "anchor")
    @JvmField
    var anchor: IMMessage? = null

    /**
     * Nullable with a default of 0; a secret chat is assumed only when the injected value is
     * neither null nor 0.
     */
    @Autowired(name = "secretChatId")
    @JvmField
    var secretChatId: Long? = 0

    @Autowired(name = "unReadCount")
    @JvmField
    var unReadCount: Int = 0

    @Autowired(name = "locateMsg")
    @JvmField
    var locateMsg: IMMessage? = null

    @Autowired(name = "hideAddBtn")
    @JvmField
    var hideAddBtn: Boolean = false

    @Autowired(name = "hideInput")
    @JvmField
    var hideInput: Boolean = false

    /**
     * Derived once in initViews from secretChatId. It selects the dark backgrounds, the flag
     * passed to MsgInputPanel.setup, and the sendSecretMessage path.
     */
    private var isSecretChat: Boolean = false

    /**
     * Set in initViews; every event handler and send path reads it, so none of them may run before
     * initViews.
     */
    private lateinit var sessionConfig: SessionConfig
    /**
     * Also assigned in initViews; the list-changing handlers and the send callbacks all depend on
     * it.
     */
    private lateinit var msgListDelegate: MsgListDelegate
    /**
     * Stays null when hideInput is true, which is why every use goes through a safe call.
     */
    private var msgInputPanel: MsgInputPanel? = null

    override fun getLayoutId(): Int {
        return R.layout.im_fragment_message
    }

    override fun initViewAndEvent() {
        EventBusHelper.register(this)
        // Example: an injected 0 or null gives false, and 42 gives true.
        isSecretChat = secretChatId != null && secretChatId != 0L
        // A non-zero count is lowered by one before it goes to the list delegate; for example, 5
        // becomes 4. A count of 0 is passed unchanged.
        if (unReadCount != 0) {
            unReadCount--
        }
        msgListDelegate = MsgListDelegate()
        sessionConfig =
            SessionConfig(activity, contactId, sessionType, this)

        // Hiding the input also hides the GIF emotion views, because they are bound only to an
        // input panel that will not be created.
        if (hideInput) {
            requireView().findViewById<View>(R.id.lly_bottom_input_panel).visibility = View.GONE
            requireView().findViewById<SmartRefreshHorizontal>(R.id._rfl_gif_emotion).visibility =
                View.GONE
            requireView().findViewById<LottieAnimationView>(R.id._iv_gif_emtotion_searching).visibility =
                View.GONE
        } else {
            requireView().findViewById<View>(R.id.lly_bottom_input_panel).visibility = View.VISIBLE
            msgInputPanel = MsgInputPanel(
                sessionConfig,
                requireView().findViewById(R.id.lly_bottom_input_panel),
                requireView().findViewById(R.id._layout_audio_ext),
                requireView().findViewById(R.id._iv_stop_record)
            )
            // The second argument is the inverse of hideAddBtn.
            msgInputPanel?.setup(isSecretChat, !hideAddBtn, true)
            msgInputPanel?.initGifView(
                requireView().findViewById(R.id._rfl_gif_emotion),
                requireView().findViewById(R.id._iv_gif_emtotion_searching),
            )
            // Observed with the view lifecycle owner, so it stops when the view is destroyed. Only
            // a true value starts the GIF guide, and any exception from it only prints a stack
            // trace.
            msgInputPanel?.guideLiveData?.observe(
                viewLifecycleOwner
            ) { enable ->
                if (enable == true) {
                    try {
                        showGifGuide()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // The container, anchor, secretChatId, adjusted unread count and locateMsg go to the
        // delegate; bindInputPanel gets null when there is no input.
        msgListDelegate.init(
            sessionConfig,
            requireView().findViewById<ConstraintLayout>(R.id._fly_msg_container),
            anchor,
            false,
            false,
            secretChatId,
            unReadCount,
            locateMsg
        )
        msgListDelegate.bindInputPanel(msgInputPanel)
        
        //展示引导
        requireView().findViewById<View>(R.id.lly_bottom_input_panel).postDelayed({
            // Runs 500 ms later on the input panel view's queue, after the list and input are
            // bound; failures are caught and printed.
            showPrivacyGuideSafely()
        }, 500)
        // Secret chats use dark backgrounds for the list container and the GIF views, and normal
        // chats use the page and white colours.
        if (isSecretChat) {
            requireView().findViewById<ConstraintLayout>(R.id._fly_msg_container)
                ?.setBackgroundResource(R.color.grey_001E32)

            requireView().findViewById<SmartRefreshHorizontal>(R.id._rfl_gif_emotion)
                ?.setBackgroundResource(R.color.black)

            requireView().findViewById<RecyclerView>(R.id._rcv_gif_emotion)
                ?.setBackgroundResource(R.color.black)

            requireView().findViewById<LottieAnimationView>(R.id._iv_gif_emtotion_searching)
                ?.setBackgroundResource(R.color.black)
        } else {
            requireView().findViewById<ConstraintLayout>(R.id._fly_msg_container)
                ?.setBackgroundResource(R.color.bg_common_page)

            requireView().findViewById<SmartRefreshHorizontal>(R.id._rfl_gif_emotion)
                ?.setBackgroundResource(R.color.white_1000)

            requireView().findViewById<RecyclerView>(R.id._rcv_gif_emotion)
                ?.setBackgroundResource(R.color.white_1000)

            requireView().findViewById<LottieAnimationView>(R.id._iv_gif_emtotion_searching)
                ?.setBackgroundResource(R.color.white_1000)
        }
    }

    /*
    * 展示悬浮GIF语引导页
    * */
    private fun showGifGuide() {
        // A persisted flag keeps the guide to one showing; setGifGuideShown sets it from one of
        // the lambdas in the chain below.
        val guide = MmkvStore.getBoolean("app_guide_im_flag", false)
        if (guide) {
            return
        }
        val highLight = HighLight(activity)
        // If the activity has no root layout, the guide is skipped and the flag stays unset, so it
        // can be tried again later.
        val rootView =
            requireActivity().findViewById<View?>(R.id._im_root_layout) ?: return

        val conf = object : OnBottomPosCallback() {
            override fun getPos(
                rightMargin: Float,
                bottomMargin: Float,
                rectF: RectF,
                marginInfo: HighLight.MarginInfo,
            ) {
                // One margin field is set to zero and the other to bottomMargin plus the anchor's
                // height plus offset; for example, 20 + 48 + 10 gives 78.
                marginInfo.leftMargin = 0F
                marginInfo.bottomMargin =
                    bottomMargin + rectF.height() + offset
            }
        }

        // The overlay is anchored to the bottom input panel using layout im_guide_gif. The lambdas
        // record the shown flag and bind the buttons of the view they receive, and the final call
        // on highLight starts it.
        highLight.autoRemove(false)
            .intercept(true)
            .anchor(rootView)
            .addHighLight(
                requireView().findViewById<View?>(R.id.lly_bottom_input_panel),
                R.layout.im_guide_gif,
                conf,
                object : RectLightShape(
                    0f,
                    0f,
                    5f,
                    10f.dpToPx(),
                    10f.dpToPx(),
                ) {
                    override fun drawShape(bitmap: Bitmap, viewPosInfo: HighLight.ViewPosInfo) {
                        //override 空，矩形就不绘制了。
                    }
                }
            )
            .setOnRemoveCallback {
                setGifGuideShown()
            }
            .setOnShowCallback { view ->
                bindGifGuideClick(highLight, view)
            }
        highLight.show()
    }

    /**
     * 绑定GIF引导页的按钮点击
     *
     * @param highLight HighLight
     */
    private fun bindGifGuideClick(
        highLight: HighLight,
        view: HightLightView,
    ) {
        // Both buttons are looked up as nullable, so a guide layout without them leaves the
        // overlay without click handling.
        val tvNext = view.findViewById<TextView?>(R.id._tv_next_guide)
        tvNext?.clickWithTrigger {
            // The next button's label decides the action: if it equals the home_guide_know text,
            // it makes the same call as the jump button; otherwise it calls the other method.
            if (tvNext.text.toString() == R.string.home_guide_know.getString()) {
                highLight.remove()
            } else {
                highLight.next()
            }
        }
        val tvJump = view.findViewById<TextView?>(R.id._tv_jump_guide)
        tvJump?.clickWithTrigger {
            highLight.remove()
        }
    }

    private fun showPrivacyGuideSafely() {
        try {
            // Same error handling as the GIF guide: failures are printed and otherwise ignored.
            showPrivacyGuide()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showPrivacyGuide() {
        // A separate persisted flag from the GIF guide, set by setPrivacyGuideShown.
        val guide = MmkvStore.getBoolean("app_guide_im_privacy_flag", false)
        //群聊页面不展示该引导
        if (guide || activity is IMTeamChattingActivity) {
            return
        }
        val highLight = HighLight(activity)
        val rootView = requireActivity().findViewById<View?>(R.id._im_root_layout) ?: return
        // Anchored to the activity's secret chat icon; without it, or without the root layout,
        // nothing is shown.
        val anchorView =
            requireActivity().findViewById<View?>(R.id._iv_secret_chat) ?: return

        val conf = object : OnBottomPosCallback() {
            override fun getPos(
                rightMargin: Float,
                bottomMargin: Float,
                rectF: RectF,
                marginInfo: HighLight.MarginInfo,
            ) {
                // The overlay is offset from the anchor's top edge; for example, rectF.top 120 and
                // offset 16 give 136.
                marginInfo.rightMargin = 0F
                marginInfo.topMargin =
                    rectF.top + offset
            }
        }

        highLight.autoRemove(false)
            .intercept(true)
            .anchor(rootView)
            .addHighLight(
                anchorView,
                R.layout.im_guide_privacy,
                conf,
                RectLightShape(
                    0f,
                    0f,
                    0f,
                    10f.dpToPx(),
                    10f.dpToPx(),
                )
            )
            .setOnRemoveCallback {
                setPrivacyGuideShown()
            }
            .setOnShowCallback { view ->
                bindPrivacyGuideClick(highLight, view)
            }
        highLight.show()
    }

    /**
     * 绑定私密聊引导页的按钮点击
     *
     * @param highLight HighLight
     */
    private fun bindPrivacyGuideClick(
        highLight: HighLight,
        view: HightLightView,
    ) {
        // 下一步
        val tvNext = view.findViewById<TextView?>(R.id._tv_next_guide)
        tvNext?.clickWithTrigger {
            // Same branching as bindGifGuideClick: the label text chooses between the two
            // HighLight calls, and skip always makes the first one.
            if (tvNext.text.toString() == R.string.home_guide_know.getString()) {
                highLight.remove()
            } else {
                highLight.next()
            }
        }
        // 跳过
        val tvJump = view.findViewById<TextView?>(R.id._tv_jump_guide)
        tvJump?.clickWithTrigger {
            highLight.remove()
        }
    }

    override fun onResume() {
        super.onResume()
        // Tells the message service which session is on screen; onPause resets it to
        // MSG_CHATTING_ACCOUNT_NONE.
        NIMClient.getService(MsgService::class.java).setChattingAccount(
            contactId,
            sessionType
        )
        val oldNight = NightMode.isNightMode()
        NightMode.setNightMode(oldNight)
        // Location sharing resumes with the current night-mode value; onPause stops it and
        // onDestroy releases it.
        LocationShareManager.getInstance().resume(oldNight)
    }

    /**
     * 消息刷新
     */
    override fun refreshMsgList() {
        msgListDelegate.onRefresh()
    }

    override fun hideKeyboard() {
        msgInputPanel?.hideKeyboard()
    }

    /**
     * Flash-image read events go through two independent checks, so one message can pass through
     * both. Each handler retries the message in the list when its callback runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFlashImageRead(event: FlashImageHasReadEvent) {
        val message = event.message
        val attachments = message.attachment
        if (attachments is SnapChatAttachment) {
            SnapChatReadHandler().markSnapChatRead(message) {
                msgListDelegate.retry(
                    message
                )
            }
        }

        //多图
        if (MultiPicMessageSender.isMultiPicMessage(message)) {
            MultiPicMessageSender.markFired(
                message
            ) {
                msgListDelegate.retry(
                    message
                )
            }
        }
    }

    //接收到通知提醒
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowSmallLocation(code: String) {
        // Plain string events are also delivered here, and only the listed codes have an effect.
        if (TextUtils.isEmpty(code)) {
            return
        }

        when (code) {

            "CLOSE_TEAM_SMALL_LOCATION_ADD" -> {
                // Hides the location frame and the activity's container group, then removes the
                // fragment; the other close codes do the same steps in a different order.
                requireView().findViewById<FrameLayout>(R.id.container_location_fragment).visibility =
                    View.GONE
                setLocationContainerVisible(isShow = false)
                removeLocationFragment()
            }
            "CLOSE_TEAM_SMALL_LOCATION", //团队
            "CLOSE_SMALL_LOCATION" ->  //单人
            {
                requireView().findViewById<FrameLayout>(R.id.container_location_fragment).visibility =
                    View.GONE
                removeLocationFragment()
                setLocationContainerVisible(isShow = false)
            }
            "SHOW_TEAM_SMALL_LOCATION", //团队
            "SHOW_SMALL_LOCATION" -> { //单人
                    // The restore waits 1000 ms on mHandler, and onDestroy clears that queue so it
                    // cannot run after destruction.
                    mHandler.postDelayed({
                        restoreLocationFragment()
                    }, 1000)
            }
        }
    }

    /* 刷新消息 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMessageAdapter(mReceiveIpointMessageEvent: ReceiveIpointMessageEvent) {
        // Only refreshes the existing list entry; the later handlers send their event's message
        // through sessionConfig's sender instead.
        if (mReceiveIpointMessageEvent.message != null) {
            msgListDelegate.refreshMessage(mReceiveIpointMessageEvent.message)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMessageAdapter2(mReceiveIpointReplyEvent: ReceiveIpointReplyEvent) {
        if (mReceiveIpointReplyEvent.message != null) {
            // Despite the handler name, this sends a new message rather than just refreshing the
            // list.
            sessionConfig.messageSender.sendMessage(mReceiveIpointReplyEvent.message)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMessageAdapter3(mLocationEndTipMessageEvent: LocationEndTipMessageEvent) {
        if (mLocationEndTipMessageEvent.message != null) {
            sessionConfig.messageSender.sendMessage(mLocationEndTipMessageEvent.message)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMessageAdapter4(mLocationSharingMessageEvent: LocationSharingMessageEvent) {
        if (mLocationSharingMessageEvent.message != null) {
            sessionConfig.messageSender.sendMessage(mLocationSharingMessageEvent.message)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMessageAdapter5(event: UpdateTeamAnnouncementEvent) {
        if (event.message != null) {
            sessionConfig.messageSender.sendMessage(event.message)
        }
    }


    /**
     * 消息发送后，若列表中还没有该消息则加入列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshWhenMsgSent(event: RefreshMsgEvent) {
        // Adds only messages for this contactId whose uuid is not already listed (indexOfUuid
        // returns -1), so a message added when sent is not listed twice.
        event.msg?.let {
            if (it.sessionId == contactId) {
                val index = msgListDelegate.indexOfUuid(it.uuid)
                if (index == -1) {
                    msgListDelegate.addMessage(it)
                }
            }
        }
    }

    /**
     * 记录GIF引导已展示
     */
    private fun setGifGuideShown() {
        MmkvStore.putBoolean("app_guide_im_flag", true)
    }

    /**
     * 记录私密聊引导已展示
     */
    private fun setPrivacyGuideShown() {
        MmkvStore.putBoolean("app_guide_im_privacy_flag", true)
    }


    override fun onPause() {
        super.onPause()
        // Clearing the chatting account while paused is the counterpart of the call in onResume.
        NIMClient.getService(MsgService::class.java).setChattingAccount(
            MsgService.MSG_CHATTING_ACCOUNT_NONE,
            SessionTypeEnum.None
        )// 退出后取消焦点
        msgInputPanel?.resetState()

        LocationShareManager.getInstance().stop();
        msgInputPanel?.hideKeyboard()
    }

    /**
     * 发送消息后，更新本地消息列表
     */
    override fun sendMessage(msg: IMMessage): Boolean {
        // Sends with no ActionCallback.
        return sendMessage(msg, null)
    }

    override fun onDestroy() {
        // Unregistering from the bus before the delegates are torn down stops handlers from
        // reaching a destroyed list or input panel.
        LocationShareManager.getInstance().release();
        EventBusHelper.unregister(this)
        mHandler.removeCallbacksAndMessages(null)
        msgInputPanel?.onDestroy()
        msgListDelegate.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * The fine location permission requested from the share-location container.
         */
        val PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNeedRefreshMsgList(event: ForwardNameCardToSelfEvent) {
        val nameCardAttachment = event.nameCardAttachment
        val attachmentConfig = event.attachmentConfig
        val contactList = event.contactList
        var needAdd = false
        contactList?.let {
            next@ for (item: String in it) {
                if (item == sessionConfig.sessionId) {
                    needAdd = true//判断是否是当前聊天室
                    break@next
                }
            }
        }
        if (needAdd) {
            sessionConfig.let { it ->
                val contextString = R.string.i_im_msg_type_NameCard.getString()
                // The message is built from the event's attachment and config and added to the
                // list; it is not sent from here.
                val msg: IMMessage = MessageBuilder.createCustomMessage(
                    it.sessionId,
                    it.sessionType,
                    contextString, nameCardAttachment, attachmentConfig
                )
                msgListDelegate.addMessage(msg)
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNeedRefreshAfterForward(event: ForwardMsgToSelfEvent) {

        val imMessage = event.imMessage
        val contactList = event.contactList

        // Every target contact is compared, so a forward to several contacts shows here whenever
        // this chat is among them.
        val forwardContactId = contactList?.firstOrNull { it == contactId }
        //只处理转发到当前聊天的消息
        if (forwardContactId == null || forwardContactId != contactId || imMessage == null) {
            return
        }

        // Each forwarded message is marked as outgoing before it is added, so it shows as sent by
        // the current user.
        imMessage.forEach {
            //标记为发出的消息
            it.direct = MsgDirectionEnum.Out
            msgListDelegate.addMessage(it)
        }
    }

    /**
     * 清空聊天记录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearChatHistoryEvent(event: IMClearChatHistoryEvent) {
        // Clears the list only when the event's contactId matches this fragment's.
        if (event.contactId == contactId) {
            msgListDelegate.clearHistory()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //定位界面返回
        if (requestCode == 353 && data != null) {
            handleLocationResult(data)
        }
        //转发结果回调
        if (requestCode == MsgListDelegate.requestCode) {
            handleForwardResult(data)
        }
        msgInputPanel?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 发送消息，并更新本地消息列表
     */
    override fun sendMessage(msg: IMMessage, callback: ActionCallback?): Boolean {
        //若为私密聊，则添加secretChatId
        if (isSecretChat && secretChatId != null && secretChatId != 0L) {
            return sendSecretMessage(msg, secretChatId!!, callback)
        }
        val future: InvocationFuture<Void> =
            NIMClient.getService(MsgService::class.java).sendMessage(msg, false)
        // The callback is attached before the message is added, and the message shows in the list
        // at once, before the service reports a result.
        sendCallback(future, callback)
        msgListDelegate.addMessage(msg)
        return true
    }

    private fun handleForwardResult(data: Intent?) {
        if (data == null) {
            return
        }
        // The extra is cast unchecked to ArrayList<IMMessage>, and each entry is added to the
        // list.
        val list = data.getSerializableExtra(
            "forwardMsgList"
        ) ?: return

        list as ArrayList<IMMessage>
        list.forEach {
            msgListDelegate.addMessage(it)
        }
    }

    /**
     * 私密聊发送消息
     */
    fun sendSecretMessage(msg: IMMessage, secretChatId: Long): Boolean {
        return sendSecretMessage(msg, secretChatId, null)
    }

    private fun sendSecretMessage(msg: IMMessage, secretChatId: Long, callback: ActionCallback?): Boolean {
        // A new map replaces any remote extension the message already had, so secretChatId is its
        // only entry.
        val remoteExtension: MutableMap<String, Any> = HashMap()
        remoteExtension["secretChatId"] = secretChatId
        msg.remoteExtension = remoteExtension
        val future: InvocationFuture<Void> =
            NIMClient.getService(MsgService::class.java).sendMessage(msg, false)
        sendCallback(future, callback)
        msgListDelegate.addMessage(msg)
        return true
    }

    private fun sendCallback(future: InvocationFuture<Void>, callback: ActionCallback?) {
        future.setCallback(object : RequestCallback<Void?> {
            override fun onSuccess(param: Void?) {
                Logger.d("消息发送成功")
                // On success the view model records the send and the list is redrawn before the
                // caller's callback runs.
                viewModel.createBlacklistChooseMessage(
                    contactId,
                    sessionType
                )
                msgListDelegate.notifyDataChanged(true)
                callback?.onSuccess()
            }

            override fun onFailed(code: Int) {
                // Only failure code 7101 reloads view model data and redraws the list; every
                // failure still reaches callback.onFailed.
                if (code == 7101) {
                    viewModel.createBlacklistRejectMessage(
                        contactId,
                        sessionType
                    )
                    msgListDelegate.notifyDataChanged(true)
                }
                callback?.onFailed()
            }

            override fun onException(exception: Throwable) {
                Logger.e(exception, "消息发送失败");
                callback?.onFailed()
            }
        })
    }

    /**
     * 展开或收起位置分享布局
     */
    fun setLocationContainerVisible(isShow: Boolean) {
        // A null container group, when the activity is not a ContainerProvider, turns this into a
        // no-op.
        val groupView = getContainerGroup();
        if (isShow) {
            groupView?.visibility = View.VISIBLE;
        } else {
            groupView?.visibility = View.GONE;
        }

    }


    /**
     * 关闭分享位置
     */
    override fun onShareLocationClosed(isRefuse: Boolean) {
        // Hides the container and posts a bus string event for other screens; a toast is shown
        // only when sharing was refused.
        setLocationContainerVisible(isShow = false)
        EventBusHelper.post("CLOSE_LOCATION_SHARE_ACTIVITY_AUTO")
        if (isRefuse) {
            requireContext().showToast(R.string.tip_share_refuse)
        }
    }


    /**
     * 私密聊通知
     */
    override fun onSecretChatNotify(isShow: Boolean, isInvitee: Boolean) {
        // Forwarded only when the host activity implements SecretChatCallback; otherwise
        // ignored.
        if (getActivity() is SecretChatCallback) {
            (getActivity() as SecretChatCallback).showSecretNotify(isShow, isInvitee);
        }
    }

    /**
     * 私密聊状态变化
     */
    override fun onSecretChatChanged(isEnter: Boolean, secretChatId: Long) {
        // Same forwarding rule as onSecretChatNotify.
        if (getActivity() is SecretChatCallback) {
            (getActivity() as SecretChatCallback).onSecretChatChanged(isEnter, secretChatId);
        }
    }

    private fun handleLocationResult(data: Intent) {
        // 地图返回
        val attachment = data.getSerializableExtra(
            "EXTRA_LOCATION_MY_LOCATION"
        ) as? LocationSendAttachment ?: return
        val mConfig = CustomMessageConfig()
        // History and roaming are enabled, self-sync is disabled.
        mConfig.enableHistory = true
        mConfig.enableRoaming = true
        mConfig.enableSelfSync = false
        val message = MessageBuilder.createCustomMessage(
            sessionConfig.sessionId,
            sessionConfig.sessionType,
            R.string.i_im_msg_type_location.getString(),
            attachment,
            mConfig
        )
        // The attachment's local file at attachment.path is deleted on both success and failure.
        sessionConfig.messageSender.sendMessage(message, object : ActionCallback {
            override fun onSuccess() {
                // 发送结束后删除本地文件
                FileUtils.deleteFile(attachment.path)
            }

            override fun onFailed() {
                FileUtils.deleteFile(attachment.path)
            }
        })
    }

    /**
     * 展示分享位置对话框
     */
    override fun showShareLocationDialog(
        senderAccount: String,
        addressName: String?,
        addressDetail: String?,
    ) {
        // The tip says the current user is sharing when the sender is the logged-in account;
        // otherwise it names the sender from the user info cache.
        val senderName = NimUserInfoCache.getInstance().getUserName(senderAccount)
        val selfAccount = AccountCache.getAccount()
        if (senderAccount == selfAccount) {
            getContainerGroup()?.findViewById<TextView>(R.id._tv_tip_share_location)?.text =
                R.string.im_sharing_location.getString()
        } else {
            getContainerGroup()?.findViewById<TextView>(R.id._tv_tip_share_location)?.text =
                R.string.im_chat_location_invite.getString(senderName)
        }
        setLocationContainerVisible(isShow = true)
        // Tapping the container first checks the location permission; if that check fails, it
        // requests PERMISSIONS with request code 2305; otherwise it opens the share screen.
        getContainerGroup()?.click {
            if (!EasyPermissions.hasPermissions(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                EasyPermissions.requestPermissions(this,
                    R.string.i_permission_rejected_hint.getString(),
                    2305,
                    *PERMISSIONS)

            } else {
                // 已经授权
                //点击悬浮按钮继续打开地图
                joinShareLocation(addressName, addressDetail)
            }
        }
    }

    private fun joinShareLocation(addressName: String?, addressDetail: String?) {
        // The container is hidden first. LocationHelper.navigateToMap gets two launchers: the first
        // opens the AMap screens, the second the Google screens, each picking P2P or team by
        // sessionType.
        setLocationContainerVisible(isShow = false)
        LocationHelper.navigateToMap(
            {
                val intent = if (sessionType === SessionTypeEnum.P2P) {
                    Intent(activity, ShareAMapLocationActivity::class.java)
                        .also { it.putExtra("type", SessionTypeEnum.P2P) }
                } else {
                    Intent(activity, TeamShareAMapLocationActivity::class.java)
                        .also {
                            it.putExtra("type", SessionTypeEnum.Team)
                        }
                }
                intent.putExtra("account", contactId)
                // The AMap launch sets EXTRA_LOCATION_NEED_SEND_MESSAGE_FIRST to true, while the
                // Google launch below sets EXTRA_SEND_MESSAGE to false.
                intent.putExtra("EXTRA_LOCATION_NEED_SEND_MESSAGE_FIRST", true)
                intent.putExtra("EXTRA_LOCATION_ADDRESS_TIP", addressName)
                intent.putExtra("EXTRA_LOCATION_ADDRESS_DETAIL", addressDetail)
                requireActivity().startActivity(intent)

            },
            {
                val intent = if (sessionType === SessionTypeEnum.P2P) {
                    Intent(activity, ShareGoogleLocationActivity::class.java)
                        .also { it.putExtra("type", SessionTypeEnum.P2P) }
                } else {
                    Intent(activity, TeamShareGoogleLocationActivity::class.java)
                        .also { it.putExtra("type", SessionTypeEnum.Team) }
                }

                intent.putExtra("account", contactId)
                intent.putExtra("EXTRA_SEND_MESSAGE", false)
                intent.putExtra("EXTRA_LOCATION_ADDRESS_TIP", addressName)
                intent.putExtra("EXTRA_LOCATION_ADDRESS_DETAIL", addressDetail)
                requireActivity().startActivity(intent)

            },
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial opens the app settings dialog, built from the shown string
        // resources; an ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                .setRationale(R.string.i_permission_rejected_hint_2)
                .setPositiveButton(R.string.homepage_dyc_jetlag_prompt_set)
                .setNegativeButton(R.string.homepage_dyc_jetlag_prompt_cancel)
                .build()
                .show()
        }
    }

    /**
     * 权限请求结果
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are passed on to the input panel as well, so permissions it requests also reach
        // it.
        msgInputPanel?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun getContainerGroup(): ViewGroup? {
        // Null unless the activity implements ContainerProvider.
        val groupView = (getActivity() as? ContainerProvider)?.getInviteContainer()
        return groupView
    }

    private fun showLocationFragment() {
        // Guarded, so repeated show events never add a second fragment.
        if (locationFragment != null) return
        // Google fragments are used only when the current coordinates are outside China and Google
        // Maps is available; otherwise AMap is used. Each choice is split into P2P or team.
        locationFragment = if (!MapHelper.isInChina(
                LocationHelper.latitude,
                LocationHelper.longitude
            )
            && MapHelper.isGoogleMapInstalled()
        ) {
            if (sessionType == SessionTypeEnum.P2P) {
                ShareLocationGoogleFragment()
            } else {
                TeamShareLocationGoogleFragment()
            }

        } else if (sessionType == SessionTypeEnum.P2P) {
            ShareLocationAMapFragment()
        } else {
            TeamShareLocationAMapFragment()
        }
        addFragment(locationFragment!!, R.id.container_location_fragment)
    }

    /**
     * The single location fragment currently added; it is null when none is shown, and
     * removeLocationFragment resets it.
     */
    private var locationFragment: Fragment? = null

    private fun removeLocationFragment() {
        if (locationFragment == null) return
        removeFragment(locationFragment!!)
        locationFragment = null
    }

    private fun restoreLocationFragment() {
        // Runs from a delayed post, so the view may already be gone; in that case nothing happens.
        val view = getView()?.findViewById<FrameLayout?>(R.id.container_location_fragment)
        if (view != null) {
            showLocationFragment()
            view.visibility = View.VISIBLE
            // The location frame is shown while the activity's container group is hidden.
            setLocationContainerVisible(isShow = false)
        }
    }

    /**
     * Created with the constructing thread's Looper. It carries the delayed restore, and onDestroy
     * removes its callbacks.
     */
    private val mHandler = Handler()
}
