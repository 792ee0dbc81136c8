/*
 * Lets the user pick friends as destinations and then sends one of three payloads to them: a
 * shared name card, a distribution share, or a list of forwarded messages. Contacts come from the
 * view model into both the list adapter and the letter index bar, and the search box asks the view
 * model to filter them. The selected destinations live in ForwardSelection, and each change
 * arrives through onForwardDestChange, which keeps the send menu item in step. Pressing send opens
 * a confirmation dialog whose callback calls the view model. A successful result closes the screen
 * with RESULT_OK after one second.
 */
package com.zenrelor.im.ui.forward.friend

import android.app.Activity
import android.content.DialogInterface
import android.os.Handler
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.widget.CommonSearchEditText
import com.zenrelor.im.R
import com.zenrelor.im.adapter.IMInviteFriendAdapter
import com.zenrelor.im.ui.forward.ForwardDest
import com.zenrelor.im.ui.forward.ForwardSelection
import com.zenrelor.im.widget.dialog.ForwardMsgTipDialog
import com.zenrelor.im.widget.dialog.ForwardShareDistributionDialog
import com.zenrelor.im_framework.impl.attachment.type.ShareDistributionAttachment
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar
import com.netease.nimlib.sdk.msg.model.IMMessage
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * Route target; the four Autowired fields below are filled from intent extras under the names
 * given in their annotations.
 */
@Route(path = "/im/friend/multi_select")
class FriendForwardMsgActivity : BaseActivity<FriendForwardMsgViewModel>() {

    // 不为空时需分享名片过去
    @JvmField
    @Autowired(name = "nameCardContactId")
    var nameCardContactId: String? = null

    // 不为空时需分享分销消息
    @JvmField
    @Autowired(name = "shareDistributionAttach")
    var shareDistributionAttachment: ShareDistributionAttachment? = null

    @JvmField
    @Autowired(name = "fromContactId")
    var fromContactId: String? = null

    /**
     * Messages to forward when neither a name card nor a distribution attachment was passed;
     * forwardMsg dereferences it with !!.
     */
    @JvmField
    @Autowired(name = "forwardMessage")
    var forwardMessage: ArrayList<IMMessage>? = null

    /**
     * Stays null until onCreateOptionsMenu runs, so onForwardDestChange's ?. calls do nothing
     * before the menu exists.
     */
    private var sendItem: MenuItem? = null

    /**
     * Delays the finish after each successful send by 1000 ms.
     */
    private val handler = Handler()
    private var adapter: IMInviteFriendAdapter? = null


    private fun initView() {

        setToolbar(R.string.im_homepage_creategroup_selectfriends.getString())
        // This screen only picks friends, so the contact/group pickers and the recent-contacts
        // header in the shared layout are hidden.
        findViewById<View>(R.id._ipv_select_contact).visibility = View.GONE
        findViewById<View>(R.id._ipv_select_group).visibility = View.GONE
        findViewById<TextView>(R.id._tv_recent_contact).visibility = View.GONE

        val etInput = findViewById<CommonSearchEditText>(R.id._et_input)
        // Only the keyboard's search action triggers a search; the current text is passed as
        // typed.
        etInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.search(v.text.toString())
            }
        }
        initRecycler()
    }

    private fun observeViewModel() {
        // Every status other than SUCCESS shows the request error toast.
        viewModel.contacts.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // The same list instance feeds the adapter and the index bar, so the letters
                    // match the rows; null data gives a null list to both.
                    val list = resource.data?.toMutableList()
                    adapter?.setNewData(list)
                    findViewById<IndexBar>(R.id._letterSideBar)
                            .setmSourceDatas(list)
                            .postInvalidate()
                }

                else -> showToast(R.string.request_error)
            }
        }

        viewModel.nameCardResult.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // The chat is opened only when data is non-null, but setResult and finish run
                    // either way once the delay ends.
                    handler.postDelayed( {
                        resource.data?.let {
                            // isGroup chooses the group chat route over the p2p route, and the
                            // account is passed under the "account" key.
                            if (it.isTeam) {
                                    navigateToActivity("/im/chatting/group") {
                                        withString("account", resource.data?.sessionId)
                                    }
                            } else {
                                    navigateToActivity("/im/chatting/p2p") {
                                        withString("account", resource.data?.sessionId)
                                    }
                            }
                        }
                        setResult(Activity.RESULT_OK)
                        finish()
                    }, 1000 )
                }

                else -> showToast(R.string.request_error)
            }
        }


        viewModel.shareResult.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    handler.postDelayed( {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }, 1000 )
                }

                else -> showToast(R.string.request_error)
            }
        }

        viewModel.forwardMsgResult.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    handler.postDelayed( {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }, 1000 )
                }

                else -> showToast(R.string.request_error)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_friend_msg_forward
    }

    /**
     * initView runs first so the adapter and the index bar exist before the contacts load arrives.
     */
    override fun initViewAndEvent() {
        initView()
        observeViewModel()
        viewModel.loadFriends()
    }

    private fun initRecycler() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id._rv_contacts).layoutManager = linearLayoutManager
        adapter = IMInviteFriendAdapter(this)
        findViewById<RecyclerView>(R.id._rv_contacts).adapter = adapter
        val indexBar = findViewById<IndexBar>(R.id._letterSideBar)
        // Giving the index bar the list's layout manager lets a tap on a letter scroll the list.
        indexBar.setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(linearLayoutManager)//设置indexbar的布局管理器

    }

    /**
     * A page name is returned only in name card mode; otherwise the result is empty.
     */
    override fun getPageName(): String {
        if (nameCardContactId != null) {
            return "IM_好友名片_推荐_选择好友"
        }
        return ""
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_send, menu)
        sendItem = menu.findItem(R.id.action_send)
        // Applies the current selection at once, because selection events that arrived before the
        // menu existed could not update it.
        onForwardDestChange(ForwardSelection.getSelectedDests())
        return true
    }

    /**
     * EventBus delivers on the main thread, as the menu item requires. For example, 3 selected
     * destinations format the guide string with "3", and the whole title is coloured with
     * theme_color.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForwardDestChange(selectedDests: List<ForwardDest>) {
        if (selectedDests.isEmpty()) {
            sendItem?.isVisible = false
        } else {
            sendItem?.isVisible = true
            val text = R.string.im_chat_namecard_send_guide.getString(selectedDests.size.toString())
            val spannableText = SpannableString(text)
            spannableText.setSpan(ForegroundColorSpan(R.color.theme_color.getColor()), 0, text.length, 0)
            sendItem?.title = spannableText
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Name card takes precedence over distribution share, which takes precedence over message
        // forwarding.
        if (item.itemId == R.id.action_send) {
            if (hasNameCard()) {
                shareNameCard()
            } else if (hasShareDistribution()){
                shareDistributionMsg()
            }
            else {
                forwardMsg()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun hasNameCard(): Boolean {
        return nameCardContactId != null
    }

    private fun shareNameCard() {
        val selectedDests = ForwardSelection.getSelectedDests()
        val dialog = ForwardMsgTipDialog(this)
        dialog.setFriendList(selectedDests)
        dialog.setConfirmAction {
            // Sends the contact together with the text the user typed in the dialog.
            viewModel.shareNameCard(nameCardContactId, dialog.getRemarkText().toString())
        }
        dialog.show()
    }


    private fun hasShareDistribution(): Boolean {
        return shareDistributionAttachment != null
    }

    private fun shareDistributionMsg() {
        val selectedDests = ForwardSelection.getSelectedDests()
        val dialog = ForwardShareDistributionDialog(this)
        dialog.setFriendList(selectedDests)
        // The distribution share takes only the attachment, with no dialog text.
        dialog.setOnConfirm { viewModel.shareDistribution(shareDistributionAttachment) }
        dialog.setOnCancelListener(this::onDialogCancel)
        dialog.show()
    }

    // Cancelling the share dialog needs no further action
    private fun onDialogCancel(dialog: DialogInterface) {
    }

    private fun forwardMsg() {
        val selectedDests = ForwardSelection.getSelectedDests()
        val dialog = ForwardMsgTipDialog(this)
        dialog.setFriendList(selectedDests)
        dialog.setConfirmAction {
            // Forwards all messages with the dialog's text to the destinations selected in
            // ForwardSelection.
            viewModel.forwardMessages(forwardMessage!!, dialog.getRemarkText().toString())
        }
        dialog.show()
    }

}
