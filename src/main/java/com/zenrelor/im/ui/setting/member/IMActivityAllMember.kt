/*
 * Shows a team's members as a searchable, letter-indexed list with the creator pinned first.
 * teamId comes from the intent extra "teamId" through the ARouter injector. initPage builds the
 * RecyclerView, adapter, search box and index bar, then loadMembers fetches members from
 * TeamInfoCache. The fetched list is kept in members, which is the source for every search. The
 * adapter gets either that list or a filtered copy. A successful result from any launched screen
 * triggers a reload.
 */
package com.zenrelor.im.ui.setting.member

import android.app.Activity
import android.content.Intent
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.widget.CommonSearchEditText
import com.zenrelor.im.R
import com.zenrelor.im.adapter.IMAllGroupMemberAdapter
import com.zenrelor.im.bean.IndexBarStringBean
import com.zenrelor.im_framework.core.cache.TeamInfoCache
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar
import com.netease.nimlib.sdk.team.model.TeamMember

import com.mcxtzhang.indexlib.IndexBar.helper.IndexBarDataHelperImpl
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.showToast

@Route(path = "/im/chatSetting/members")
class IMActivityAllMember : BaseActivity<BaseViewModel>() {
    private var adapter: IMAllGroupMemberAdapter? = null

    /**
     * Holds the full, unfiltered member list with the creator at index 0. It stays null until the
     * first successful fetch.
     */
    private var members: ArrayList<IndexBarStringBean>? = null

    @JvmField
    @Autowired(name = "teamId")
    var teamId: String = ""

    private fun initView() {
        setToolbar(getString(R.string.im_chat_groupsetting_members))

        val manager = LinearLayoutManager(this@IMActivityAllMember)
        findViewById<RecyclerView>(R.id._rcv_all_member).layoutManager = manager
        adapter = IMAllGroupMemberAdapter(teamId, TeamInfoCache.getInstance().getTeamById(teamId).creator)
        findViewById<RecyclerView>(R.id._rcv_all_member).addItemDecoration(
            LinearDividerItemDecoration(
                context = this,
                color = R.color.grey_F0F0F0.getColor()
            )
        )
        findViewById<RecyclerView>(R.id._rcv_all_member).adapter = adapter
        adapter?.setOnItemClickListener { adapter, view, i ->
            val account = (adapter.getItem(i) as IndexBarStringBean).name
            navigateToActivity("/im/friend/detail") { withString("account", account) }
        }

        findViewById<CommonSearchEditText>(R.id._et_input)?.setOnAfterTextChangedListener {
            filterMembers(it)
        }

        // 关联索引提示文本和列表布局
        findViewById<IndexBar>(R.id._letterSideBar)
            .setmPressedShowTextView(findViewById<TextView>(R.id._tv_bar_index))
            .setSourceDatasAlreadySorted(true)
            .setNeedRealIndex(true)
            .setmLayoutManager(manager)
    }

    private fun filterMembers(keyword: String?) {
        if (keyword.isNullOrEmpty()) {
            adapter?.setNewData(members)
            findViewById<IndexBar>(R.id._letterSideBar).setmSourceDatas(members).postInvalidate()
            return
        }
        val filteredList = arrayListOf<IndexBarStringBean>()
        // Does a case-insensitive substring match, e.g. "ab" matches "xAbc". Members with a null
        // name are dropped, and members itself is left unchanged.
        members?.forEach { member ->
            member.name?.let {
                if (it.contains(keyword, ignoreCase = true)) {
                    filteredList.add(member)
                }
            }
        }
        adapter?.setNewData(filteredList)
        findViewById<IndexBar>(R.id._letterSideBar).setmSourceDatas(filteredList).postInvalidate()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code counts, so an OK result from any screen started here reloads the list.
        if (resultCode == Activity.RESULT_OK) {
            loadMembers()
        }
    }

    override fun initViewAndEvent() {
        initView()
        loadMembers()
    }

    private fun loadMembers() {
        TeamInfoCache.getInstance().fetchTeamMembers(teamId) { b: Boolean, members: MutableList<TeamMember>? ->
            if (!b) {
                this@IMActivityAllMember.showToast(R.string.request_error)
                return@fetchTeamMembers
            }
            val creator = TeamInfoCache.getInstance().getTeamById(teamId).creator
            // The creator is removed before sorting and reinserted at index 0, so it stays first
            // whatever order sortList produces. If the fetch yields null, members becomes null and
            // the insert is skipped.
            this.members = members?.filter { it.account != creator }
                ?.map {
                    IndexBarStringBean(it.account)
                }
                ?.toCollection(ArrayList())
            IndexBarDataHelperImpl().sortSourceDatas(this.members)
            this.members?.add(0, IndexBarStringBean(creator))
            // The new list replaces whatever the adapter showed, including a filtered view,
            // without reapplying the current keyword.
            adapter?.setNewData(this.members)
            // 刷新索引栏数据
            findViewById<IndexBar>(R.id._letterSideBar)
                .setmSourceDatas(this.members)
                .postInvalidate()
            findViewById<IndexBar>(R.id._letterSideBar)
                .requestLayout()
        }
    }

    override fun getPageName(): String {
        return "IM_群聊_成员"
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_group_all_member
    }
}
