/*
 * Shows an official account's one-to-one chat, either the hotline account or the notification
 * account, as a read-only message list. Route arguments arrive through the ARouter injector.
 * initData then picks a fallback account, attaches the service float button and builds an
 * IMMessageFragment with the input and add button hidden. EventBus subscribers show action-result
 * tips and an earphone-mode banner, and permission results are passed on to the fragment.
 */
package com.zenrelor.im.ui.chat.official

import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.event.EarPhoneModeEvent
import com.zenrelor.common.widget.ServiceFloatButtonView
import com.zenrelor.im.R
import com.zenrelor.im.event.IMChattingActionResultEvent
import com.zenrelor.im.ui.chat.common.IMMessageFragment
import com.zenrelor.im.ui.chat.common.TipAnimator
import com.zenrelor.mogosdk.ext.addFragment
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.avatar.AvatarHelper
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToFragment

@Route(path = "/im/chatting/official")
class IMOfficialChattingActivity : BaseActivity<IMOfficialChattingViewModel>() {

    private lateinit var messageFragment: IMMessageFragment


    /**
     * Filled from the intent extra of the same name by the injector; the initial value stays when
     * the extra is absent.
     */
    @JvmField
    @Autowired(name = "unReadCount")
    var unReadCount = 0

    @JvmField
    @Autowired(name = "account")
    var account: String? = null

    @JvmField
    @Autowired(name = "anchor")
    var anchor: IMMessage? = null

    /**
     * Chooses between the two accounts for the toolbar title, the default account, the history
     * type, the page name and recent-message loading.
     */
    @JvmField
    @Autowired(name = "isOfficialHotLine")
    var isOfficialHotLine: Boolean = true

    private val handler = Handler()
    private var tipAnimator: TipAnimator? = null

    override fun getLayoutId(): Int {
        return R.layout.im_activity_chatting_official_account
    }

    private fun initViews() {
        setToolbar(if (isOfficialHotLine) AvatarHelper.hotlineName else AvatarHelper.notificationName)

        val textView = findViewById<TextView>(R.id.tv_toolbar_title)
        val textPaint = textView.paint
        // Turns off fake bold on the toolbar title's paint.
        textPaint.isFakeBoldText = false

        // The session type is P2P with the resolved account as contactId. The "as" cast throws if
        // the route returns a different fragment type.
        messageFragment =
            navigateToFragment("/im/chatting/frag_msg") {
                withString("contactId", account)
                    .withSerializable("sessionType", SessionTypeEnum.P2P)
                    .withSerializable("anchor", anchor)
                    .withInt("unReadCount", unReadCount)
                    .withBoolean("hideAddBtn", true)
                    .withBoolean("hideInput", true)
            } as IMMessageFragment
        addFragment(messageFragment, R.id.fragment_container)
        findViewById<TextView>(R.id._tv_all_msg).clickWithTrigger {
            navigateToActivity("/im/official/history") {
                // The history page receives "1" for the hotline and "2" otherwise.
                withString("type", if (isOfficialHotLine) "1" else "2")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActionResultTip(event: IMChattingActionResultEvent) {
        // The TipAnimator is created on the first event and reused afterwards; onDestroy releases
        // it.
        if (tipAnimator == null) {
            tipAnimator = TipAnimator()
        }
        tipAnimator?.apply {
            val tipView = findViewById<TextView>(R.id._tv_action_result)
            show(tipView, event)
        }
    }

    override fun initViewAndEvent() {
        // A null or blank account falls back to the hotline or notification account, chosen by
        // isOfficialHotLine.
        if (account.isNullOrBlank()) {
            account = if (isOfficialHotLine) {
                AvatarHelper.serviceAccount
            } else {
                AvatarHelper.notificationAccount
            }
        }
        // The label is chosen by comparing the account with the hotline account, not by the flag.
        // For example, with isOfficialHotLine true and a different account extra, the Notification
        // label is used.
        ServiceFloatButtonView().attach(
            findViewById<RelativeLayout>(R.id.m_root_view),
            lifecycle,
            hashMapOf("客服入口" to if (account == AvatarHelper.serviceAccount) "IM 公众号 - MOGO" else "IM 公众号 - Notification")
        )
        // Must run after the account is resolved, because the fragment receives account as its
        // contactId.
        initViews()

        // Recent messages are loaded and events observed only for the hotline, and only when both
        // the hotline and notification features report disabled.
        if (!AvatarHelper.isCurrentServiceAccount() && !AvatarHelper.isCurrentNotificationAccount() && isOfficialHotLine) {
            viewModel.sendTip()
            viewModel.triggerMsg()
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        tipAnimator?.cancelAnimations()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Relies on initData having already run initViews; the lateinit fragment throws if it is
        // read before assignment.
        messageFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    override fun getPageName(): String {
        return if (isOfficialHotLine) "IM_好友_MOGO" else "IM_好友_通知"
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowEarPhoneMode(event: EarPhoneModeEvent) {
        // Ear mode shows the "speaker mode off" string and otherwise the "on" string; a hidden
        // event collapses the banner with GONE.
        if (event.isShow) {
            findViewById<View>(R.id._ly_earphone_mode).visibility = View.VISIBLE
            if (event.isEarMode) {
                findViewById<TextView>(R.id._tv_earphone_mode).text = R.string.im_chat_speakermode_off.getString()
            } else {
                findViewById<TextView>(R.id._tv_earphone_mode).text = R.string.im_chat_speakermode_on.getString()
            }
        } else {
            findViewById<View>(R.id._ly_earphone_mode).visibility = View.GONE
        }
    }
}
