/*
 * Lets the user pick group chats and then forward messages, share a contact's name card, or share
 * a distribution attachment to them, depending on which extra the launch supplied. The chosen
 * destinations live in ForwardSelection; the send menu item reads that selection when the menu is
 * built and again whenever a list of ForwardDest arrives over the event bus. initPage registers
 * the observers before asking the view model to load groups. Group update and delete events patch
 * the adapter's list. Each send path opens a confirmation dialog whose send callback calls the
 * view model, and the matching result either shows an error toast or, after one second, closes the
 * page with RESULT_OK.
 */
package com.zenrelor.im.ui.forward.group

import android.content.DialogInterface
import android.os.Handler
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.im.R
import com.zenrelor.im.adapter.IMGroupListSelectAdapter
import com.zenrelor.im.event.GroupEvent
import com.zenrelor.im.ui.forward.ForwardDest
import com.zenrelor.im.ui.forward.ForwardSelection
import com.zenrelor.im.widget.dialog.ForwardMsgTipDialog
import com.zenrelor.im.widget.dialog.ForwardShareDistributionDialog
import com.zenrelor.im_framework.impl.attachment.type.ShareDistributionAttachment
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.model.Team
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.model.Resource
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * Opened through the router at this path; the Autowired fields below are filled from the extras of
 * that launch.
 */
@Route(path = "/im/group_select")
class GroupListSelectActivity :
    BaseActivity<GroupForwardMsgViewModel>() {


    private var adapter: IMGroupListSelectAdapter? = null
    /**
     * Created without a looper argument, so it posts to the thread that builds the activity; here
     * it runs only the one-second delayed closes.
     */
    private val handler = Handler()
    /**
     * Always false in this class and passed unchanged to the adapter.
     */
    private var multiSelect: Boolean = false

    @Autowired(name = "fromContactId")
    @JvmField
    var fromContactId: String? = null

    /**
     * Messages for the plain forward path; showForwardDialog dereferences it with !!, so it must
     * be set whenever neither nameCardContactId nor shareDistributionAttach is.
     */
    @Autowired(name = "forwardMessage")
    @JvmField
    var forwardMessage: ArrayList<IMMessage>? = null

    /**
     * When non-null, the send action shares this contact's name card, taking priority over the
     * other two modes, and the page gets a tracking name.
     */
    @Autowired(name = "nameCardContactId")
    @JvmField
    var nameCardContactId: String? = null

    /**
     * Selects the distribution-share dialog, but only when nameCardContactId is null.
     */
    @Autowired(name = "shareDistributionAttach")
    @JvmField
    var shareDistributionAttach: ShareDistributionAttachment? = null

    override fun getLayoutId(): Int = R.layout.im_activity_select_group




    /**
     * Only the name-card flow gets a named page; every other flow returns a blank name.
     */
    override fun getPageName(): String {
        return if (nameCardContactId != null) {
            "IM_好友名片_推荐_选择群组"
        } else {
            ""
        }
    }

    /**
     * Null until onCreateOptionsMenu runs, so onForwardDestChange uses safe calls and leaves the
     * menu untouched before then.
     */
    private var actionSendItem: MenuItem? = null

    override fun initViewAndEvent() {
        initView()

        // Observers go in before loadGroups so the loading state and the result both reach
        // onGroupListResult.
        observeViewModel()
        //拉群组列表
        viewModel.loadTeams()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_send, menu)
        actionSendItem = menu.findItem(R.id.action_send)
        // Applies the current selection at once, because events that arrived before the menu
        // existed found a null item and changed nothing.
        onForwardDestChange(ForwardSelection.getSelectedDests())
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Precedence is name card, then distribution share, then plain forward; with both
            // nameCardContactId and shareDistributionAttach set, only the name-card dialog opens.
            R.id.action_send -> if (hasNameCard()) {
                showShareNameCardDialog()
            } else if (hasShareDistribution()) {
                //转发推广分享
                showShareDistributionDialog()

            } else {
                showForwardDialog()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun hasShareDistribution(): Boolean {
        return shareDistributionAttach != null
    }

    private fun hasNameCard(): Boolean {
        return nameCardContactId != null
    }


    private fun observeViewModel() {

        viewModel.teams.observe(this) { result ->
            onGroupListResult(result)
        }
        viewModel.nameCardResult.observe(this) { result ->
            onNameCardResult(result)
        }
        viewModel.forwardMsgResult.observe(this) { result ->
            onForwardMsgResult(result)
        }
        viewModel.shareResult.observe(this) { result ->
            onShareDistributionResult(result)
        }
    }

    private fun initView() {
        setToolbar(R.string.im_chat_namecard_group.getString())
        findViewById<RecyclerView>(R.id._rcv_group_list).layoutManager =
            LinearLayoutManager(this).apply {
                orientation = LinearLayoutManager.VERTICAL
            }

        adapter = IMGroupListSelectAdapter(multiSelect, this)
        findViewById<RecyclerView>(R.id._rcv_group_list).adapter = adapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForwardDestChange(dests: List<ForwardDest?>) {

        // Null entries in the list are counted too.
        val selectCount = dests.size

        // Example: with three destinations the item becomes visible and its title is the
        // send-guide string filled with "3", coloured in the theme colour over its whole length;
        // with none it is hidden.
        if (selectCount == 0) {
            actionSendItem?.isVisible = false
        } else {
            actionSendItem?.isVisible = true
            val title = R.string.im_chat_namecard_send_guide.getString(selectCount.toString())
            val spannableString = SpannableString(title)
            spannableString.setSpan(
                ForegroundColorSpan(
                    R.color.theme_color.getColor()
                ), 0, title.length, 0
            )
            actionSendItem?.title = spannableString
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupChangeEvent(event: GroupEvent) {
        // This is the adapter's own list; the delete branch removes entries from it before handing
        // the same list back.
        val list: MutableList<Team>? = adapter?.data

        val updateList: List<Team?>? = event.groupIdList
        val type: String = event.eventType
        if (type == GroupEvent.UPDATE_GROUP) {

            // Builds a new list in the original order: each team is appended, and if an updated
            // team has its id it replaces that just-appended entry. Example: [A, B] with update B'
            // gives [A], then [A, B], then [A], then [A, B'].
            val newList = ArrayList<Team>()
            list?.forEach {
                newList.add(it)
                //找有没有更新的
                updateList?.forEach innerAction@{ team ->
                    if (it.id == team?.id) {
                        newList.remove(it)
                        newList.add(team!!)
                        return@innerAction
                    }
                }
            }
            adapter?.setNewData(newList)

        } else if (event.eventType == GroupEvent.DELETE_GROUP) {
            // Removing through the iterator lets entries be dropped while the list is being
            // walked.
            val iterator: MutableIterator<Team>? = list?.iterator()
            while (iterator != null && iterator.hasNext()) {
                val item: Team = iterator.next()
                //找有没有要删除的
                updateList?.forEach innerAction@{ team ->
                    if (item.id == team?.id) {
                        iterator.remove()
                        return@innerAction
                    }
                }
            }

            adapter?.setNewData(list)
        }
    }


    /**
     * LOADING shows the spinner, SUCCESS hides it and hands the teams to the adapter, ERROR shows
     * the error view; a null result does nothing.
     */
    private fun onGroupListResult(result: Resource<List<Team>>?) {
        when (result?.status) {
            Status.LOADING -> findViewById<CommonLoadingView>(R.id._loading_view).showLoading()
            Status.SUCCESS -> {
                findViewById<CommonLoadingView>(R.id._loading_view).hideWithAnimation()
                adapter?.setNewData(result.data?.toMutableList())
            }
            Status.ERROR -> findViewById<CommonLoadingView>(R.id._loading_view).showError()
            else -> {
            }
        }
    }

    private fun onNameCardResult(result: Resource<*>?) {
        // Every status other than SUCCESS is treated as failure and only shows a toast; the page
        // stays open.
        if (result!!.status != Status.SUCCESS) {
            this.showToast(R.string.request_error)
        } else {
            // After success the page stays for one second, then closes with RESULT_OK.
            handler.postDelayed({ finishForNameCard() }, 1000)
        }
    }

    private fun onForwardMsgResult(result: Resource<*>?) {
        if (result!!.status != Status.SUCCESS) {
            this.showToast(R.string.request_error)
        } else {
            handler.postDelayed({ finishForForward() }, 1000)
        }
    }

    private fun showForwardDialog() {

        // Destinations come from the shared ForwardSelection, not from the adapter.
        val dests: List<ForwardDest> = ForwardSelection.getSelectedDests()

        val dialog: ForwardMsgTipDialog =
            ForwardMsgTipDialog(this)
        dialog.setFriendList(dests)

        dialog.setConfirmAction {
            // The text typed in the dialog is sent along with the forwarded messages.
            val msg: String = dialog.getRemarkText().toString()
            viewModel.forwardMessages(forwardMessage!!, msg)
        }
        dialog.show()

    }

    private fun showShareNameCardDialog() {

        val dests: List<ForwardDest> = ForwardSelection.getSelectedDests()

        val dialog: ForwardMsgTipDialog =
            ForwardMsgTipDialog(this)
        dialog.setFriendList(dests)

        dialog.setConfirmAction {
            val msg: String = dialog.getRemarkText().toString()
            // The contact id and the typed text go to the view model; the outcome arrives through
            // nameCardResult.
            viewModel.shareNameCard(nameCardContactId, msg)
        }
        dialog.show()
    }

    private fun onShareDistributionResult(result: Resource<ForwardDest>?) {
        when (result!!.status) {
            // On success the delayed route opens a chat with the destination the view model
            // returned.
            Status.SUCCESS -> handler.postDelayed({ routeAfterShare(result) }, 1000)
            else -> this.showToast(R.string.request_error)
        }
    }

    /**
     * Opens a group chat when the returned destination is a group, otherwise a one-to-one chat,
     * both keyed by its account; with null data no chat opens, yet the page still closes with
     * RESULT_OK.
     */
    private fun routeAfterShare(result: Resource<ForwardDest>) {
        if (result.data != null) {
            val forwardDest: ForwardDest? = result.data
            if (forwardDest != null && forwardDest.isTeam) {
                //打开群聊
                navigateToActivity("/im/chatting/group") {
                    withString(
                        "account",
                        result.data?.sessionId
                    )
                }
            } else {
                //打开私聊
                navigateToActivity("/im/chatting/p2p") {
                    withString(
                        "account",
                        result.data?.sessionId
                    )
                }
            }
        }
        setResult(RESULT_OK)
        finish()
    }


    private fun showShareDistributionDialog() {
        val dialog: ForwardShareDistributionDialog =
            ForwardShareDistributionDialog(this)

        val dests = ForwardSelection.getSelectedDests()
        dialog.setFriendList(dests)

        dialog.setOnConfirm {
            // Unlike the other two flows, no typed message is read from this dialog; only the
            // attachment is sent.
            viewModel.shareDistribution(
                shareDistributionAttach
            )
        }
        dialog.setOnCancelListener(DialogInterface.OnCancelListener { onSelectFriendCancel() })
        dialog.show()
    }

    /**
     * Reached only from the delayed success callback in onForwardMsgResult.
     */
    private fun finishForForward() {
        setResult(RESULT_OK)
        finish()
    }

    private fun finishForNameCard() {
        setResult(RESULT_OK)
        finish()
    }

    private fun onSelectFriendCancel() {}

}
