/*
 * Runs a one-to-one chat screen. It reads the routed extras, embeds a message fragment for the
 * contact, and switches the toolbar and status bar between a light theme and a dark secret-chat
 * theme. Secret mode is decided once in initData from secretChatId and is never switched in place:
 * entering or leaving it routes to a new instance of this same route and finishes the current one.
 * The view model supplies the status text and online flag that build the styled title. EventBus
 * events drive the earphone banner, user-info refresh, closing on friend deletion and
 * action-result tips.
 */
package com.zenrelor.im.ui.chat.p2p

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.event.EarPhoneModeEvent
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.im.R
import com.zenrelor.im.event.DeleteFriendEvent
import com.zenrelor.im.event.IMChattingActionResultEvent
import com.zenrelor.im.event.IMUserInfoChangeEvent
import com.zenrelor.im.ui.chat.common.IMMessageFragment
import com.zenrelor.im.ui.chat.common.ContainerProvider
import com.zenrelor.im.ui.chat.common.SecretChatCallback
import com.zenrelor.im.ui.chat.common.TipAnimator
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.mogosdk.ext.addFragment
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

import org.greenrobot.eventbus.ThreadMode

import org.greenrobot.eventbus.Subscribe
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToFragment

/**
 * navigateToSecretPage routes back to this same path, so a mode switch always restarts the screen
 * through these extras.
 */
@Route(path = "/im/chatting/p2p")
class IMP2PChattingActivity : BaseActivity<P2PChattingViewModel>(),
    SecretChatCallback, ContainerProvider {
    /**
     * Forwarded to the fragment as contactId and compared against the account of incoming events.
     */
    @Autowired(name = "account")
    @JvmField
    var account: String? = null

    @Autowired(name = "anchor")
    @JvmField
    var anchor: IMMessage? = null

    /**
     * Null or 0 means normal mode, and any other value turns on secret mode in initData.
     */
    @Autowired(name = "secretChatId")
    @JvmField
    var secretChatId: Long? = 0L

    @Autowired(name = "unReadCount")
    @JvmField
    var unReadCount: Int = 0

    @Autowired(name = "locateMsg")
    @JvmField
    var locateMsg: IMMessage? = null

    // 是否处于私密模式
    var isSecretMode = false

    /**
     * Created on the first action-result event and released in onDestroy.
     */
    private var tipAnimator: TipAnimator? = null
    /**
     * Stays null until onCreateOptionsMenu runs, so an applyTheme call before that skips the icon
     * change, and onCreateOptionsMenu picks the icon itself.
     */
    private var moreMenuItem: MenuItem? = null

    /**
     * Set in initViews; onRequestPermissionsResult forwards to it, so it must not run before
     * initData.
     */
    private lateinit var msgFragment: IMMessageFragment

    override fun getLayoutId(): Int {
        return R.layout.im_activity_chatting_p2p
    }

    fun useEventBus(): Boolean {
        return true
    }

    override fun initViewAndEvent() {
        // 初始化私密模式
        isSecretMode = secretChatId != null && secretChatId != 0L
        //统一在进入场景的时候设置禁止截屏
        if(isSecretMode){
            // FLAG_SECURE is set before any view is built, so the content is blocked from
            // screenshots and screen capture for the whole visit.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)
            // The non-null assertion holds because isSecretMode can only be true when secretChatId
            // is non-null.
            viewModel.loadSecretChat(secretChatId!!)
        }

        // initViews runs before the view model gets the account and observers, so its first title
        // uses whatever status the view model holds at that point. The observers below rebuild the
        // title once statusText emits.
        initViews()
        initViewModel()

    }

    override fun getPageName(): String {
        return "IM_私聊"
    }

    private fun initViewModel() {
        viewModel.setAccount(account)
        viewModel.setInChat(true)
        // Both observers ignore the emitted value and re-read the current status and online flag.
        // statusText is passed as the name part of buildTitle.
        viewModel.statusText.observe(this) {
            setToolbar(buildTitle(viewModel.statusText.value, viewModel.isOnline(), isSecretMode))
        }

        // A secretModeState change only rebuilds the title. The colours still follow this
        // activity's isSecretMode.
        viewModel.secretModeState.observe(this) {
            setToolbar(buildTitle(viewModel.statusText.value, viewModel.isOnline(), isSecretMode))
        }

        // This is also re-run by onUserInfoChange when the current contact's info changes.
        viewModel.refreshUserInfo()
    }

    private fun initViews() {
        // Fake bold is turned off so that boldness comes only from the StyleSpans in buildTitle.
        findViewById<TextView>(R.id.tv_toolbar_title).paint.isFakeBoldText = false

        msgFragment = navigateToFragment("/im/chatting/frag_msg") {
            withString("contactId", account)
                .withSerializable("sessionType", SessionTypeEnum.P2P)
                .withSerializable("anchor", anchor)
                .withLong("secretChatId", secretChatId ?: 0L)
                .withInt("unReadCount", unReadCount)
                .withSerializable("locateMsg", locateMsg)
            // hideAddBtn is sent only in secret mode, so in normal mode the fragment gets no such
            // extra.
            if (isSecretMode) {
                withBoolean("hideAddBtn", true)
            }
        } as IMMessageFragment

        addFragment(msgFragment, R.id.fragment_container)

        // The initial theme follows the mode decided in initData.
        applyTheme(isSecretMode)
            // Clicking the icon asks for the opposite mode, for example the exit dialog while in
            // secret mode.
            findViewById<ImageView>(R.id._iv_secret_chat).clickWithTrigger {
                showModeDialog(!isSecretMode)
            }
    }

    /**
     * Produces "name (status)", where the name is 20dp, bold and coloured, and the status part is
     * 12dp and normal. For "Amy" with status text "on", the target is "Amy (on)": the name spans
     * cover 0–3, the status spans cover 4–8, and the space at 3 is left unstyled. A null name
     * prints as null, but the name spans then cover nothing and the status spans start at 1.
     */
    private fun buildTitle(account: String?, status: Boolean, isDarkMode: Boolean): CharSequence {
        val nickNameColor: Int
        val statusColor: Int
        // Dark mode pairs a white name with a light grey status. Light mode uses the dark pair.
        if (isDarkMode) {
             nickNameColor = R.color.white_1000
             statusColor = R.color.grey_f5f5f5
        } else {
            nickNameColor = R.color.black_151515
            statusColor = R.color.grey_590000
        }
        val statusContent = if (status) {
            R.string.im_status_online.getString()
        } else R.string.im_chat_status_offline.getString()
        val target = "$account ($statusContent)"
        val spannableString = SpannableString(target)
        spannableString.setSpan(
            ForegroundColorSpan(nickNameColor.getColor()),
            0,
            account?.length ?: 0,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The dp value is handed to AbsoluteSizeSpan as an absolute pixel size.
        spannableString.setSpan(
            AbsoluteSizeSpan(20f.dpToPx()),
            0,
            account?.length ?: 0,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            account?.length ?: 0,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The +1 skips the space, so the status styling starts at the opening parenthesis.
        spannableString.setSpan(
            ForegroundColorSpan(statusColor.getColor()),
            (account?.length ?: 0) + 1, target.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(12f.dpToPx()),
            (account?.length ?: 0) + 1, target.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.NORMAL),
            (account?.length ?: 0) + 1, target.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.more_black, menu)
        moreMenuItem = menu.findItem(R.id.action_more)

        // The icon is chosen here because applyTheme may have run before this menu item existed.
        if (isSecretMode) {
            moreMenuItem?.setIcon(R.drawable.ic_more)
        } else {
            moreMenuItem?.setIcon(R.drawable.ic_more_black)
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * 进入/退出私密聊天的时候
     */
    private fun navigateToSecretPage(isToSecretMode: Boolean) {
        // Hides the notify bar first, even on the early return below.
        updateNotifyBar(false,false)

        // Asking for the mode already in force does nothing. For example, entering while already
        // in secret mode returns here.
        if (isSecretMode && isToSecretMode || !isSecretMode && !isToSecretMode) {
            return
        }

        // Only account is carried over, plus secretChatId when entering. anchor, unReadCount and
        // locateMsg are not passed, so the new screen starts from their defaults.
        navigateToActivity("/im/chatting/p2p") {
            withString("account", this@IMP2PChattingActivity.account)
            if (isToSecretMode) {
                // Leaving omits this extra, so the new instance keeps secretChatId at 0 and opens
                // in normal mode.
                withLong("secretChatId", viewModel.getSecretChatId())
            }

            if (isSecretMode && !isToSecretMode) {
                isSecretMode = false
                // Leaving secret mode cross-fades.
                withTransition(
                    R.anim.activity_transition_alpha_appear,
                    R.anim.activity_transition_alpha_disapear
                )
            } else if (!isSecretMode && isToSecretMode) {
                isSecretMode = true
                // Entering secret mode uses the full-down enter animation with a fade-out of this
                // screen.
                withTransition(
                    R.anim.acitity_transition_full_down,
                    R.anim.activity_transition_alpha_disapear
                )
            }
        }
        // The current instance closes so that only the restarted screen remains.
        finish()
        }


    private fun showModeDialog(isToDarkMode: Boolean) {
        val dialogContent: String
        val confirmButtonText: String

        // The dialog text and confirm label depend on the direction.
        if (isToDarkMode) {
            dialogContent = R.string.im_chat_invite_popup.getString()
            confirmButtonText = R.string.im_chat_invite_button_initiate.getString()
        } else {
            dialogContent = R.string.im_chat_popup_privatemode_end.getString()
            confirmButtonText = R.string.im_chat_privatemode_end_button.getString()
        }

        val dialog = AppAlertDialog.Builder(this)
            .setTitle(R.string.i_tip_text.getString())
            .setMessage(dialogContent)
            .setNegativeText(R.string.i_cancel.getString())
            .setPositiveText(confirmButtonText)
            .setNegativeListener { dialog ->
                // 取消
            }
            .setPositiveListener { dialog ->
                if (isToDarkMode) {
                    // Sends invite state 0 and shows the waiting bar with a cancel action. Nothing
                    // switches mode until navigateToSecretPage(true) is reached.
                    viewModel.updateInviteState(account, 0)
                    updateNotifyBar(true,true)
                } else {
                    // Sends state 2, the same value the waiting bar's cancel sends, then restarts
                    // in normal mode.
                    viewModel.updateInviteState(account, 2)
                    navigateToSecretPage(false)   // 从私密模式退出
                }
            }
            .create()

        dialog.show()
    }

    private fun applyTheme(isToDarkMode: Boolean) {
        // Despite its name, this holds the status text, which buildTitle shows as the name part.
        val isOnline = viewModel.statusText.value
        val status = viewModel.isOnline()

        if (isToDarkMode) {
            val bgCustomColor = R.color.grey_001E32
            BarUtil.setStatusBarColor(this, bgCustomColor.getColor())
            BarUtil.setStatusBarLightIcons(this)
            findViewById<Toolbar>(R.id.toolbar_custom).setBackgroundResource(bgCustomColor)
            setToolbar(buildTitle(isOnline, status, true))
            findViewById<LinearLayout>(R.id.lly_toolbar_common).setBackgroundResource(R.drawable.bg_toolbar_black)
            findViewById<ImageView>(R.id._iv_secret_chat).setImageResource(R.drawable.im_ic_secret_chat_close)
            mToolbar.setNavigationIcon(R.mipmap.ic_back_white)
            // This is a no-op when the menu is not inflated yet.
            moreMenuItem?.setIcon(R.drawable.ic_more)
            // The invitation bar is hidden while the dark theme is applied.
            updateNotifyBar(false,false)
        } else {
            val bgCustomColor = R.color.white_1000
            BarUtil.setStatusBarColor(this, bgCustomColor.getColor())
            // Light mode is set after the white colour so that the status bar icons stay readable.
            BarUtil.setStatusBarDarkIcons(this)
            findViewById<Toolbar>(R.id.toolbar_custom).setBackgroundResource(bgCustomColor)
            setToolbar(buildTitle(isOnline, status, false))
            mToolbar.setNavigationIcon(R.mipmap.ic_bar_back)
            moreMenuItem?.setIcon(R.drawable.ic_more_black)
            findViewById<LinearLayout>(R.id.lly_toolbar_common).setBackgroundResource(R.drawable.bg_toolbar_white)
            findViewById<ImageView>(R.id._iv_secret_chat).setImageResource(R.drawable.im_ic_secret_chat)
        }
    }

    // 实现SecretChatCallback接口方法
    override fun onSecretChatChanged(isEnter: Boolean, secretChatId: Long) {
        viewModel.getSecretChatId()

        // The id is not passed on; navigateToSecretPage reads it from the view model when
        // entering.
        navigateToSecretPage(isEnter)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowEarPhoneMode(event: EarPhoneModeEvent) {
        // The banner's text follows the ear mode, and the ear icon is visible only while the
        // banner shows ear mode.
        if (event.isShow) {
            findViewById<View>(R.id._ly_earphone_mode).visibility = View.VISIBLE
            if (event.isEarMode) {
                findViewById<View>(R.id._ly_earphone_mode).findViewById<TextView>(R.id._tv_earphone_mode).text =
                    R.string.im_chat_speakermode_off.getString()
                findViewById<ImageView>(R.id._iv_ear_mode)?.visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id._ly_earphone_mode).findViewById<TextView>(R.id._tv_earphone_mode).text =
                    R.string.im_chat_speakermode_on.getString()
                findViewById<ImageView>(R.id._iv_ear_mode)?.visibility = View.GONE
            }
        } else {
            findViewById<View>(R.id._ly_earphone_mode).visibility = View.GONE
            findViewById<ImageView>(R.id._iv_ear_mode)?.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // The chat is marked as left before the base class tears down.
        viewModel.setInChat(false)
        tipAnimator?.cancelAnimations()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens chat settings with the secret flag, and still falls through to the base handling.
        if (item.itemId == R.id.action_more) {
            navigateToActivity("/im/chatSetting/p2p") {
                withString("id", account)
                        .withBoolean("isSecretMode", isSecretMode)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards permission results to the fragment, which may have issued the request.
        msgFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChange(event: IMUserInfoChangeEvent) {
        // Only changes to the current contact trigger a refresh.
        if (account == event.account) {
            viewModel.refreshUserInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeletedCurChatFriend(event: DeleteFriendEvent) {
        // The screen closes when the friend it chats with is deleted.
        if (event.account == account) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActionResultTip(event: IMChattingActionResultEvent) {
        if (tipAnimator == null) {
            tipAnimator = TipAnimator()
        }

        // A single animator instance is reused for every tip.
        tipAnimator?.show(findViewById(R.id._tv_action_result), event)
    }

    override fun getInviteContainer(): ViewGroup {
        // Supplies the area where invitation views are placed.
        return findViewById<View>(R.id._ly_invite2_location) as ViewGroup
    }

    override fun showSecretNotify(
        isShow: Boolean,
        isInvitee: Boolean

    ) {
        // Lets the fragment show or hide the invitation bar through the same path as the dialog.
        updateNotifyBar(isShow,isInvitee)
    }

    /**
     * Listeners are reassigned on every show, so the latest branch decides what the action button
     * does. The first branch sends state 2 and hides the bar. The second shows the contact's
     * cached name, sends state 1, restarts in secret mode through the throttled click helper, and
     * hides the bar.
     */
    private fun updateNotifyBar(isShow: Boolean, isInvitee: Boolean) {
        if (isShow) {
            findViewById<View>(R.id._ly_secret_chat).visibility = View.VISIBLE

            if(isInvitee){
                findViewById<TextView>(R.id._tv_notify_content).text =R.string.im_chat_invite_await.getString()
                findViewById<TextView>(R.id._tv_notify_action).text = R.string.cancel.getString()
                findViewById<TextView>(R.id._tv_notify_action).clickWithTrigger {
                    viewModel.updateInviteState(account, 2)
                    updateNotifyBar(false, false)
                }
            }else{
                findViewById<TextView>(R.id._tv_notify_content).text =R.string.im_chat_invite_guide_await.getString(NimUserInfoCache.getInstance().getUserName(account))
                findViewById<TextView>(R.id._tv_notify_action).text = R.string.im_chat_invite_await_enter.getString()
                findViewById<TextView>(R.id._tv_notify_action).clickWithTrigger {
                    viewModel.updateInviteState(account, 1)
                    navigateToSecretPage( true)
                    updateNotifyBar(false, false)
                }
            }

        }else{
            findViewById<View>(R.id._ly_secret_chat).visibility = View.GONE

        }
    }
}
