/*
 * Shows the members of one team in a list, lets the user select some of them and removes the
 * selection from the team after confirmation. initData sets up the list, search box, side bar and
 * selection listener, then fills the list from TeamInfoCache for groupId. Each TeamMember becomes
 * a ContactBean. Typing narrows what the adapter shows, while contacts keeps the full list. The
 * adapter's selection count drives the delete menu item, and confirming sends the selected ids to
 * the NIM TeamService, which closes the screen with RESULT_OK on success.
 */
package com.zenrelor.im.ui.setting.member

import android.app.Activity
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.im.R
import com.zenrelor.im.adapter.IMInviteFriendAdapter
import com.zenrelor.im.bean.ContactBean
import com.zenrelor.im_framework.core.cache.AccountCache
import com.zenrelor.im_framework.core.cache.TeamInfoCache
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.TeamMember
import kotlinx.android.synthetic.main.im_activity_search_group_member.*
import java.util.Collections
import kotlin.jvm.JvmField
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.showToast

@Route(path = "/im/chatting/delete_from_group")
class IMActivityMemberDelete : BaseActivity<BaseViewModel>() {

    /**
     * Filled from the launching intent's "groupId" extra by the syringe class; it keeps its
     * current value when the extra is absent.
     */
    @Autowired
    @JvmField var groupId: String = ""

    private var adapter: IMInviteFriendAdapter? = null
    /**
     * Full member list for the team; filtering never replaces it, so clearing the search box shows
     * every member again.
     */
    private var contacts: MutableList<ContactBean> = mutableListOf()
    /**
     * Null until onCreateOptionsMenu runs, hence the safe calls in the selection-count listener.
     */
    private var deleteMenuItem: MenuItem? = null

    override fun getLayoutId(): Int = R.layout.im_activity_search_group_member

    override fun getPageName(): String = "IM_群聊_删除成员"

    override fun initViewAndEvent() {
        initViews()
        loadData()
    }

    private fun initViews() {
        setToolbar(R.string.im_chat_groupsetting_title_delete.getString())

        val linearLayoutManager = LinearLayoutManager(this)
        // The same layout manager is handed to the side bar below, so both work on one scroll
        // position.
        _rcv_team_members.layoutManager = linearLayoutManager
        adapter = IMInviteFriendAdapter(this)
        _rcv_team_members.adapter = adapter
        _rcv_team_members.addItemDecoration(
            LinearDividerItemDecoration(
                this,
                RecyclerView.VERTICAL,
                R.color.bg_common_page.getColor()
            )
        )

        // Hands the adapter the signed-in account from AccountCache as a one-element list before any
        // data is set.
        adapter?.disableAccounts(Collections.singletonList(AccountCache.getAccount()))
        // Runs with the number of selected contacts: zero hides the delete action, any other count
        // shows it with the count put into the formatted title, e.g. 3 selections give a title
        // built with "3", coloured red over its whole length.
        adapter?.setSelectionListener { count ->
            if (count == 0) {
                deleteMenuItem?.isVisible = false
            } else {
                deleteMenuItem?.isVisible = true

                val spannableString = SpannableString(R.string.im_chat_groupsetting_delete_done.getString(count.toString()))
                spannableString.setSpan(ForegroundColorSpan(R.color.red_FF5249.getColor()), 0, spannableString.length, 0)
                deleteMenuItem?.title = spannableString
            }
        }

        _letterSideBar
            .setNeedRealIndex(true)
            .setmLayoutManager(linearLayoutManager)

        _et_input?.setOnAfterTextChangedListener { text ->
            filterContacts(text)
        }
    }

    private fun loadData() {
        loadMembers()
    }

    private fun loadMembers() {
        // Read from the local team cache; no network request is made here.
        val members = TeamInfoCache.getInstance().getTeamMembers(groupId)
        contacts = members.toContactBeans()
        adapter?.setNewData(contacts)
        _letterSideBar.setmSourceDatas(contacts).postInvalidate()
    }

    /**
     * A null or empty keyword restores all contacts; otherwise it keeps contacts whose name
     * contains the keyword ignoring case, e.g. "an" matches "Anna", and contacts with a null name
     * never match.
     */
    private fun filterContacts(keyword: String?) {
        var shown: MutableList<ContactBean> = contacts
        if (keyword.isNullOrEmpty()) {
            adapter?.setNewData(contacts)
        } else {
            val filtered = mutableListOf<ContactBean>()
            contacts.forEach { contact ->
                if (contact.name?.contains(keyword, ignoreCase = true) == true) {
                    filtered.add(contact)
                }
            }
            adapter?.setNewData(filtered)
            shown = filtered
        }

        // The side bar is given the same list the adapter shows.
        _letterSideBar.setmSourceDatas(shown).postInvalidate()
    }

    /**
     * Keeps member order, mapping account to id and teamNick to name.
     */
    private fun List<TeamMember>.toContactBeans(): MutableList<ContactBean> {
        return map {
            ContactBean().apply {
                id = it.account
                name = it.teamNick
            }
        }.toMutableList()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_group_member_delete, menu)
        deleteMenuItem = menu.findItem(R.id.action_delete_member)
        // Hidden until the selection listener reports at least one selected member.
        deleteMenuItem?.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_delete_member) {
            AppAlertDialog.Builder(this)
                .setTitle(R.string.i_tip_text.getString())
                .setMessage(R.string.im_chat_groupsetting_popup_delete.getString())
                .setNegativeText(R.string.i_cancel.getString())
                .setPositiveText(R.string.confirm.getString())
                .setPositiveListener { removeSelectedMembers() }
                .create()
                .show()
            // Consumes the tap; removal waits for the dialog's positive button.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun removeSelectedMembers() {
        // Ids come from the adapter's current selection, in the order it returns them.
        val accounts = adapter?.getSelectedContacts()?.map { it.id }
        // Asynchronous call; only onSuccess closes the screen.
        NIMClient.getService(TeamService::class.java).removeMembers(groupId, accounts).setCallback(object : RequestCallback<Void> {
            override fun onSuccess(result: Void?) {
                this@IMActivityMemberDelete.showToast(R.string.im_action_down_successful)
                // Tells the caller that members were removed.
                setResult(Activity.RESULT_OK)
                finish()
            }

            // Both failure paths only show a toast and leave the screen open.
            override fun onFailed(code: Int) {
                this@IMActivityMemberDelete.showToast(R.string.request_error)
            }

            override fun onException(exception: Throwable?) {
                this@IMActivityMemberDelete.showToast(R.string.request_error)
            }
        })
    }
}
