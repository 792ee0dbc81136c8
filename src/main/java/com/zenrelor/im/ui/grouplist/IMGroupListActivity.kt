/*
 * Shows the user's group chats in a list fed by IMGroupListViewModel, with a search box and a
 * toolbar menu for creating groups. initData sets up the views, registers the LiveData observer
 * and only then asks the view model to load. Typed text and the keyboard search action both go to
 * viewModel.search, and every successful result replaces the adapter data and the count label.
 * GroupEvent messages patch the adapter's current list directly instead of reloading it.
 */
package com.zenrelor.im.ui.grouplist

import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.widget.dialog.BaseBottomSelectDialog
import com.zenrelor.im.R
import com.zenrelor.im.adapter.IMGroupListAdapter
import com.zenrelor.im.event.GroupEvent
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import com.netease.nimlib.sdk.team.model.Team

import kotlinx.android.synthetic.main.im_activity_group_list.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/im/group_list")
class IMGroupListActivity : BaseActivity<IMGroupListViewModel>() {
    override fun getPageName(): String {
        return "IM_好友_聊天群"
    }

    override fun getLayoutId() =
        R.layout.im_activity_group_list

    private lateinit var mAdapter: IMGroupListAdapter

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_group, menu)

        return true
    }

    override fun initViewAndEvent() {
        initViews()
        observeViewModel()
        viewModel.loadGroups()
    }

    private fun initViews() {
        setToolbar(R.string.im_chat_friends_group.getString())
        // The count shows zero until the first successful result arrives from the view model.
        _tv_group_count.text = R.string.im_chat_friends_grouplist.getString(0)
        mAdapter = IMGroupListAdapter(this)
        _rcv_group_list.layoutManager = LinearLayoutManager(this)
        _rcv_group_list.adapter = mAdapter
        _rcv_group_list.addItemDecoration(
            LinearDividerItemDecoration(
                this,
                RecyclerView.VERTICAL,
                R.color.bg_common_page.getColor()
            )
        )


        // The keyboard search action runs the same filter as typing, then also hides the keyboard.
        _et_input.setOnEditorActionListener {
            v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.search(v.text.toString())
                hideKeyboard()
            }
        }

        // Every text change refilters, so clearing the box brings back the full list through the
        // blank-keyword branch of search.
        _et_input.setOnAfterTextChangedListener {
            viewModel.search(it)
        }

        // Rows hold Team objects from the view model, so the tapped team's id is passed as the
        // chat account.
        mAdapter.setOnItemClickListener {
                adapter, _, position ->
            navigateToActivity("/im/chatting/group", withExtAction = {
                withString("account", (adapter.getItem(position) as Team).id)
            })
        }
    }

    /**
     * Runs on the main thread because it rewrites adapter data; a null groupIdList leaves the
     * list's content unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupChangeEvent(event: GroupEvent) {
        val data = mAdapter.data
        val groupIdList = event.groupIdList
        if (event.eventType == GroupEvent.UPDATE_GROUP) {
            // Builds a new list in the old order, swapping in the event's team for each entry with
            // a matching id, e.g. data [A, B] with event [B'] gives [A, B'].
            val list = mutableListOf<Team?>()
            data.forEach {
                list.add(it)
                groupIdList?.forEach { group ->
                    if (it.id == group?.id) {
                        list.remove(it)
                        list.add(group)
                    }
                }
            }
            mAdapter.setNewData(list)
        } else if (event.eventType == GroupEvent.DELETE_GROUP) {
            // Removing through the iterator drops matching teams while walking the adapter's own
            // list, e.g. [A, B, C] with event [B] leaves [A, C].
            data.iterator().run {
                while (hasNext()) {
                    val team = next()
                    groupIdList?.forEach {
                        if (team.id == it?.id) {
                            remove()
                        }
                    }
                }
            }
            mAdapter.setNewData(data)
        }
    }

    /**
     * 新建群聊
     */
    private fun createCommonGroup() {
        // 新建普通群聊

        navigateToActivity("/im/chatting/invite_contacts", withExtAction = {
            withInt("action", 2)
        })
    }

    private fun createFace2FaceGroup() {
        navigateToActivity("/im/chattingSetting/create_face2face_group")
    }

    /**
     * The keyboard is hidden before the activity loses focus.
     */
    override fun onPause() {
        hideKeyboard(_et_input?.editText)
        super.onPause()
    }

    /**
     * Every menu item is reported as handled, but only the create-group item opens a dialog.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_new_create_group) {
            // Each option pairs a label with the function called when that option is picked.
            BaseBottomSelectDialog(this).apply {
                updateOptions(
                    mutableListOf(
                        R.string.im_homepage_creategroup.getString() to ::createCommonGroup,
                        R.string.im_homepage_creategroup_codegroup.getString() to ::createFace2FaceGroup
                    )
                )
                show()
            }
        }
        return true
    }

    private fun observeViewModel() {
        viewModel.getGroups().observe(this, Observer {
            // Loading or error resources are ignored; null data clears nothing from the count and
            // shows zero.
            if (it != null && it.status == Status.SUCCESS) {
                mAdapter.setNewData(it.data)
                _tv_group_count.text =
                    R.string.im_chat_friends_grouplist.getString(it.data?.size ?: 0)
            }
        })
    }

}
