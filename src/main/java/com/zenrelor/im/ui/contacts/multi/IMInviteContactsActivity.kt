/*
 * Lets the user pick contacts for one of five actions chosen by the routed `action` extra: group
 * call, inviting friends into a call, creating a group, adding group members or sending a name
 * card. `initData` sets the title and the send label, wires the search box, list and index bar,
 * then loads group members or contacts. The adapter reports each change in the selection count,
 * which shows, hides and relabels the send menu item. Pressing send hands the selection to the
 * view model; a successful result finishes the screen one second later with `RESULT_OK`.
 */
package com.zenrelor.im.ui.contacts.multi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.widget.CommonSearchEditText
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.im.R
import com.zenrelor.im.adapter.IMInviteFriendAdapter
import com.zenrelor.im.ui.contacts.IMInviteContactsViewModel
import com.zenrelor.im.widget.dialog.NameCardTipDialog
import com.zenrelor.im_framework.core.cache.FriendDataCache
import com.zenrelor.im_framework.core.cache.AccountCache
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString

/**
 * 选择联系人界面（选择联系人发起群聊、选择联系人邀请入群...)
 *
 */
@Route(path = "/im/chatting/invite_contacts")
class IMInviteContactsActivity : BaseActivity<IMInviteContactsViewModel>() {
    /** 0 发起通话，1 邀请好友，2 创建群聊，3 添加成员，4 发送名片 */
    @Autowired(name = "action")
    @JvmField
    var action: Int = 0

    /**
     * Account of the session a name card is sent into; used only together with
     * `currentSessionType` in `sendNameCard`.
     */
    @Autowired(name = "fromAccount")
    @JvmField var fromAccount: String = ""

    /**
     * Raw session type value; only the P2P value maps to P2P, and any other number becomes Team.
     */
    @Autowired(name = "sessionType")
    @JvmField var sessionType: Int = SessionTypeEnum.P2P.value

    /**
     * Accounts that cannot be picked; they also reduce the remaining selection limit, and null
     * counts as zero.
     */
    @Autowired(name = "excludeAccounts")
    @JvmField var excludeAccounts: ArrayList<String>? = null

    @Autowired(name = "groupId")
    @JvmField var groupId: String = ""

    @Autowired(name = "roomId")
    @JvmField var roomId: String = ""

    @Autowired(name = "isVideoCall")
    @JvmField var isVideoCall: Boolean = false

    /**
     * Runs the delayed finish after a successful send; its pending callbacks are cleared in
     * `onDestroy`.
     */
    private val handler = Handler()
    private lateinit var adapter: IMInviteFriendAdapter
    /**
     * Stays null until `onCreateOptionsMenu` runs, so the count listener only updates it through
     * safe calls.
     */
    private var sendMenuItem: MenuItem? = null
    var currentSessionType = SessionTypeEnum.P2P
        private set

    override fun getLayoutId(): Int {
        return R.layout.im_activirty_invite_contacts
    }

    /**
     * Each action gets its own title and sets `titleRes`, the format string the selection count is
     * written into; an action outside 0–4 keeps the default title and label.
     */
    override fun initViewAndEvent() {
        when (action) {
            0 -> {
                if (isVideoCall) {
                    setToolbar(R.string.im_chat_group_invite_video.getString())
                } else {
                    setToolbar(R.string.im_create_audio_call)
                }
                titleRes = R.string.im_homepage_creategroup_finish
            }
            1 -> {
                setToolbar(R.string.im_invite_friend.getString())
                titleRes = R.string.im_homepage_creategroup_finish
            }
            2 -> {
                setToolbar(R.string.im_homepage_creategroup)// 显示title
                titleRes = R.string.im_homepage_creategroup_finish
            }
            3 -> {
                setToolbar(R.string.im_chat_groupsetting_title_add.getString())

                titleRes = R.string.im_homepage_creategroup_finish
            }
            4 -> {
                setToolbar(R.string.im_homepage_creategroup_selectfriends.getString())
                titleRes = R.string.im_chat_namecard_send_guide
            }
        }
        // For example, a team value becomes Team, and so does any unknown number.
        currentSessionType = if (sessionType == SessionTypeEnum.P2P.value) SessionTypeEnum.P2P else SessionTypeEnum.Team
        initViews()
        initRecyclerView()
        observeViewModel()

        // Call-related actions pick from the members of `groupId`, while the others pick from the
        // contact list.
        if (action == 0 || action == 1) {
            viewModel.loadTeamMembers(groupId)
        } else {
            viewModel.loadFriends()
        }
    }

    /**
     * Default send label format; `initData` overwrites it for actions 0–4 before the count
     * listener can read it.
     */
    private var titleRes = R.string.im_chat_namecard_send_guide

    private val smallInviteLimit = 20 //通话与邀请好友时最多人数
    private val largeInviteLimit = 200 //建群与添加成员时最多人数


    private fun initViews() {
        // Each text change starts a new search, whose results arrive through the `contacts`
        // observer.
        findViewById<CommonSearchEditText>(R.id._et_input)?.setOnAfterTextChangedListener {
            viewModel.search(it)
        }
        findViewById<CommonSearchEditText>(R.id._et_input).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
            }
        }
    }

    private fun initRecyclerView() {
        adapter = IMInviteFriendAdapter(this)
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id._rv_contacts).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id._rv_contacts).addItemDecoration(LinearDividerItemDecoration(this, color = R.color.bg_common_page.getColor()))
        findViewById<RecyclerView>(R.id._rv_contacts).adapter = adapter
        // A count of zero hides the send item; otherwise the count is formatted into `titleRes`,
        // for example 3 selected gives that string filled with "3", tinted in the theme color.
        adapter.setSelectionListener {
            if (it == 0) {
                sendMenuItem?.isVisible = false
            } else {
                sendMenuItem?.isVisible = true

                val sendTitle = titleRes.getString(it.toString())
                val content = SpannableString(sendTitle)
                val span = ForegroundColorSpan(R.color.theme_color.getColor())
                // The span covers the whole label, so all of the text is tinted.
                content.setSpan(span, 0, sendTitle.length, 0)
                sendMenuItem?.title = content
            }

        }

        excludeAccounts?.apply {
            adapter.disableAccounts(this)
        }
        // For action 0 the limit is 20 − 1 = 19. For action 1 every excluded account counts, so 5
        // excluded gives 20 − 5 = 15. For other actions only excluded accounts that are the
        // current user or a friend count, so 10 excluded with 4 friends plus self gives 200 − 5 =
        // 195.
        when (action) {
            0 -> {
                adapter.setMaxCount(smallInviteLimit - 1)
            }
            1 -> {
                var curMemberCount = excludeAccounts?.size ?: 0
                adapter.setMaxCount(smallInviteLimit - curMemberCount)
            }
            else -> {
                var curMemberCount =
                    excludeAccounts?.filter { it == AccountCache.getAccount() || FriendDataCache.getInstance().isMyFriend(it) }?.size
                        ?: 0
                adapter.setMaxCount(largeInviteLimit - curMemberCount)
            }
        }

        // Touching the index bar scrolls the shared layout manager and shows the pressed letter in
        // the centre text view; real-index mode is turned on.
        findViewById<IndexBar>(R.id._letterSideBar)
            .setmPressedShowTextView(findViewById<TextView>(R.id._center_letter))
            .setNeedRealIndex(true)
            .setmLayoutManager(layoutManager)
    }

    private fun observeViewModel() {
        // On success the same mutable copy of the data feeds both the adapter and the index bar,
        // and the bar is laid out again so its letters match the new list.
        viewModel.resultLiveData.observe(this, { res ->
            when (res!!.status) {
                Status.SUCCESS -> {
                    findViewById<CommonLoadingView>(R.id._loading_view).hideWithAnimation()
                    val b = res.data?.toMutableList()
                    adapter.setNewData(b)
                    findViewById<IndexBar>(R.id._letterSideBar)
                        .setmSourceDatas(b)
                        .postInvalidate()
                    findViewById<IndexBar>(R.id._letterSideBar)
                        .requestLayout()
                }
                Status.LOADING -> {
                    findViewById<CommonLoadingView>(R.id._loading_view).showLoading()
                }
                Status.ERROR -> {
                    findViewById<CommonLoadingView>(R.id._loading_view).showError()
                    showToast(res.message)
                }
            }
        })

        // On success the loading dialog is dismissed and the finish waits one second on `handler`,
        // so that `onDestroy` can cancel it. On error a generic request-error toast is shown and
        // the screen stays open.
        viewModel.statusLiveData.observe(this, { res ->
            when (res.status) {
                Status.SUCCESS -> {
                    hideLoading()
                    handler.postDelayed({ setResultAndFinish() }, 1000)
                }
                Status.LOADING -> {
                    showLoading("")
                }
                Status.ERROR -> {
                        hideLoading()
                    showToast(R.string.request_error.getString())
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_send, menu)
        // Kept so the selection-count listener can toggle and relabel the item later.
        sendMenuItem = menu.findItem(R.id.action_send)
        return true
    }

    override fun onDestroy() {
        // Drops a pending `setResultAndFinish` so that it never runs after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * The send item always returns true, even when `action` matches no branch and nothing happens.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.action_send) {
            when (action) {
                0 -> startCall()

                1 -> inviteFriends()

                2 -> createGroup()

                3 -> addMembers()

                4 -> sendNameCard()

            }
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    private fun startCall() {
        val selected = adapter.getSelectedContacts()
        viewModel.startGroupVideoCall(groupId, selected, isVideoCall)
    }

    private fun createGroup() {
        val selected = adapter.getSelectedContacts()
        viewModel.createGroup(selected)
    }

    private fun inviteFriends() {
        val selected = adapter.getSelectedContacts()
        // The excluded accounts are passed along with the new selection.
        viewModel.startTeamCall(groupId, roomId, excludeAccounts, selected, isVideoCall)
    }

    private fun addMembers() {
        val selected = adapter.getSelectedContacts()
        viewModel.addMembers(groupId, selected)
    }

    /**
     * The dialog lists the current selection; when send is pressed, the selection is read again
     * and sent with the message typed in the dialog.
     */
    private fun sendNameCard() {
        val nameCardTipDialog = NameCardTipDialog(this)
        nameCardTipDialog.setTarget(fromAccount, currentSessionType)
        nameCardTipDialog.setFriends(adapter.getSelectedContacts())
        nameCardTipDialog.setAction {
            val selected = adapter.getSelectedContacts()
            viewModel.forwardContacts(fromAccount, currentSessionType, selected, nameCardTipDialog.getRemark().toString())
        }
        nameCardTipDialog.show()
    }


    /**
     * Action 4, or any unknown action, gives an empty page name.
     */
    override fun getPageName(): String {
        return when {
            action == 3 -> {
                "IM_群聊_添加成员"
            }
            action == 2 -> {
                "IM_群聊_创建"
            }
            action == 0 || action == 1 -> {
                if (isVideoCall) "IM_群聊_视频_选择成员" else "IM_群聊_语音_选择成员"
            }
            else -> ""
        }
    }

    override fun onPause() {
        // Hides the soft keyboard of the search box before the activity pauses.
        hideKeyboard(findViewById<CommonSearchEditText>(R.id._et_input)?.editText)
        (super.onPause())
    }

    /**
     * Only action 1 returns data: the ids of the selected contacts, with null ids dropped by
     * `mapNotNull` and wrapped in an `ArrayList` so they can be stored as a `Serializable`. The
     * other actions return `RESULT_OK` with an empty intent.
     */
    private fun setResultAndFinish() {
        val intent = Intent()
        if (1 == action) {
            val bundle = Bundle()
            //获取加入群的成员accid,通过setResult返回
            val accids = adapter.getSelectedContacts().mapNotNull {
                it.id
            }
            bundle.putSerializable("EXTRA_GROUP_INVITE_NEW_NEMBERS", ArrayList(accids))
            intent.putExtras(bundle)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
