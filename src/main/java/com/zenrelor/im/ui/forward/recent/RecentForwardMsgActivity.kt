/*
 * Lists the user's recent contacts in a searchable, letter-indexed list and sends to the
 * destinations chosen there. Depending on which routed extra is present, it shares a name card,
 * shares a distribution attachment, or forwards messages. The shared ForwardSelection object holds
 * the selection state: observeViewModel sets selecting to true, onForwadDestChange reacts to the
 * selected list, and finishWithResult or onDestroy clear the flag again. View-model results arrive
 * as Resource LiveData and are handled by status. Any successful send, or an OK result from the
 * friend or group picker, ends in finishWithResult.
 */
package com.zenrelor.im.ui.forward.recent

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.event.ShareDistributionSuccessEvent
import com.zenrelor.im.R
import com.zenrelor.im.adapter.RecentContactAdapter
import com.zenrelor.im.bean.RecentContactWrapper
import com.zenrelor.im.ui.forward.ForwardDest
import com.zenrelor.im.ui.forward.ForwardSelection
import com.zenrelor.im.widget.dialog.ForwardMsgTipDialog
import com.zenrelor.im.widget.dialog.ForwardShareDistributionDialog
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.im_framework.impl.attachment.type.ShareDistributionAttachment
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import kotlinx.android.synthetic.main.im_activity_friend_msg_forward.*
import app.model.Resource
import app.appsettings.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/im/chatting/msg_forward")
class RecentForwardMsgActivity : BaseActivity<RecentForwardViewModel>() {
    @Autowired(name = "nameCardContactId")
    @JvmField
    var nameCardContactId: String? = null

    /**
     * Checked only when no name card is given; a non-null value also makes finishWithResult post
     * ShareDistributionSuccessEvent.
     */
    @Autowired(name = "shareDistributionAttach")
    @JvmField
    var shareDistributionAttach: ShareDistributionAttachment? = null

    @Autowired(name = "fromContactId")
    @JvmField
    var fromContactId: String? = null

    /**
     * Used by the default forward path, which dereferences it with !!, so it must be set when
     * neither other extra is.
     */
    @Autowired(name = "forwardMessage")
    @JvmField
    var forwardMessage: ArrayList<IMMessage>? = null

    /**
     * The two picker request codes are 0x111 for groups and 0x112 for friends; onActivityResult
     * accepts only these.
     */
    private val groupSelectRequestCode = 0x111
    private val friendSelectRequestCode = groupSelectRequestCode + 1
    /**
     * Stays null until onCreateOptionsMenu runs, so onForwadDestChange uses safe calls and does
     * nothing to the menu before then.
     */
    private var sendMenuItem: MenuItem? = null
    override fun getLayoutId(): Int
        = R.layout.im_activity_friend_msg_forward

    override fun getPageName(): String {
        // Any other send mode reports an empty page name.
        return if (nameCardContactId != null) "IM_好友名片_推荐" else ""
    }

    private lateinit var mAdapter: RecentContactAdapter
    /**
     * mAdapter is lateinit and handleRecentContacts uses it, so the adapter is built before the
     * observers are attached, and loading starts last.
     */
    override fun initViewAndEvent() {
        setToolbar(R.string.im_homepage_creategroup_selectfriends.getString())
        initViews()
        initAdapter()
        observeViewModel()
        viewModel.loadRecentContacts()

    }

    private fun initViews() {
        // Every edit of the input hands the current text to viewModel.searchContacts.
        _et_input?.setOnAfterTextChangedListener {
            viewModel.search(it)
        }
        _et_input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
            }
        }
        _ipv_select_group.setOnClickListener {
            this@RecentForwardMsgActivity.openGroupSelect(it)
        }
        _ipv_select_contact.setOnClickListener {
            this@RecentForwardMsgActivity.openFriendSelect(it)
        }

    }

    private fun observeViewModel() {
        // Sets the shared selecting flag before any result can arrive; finishWithResult and
        // onDestroy reset it.
        ForwardSelection.selecting = true
        viewModel.contactsLiveData.observe(this, Observer {
            handleRecentContacts(it)
        })
        viewModel.nameCardResult.observe(this, Observer {
            handleSendStatus(it);
        })
        viewModel.forwardMsgResult.observe(this, Observer {
            handleForwardStatus(it)
        })
        viewModel.shareResult.observe(this, Observer {
            handleForwardDest(it)
        })

    }

    /**
     * On success, it opens the group or one-to-one chat for the destination when data is present,
     * then always finishes. Every other status shows the generic request-error toast.
     */
    private fun handleForwardDest(it: Resource<ForwardDest>?) {
        when (it!!.status) {
            Status.SUCCESS -> {
                val forwardDest = it.data
                if (forwardDest != null) {
                    if (forwardDest.isTeam) {
                        // The group route and the p2p route both receive the destination account
                        // under the "account" key.
                        navigateToActivity("/im/chatting/group") {
                            withString("account", it.data?.sessionId)
                        }
                    } else {
                        navigateToActivity("/im/chatting/p2p") {
                            withString("account", it.data?.sessionId)
                        }
                    }
                }
                finishWithResult()
            }
            else -> {
                this.showToast(R.string.request_error.getString())
            }
        }

    }

    /**
     * Drives the loading view for the message-forward and distribution-share results; success
     * closes the screen with RESULT_OK.
     */
    private fun handleForwardStatus(it: Resource<Void>?) {
        when (it!!.status) {
            Status.SUCCESS -> {
                finishWithResult()
            }
            Status.LOADING -> {
                _loading_view.showLoading()
            }
            Status.ERROR -> {
                _loading_view.showError()
                this.showToast(it.message)
            }
        }
    }

    /**
     * Only SUCCESS is acted on; loading and error states of this result change nothing on screen.
     */
    private fun handleSendStatus(it: Resource<ForwardDest>?) {
        when (it!!.status) {
            Status.SUCCESS -> {
                finishWithResult()

            }
            else -> {}
        }
    }

    /**
     * Each RecentContact is wrapped in a RecentContactWrapper. The same list goes to both the
     * adapter and the side bar, so index letters line up with rows; null data passes null to both.
     */
    private fun handleRecentContacts(it: Resource<List<RecentContact>>?) {
        when (it!!.status) {
            Status.SUCCESS -> {
                _loading_view.hideWithAnimation()
                val recentContacts = it.data?.map {
                    RecentContactWrapper(it)
                }
                mAdapter.setNewData(recentContacts?.toMutableList())
                // postInvalidate makes the side bar redraw its letters for the new data.
                _letterSideBar.setmSourceDatas(recentContacts).postInvalidate();
            }
            Status.ERROR -> {
                _loading_view.showError()
                this.showToast(it.message)
            }
            Status.LOADING -> {
                _loading_view.showLoading()
            }
        }
    }

    private fun initAdapter() {
        mAdapter = RecentContactAdapter(this)
        val layoutManager = LinearLayoutManager(this)
        _rv_contacts.layoutManager = layoutManager
        _rv_contacts.adapter = mAdapter
        // Sharing the list's layout manager lets the side bar scroll the RecyclerView to the rows
        // of a tapped letter.
        _letterSideBar.setNeedRealIndex(true)//设置需要真实的索引
            .setmLayoutManager(layoutManager);    //设置indexbar的布局管理器

    }

    /**
     * Send priority is name card first, then distribution attachment, then plain forward. The
     * super result is returned even when the send item was handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_send) {
            if (hasNameCard()) {
                shareNameCard()
            } else if (hasShareDistribution()) {
                shareDistributionMsg()
            } else {
                sendForwardMsg()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The card owner's display name comes from the user-info cache, and whatever text is typed in
     * the dialog is sent along with the card.
     */
    private fun shareNameCard() {
        val cardName =
            NimUserInfoCache.getInstance().getUserDisplayName(nameCardContactId)
        val forwardDialog = ForwardMsgTipDialog(this, true, cardName);
        forwardDialog.setFriendList(ForwardSelection.getSelectedDests())
        forwardDialog.setConfirmAction {
            val content = forwardDialog.getRemarkText().toString()
            viewModel.shareNameCard(nameCardContactId, content)
        }
        forwardDialog.show()
    }

    /**
     * This dialog takes no text; confirming sends the attachment to the currently selected
     * destinations.
     */
    private fun shareDistributionMsg() {
        val shareDistribution = ForwardShareDistributionDialog(this);
        shareDistribution.setFriendList(ForwardSelection.getSelectedDests())
        shareDistribution.setOnConfirm {
            viewModel.shareDistribution(shareDistributionAttach)
        }
        shareDistribution.setOnCancelListener {
            //取消
        }
        shareDistribution.show()
    }

    private fun sendForwardMsg() {
        val forwardMsgDialog = ForwardMsgTipDialog(this);
        forwardMsgDialog.setFriendList(ForwardSelection.getSelectedDests())
        forwardMsgDialog.setConfirmAction {
            val content = forwardMsgDialog.getRemarkText().toString()
            // Throws if forwardMessage was not supplied, since this path is reached whenever the
            // other two extras are null.
            viewModel.forwardMessages(forwardMessage!!, content)
        }
        forwardMsgDialog.show()
    }

    private fun hasShareDistribution() = shareDistributionAttach != null

    private fun hasNameCard() = nameCardContactId != null

    /**
     * Passes every send extra on, with shareSelected set to true, so the picker can complete the
     * send itself; its OK result then closes this screen too.
     */
    private fun openFriendSelect(view: View?) {
        navigateToActivity("/im/friend/multi_select", this, friendSelectRequestCode) {
            withString("fromContactId", fromContactId)
                .withSerializable("forwardMessage", forwardMessage)
                .withString("nameCardContactId", nameCardContactId)
                .withBoolean("shareSelected", true)
                .withSerializable("shareDistributionAttach", shareDistributionAttach)
        }
    }

    private fun openGroupSelect(view: View?) {
        navigateToActivity("/im/group_select", this, groupSelectRequestCode) {
            withString("fromContactId", fromContactId)
                .withSerializable("forwardMessage", forwardMessage)
                .withString("nameCardContactId", nameCardContactId)
                .withBoolean("shareSelected", true)
                .withSerializable("shareDistributionAttach", shareDistributionAttach)
        }
    }

    /**
     * Clears the shared flag when the screen closes without sending.
     */
    override fun onDestroy() {
        ForwardSelection.selecting = false
        super.onDestroy()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_send, menu)
        sendMenuItem = menu.findItem(R.id.action_send)
        // Applies the current selection at once, because a change event may have come before the
        // menu item existed.
        onForwadDestChange(ForwardSelection.getSelectedDests())
        return true
    }

    /**
     * Runs on the main thread as an event-bus subscriber and from onCreateOptionsMenu. An empty
     * list hides the send item. Otherwise, with 3 destinations the count "3" is formatted into the
     * guide string, and the whole title is tinted in the theme colour.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForwadDestChange(list: List<ForwardDest>) {
        if (list.isEmpty()) {
            sendMenuItem?.setVisible(false)
        } else {
            sendMenuItem?.setVisible(true)
            val txt = R.string.im_chat_namecard_send_guide.getString(list.size.toString())
            val stext = SpannableString(txt)
            stext.setSpan(
                ForegroundColorSpan(R.color.theme_color.getColor()),
                0,
                txt.length,
                0
            )
            sendMenuItem?.title = stext
        }
    }
    /**
     * 接受返回信息
     * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other request codes, or any non-OK result, leave this screen open.
        if (resultCode == Activity.RESULT_OK && (requestCode == friendSelectRequestCode || requestCode == groupSelectRequestCode)) {
            finishWithResult()
        }
    }

    /**
     * Every success path ends here. It posts the distribution success event only when an
     * attachment was shared, resets the selection flag, and returns RESULT_OK to the caller.
     */
    private fun finishWithResult() {
        if (shareDistributionAttach != null) {
            EventBusHelper.post(ShareDistributionSuccessEvent())
        }
        ForwardSelection.selecting = false;
        setResult(Activity.RESULT_OK)
        finish()
    }

}
