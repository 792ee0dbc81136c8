/*
 * Shows the user's friend list with a letter index, and switches to a two-stage friend search when
 * text is typed. initView builds the views and adapters first, and only then registers for bus
 * events, attaches the LiveData observers and asks the view model to load contacts, because the
 * observers write into adapters held in lateinit fields. Typing runs a local search; from an empty
 * local result the user can start a remote search, and the last successful result decides which of
 * the two result lists is shown. Bus events reload the list, update the friend-request badge, or
 * reset the page on logout.
 */
package com.zenrelor.im.ui.main.contact

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.appsettings.EventBusHelper
import app.avatar.AvatarHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.event.FriendRequestUnReadEvent
import com.zenrelor.common.event.LogoutEvent
import com.zenrelor.common.widget.CommonSearchEditText
import com.zenrelor.im.R
import com.zenrelor.im.adapter.IMContactAdapter
import com.zenrelor.im.adapter.IMContactWrapperAdapter
import com.zenrelor.im.bean.NimUserInfoWrapper
import com.zenrelor.im.event.FriendListChangeEvent
import com.zenrelor.im.event.IMLoginEvent
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * Opened through the router path "/im/contact"; the view model type comes from the BaseFragment
 * type argument.
 */
@Route(path = "/im/contact")
class IMContactFragment : BaseFragment<IMContactViewModel>() {

    /**
     * Holds the delayed reload posted by onLoginEvent; onDestroyView clears it so a pending reload
     * is dropped with the view.
     */
    private val handler = Handler()

    /**
     * Builds the empty view for the local-result list; its "find new friend" link starts a remote
     * search with the current input, and does nothing while the input is empty. It uses
     * activity!!, so it only works while the fragment is attached.
     */
    private fun createSearchEmptyView(): View {
        val view = LayoutInflater.from(activity!!).inflate(R.layout.im_fragment_contact_child2_2, null)
        view.findViewById<TextView>(R.id.tv_find_new_friend).clickWithTrigger {
            val input = requireView().findViewById<CommonSearchEditText>(R.id._et_input)
            if (input.text.isNotEmpty())
                viewModel.searchRemote(input.text)
        }
        return view
    }

    /**
     * Local results arrive as NimUserInfoWrapper items and remote results as plain NimUserInfo,
     * which is why the two click listeners below cast to different types.
     */
    private lateinit var offlineAdapter: IMContactWrapperAdapter
    private lateinit var onlineAdapter: IMContactAdapter

    /**
     * Two result lists, local and remote, share the search panel, and the observers toggle which
     * one is visible. Each list gets its own LinearLayoutManager, because a layout manager can be
     * attached to only one RecyclerView.
     */
    private fun initSearchView() {

        offlineAdapter = IMContactWrapperAdapter(requireActivity())
        offlineAdapter.setEmptyView(createSearchEmptyView())
        requireView().findViewById<RecyclerView>(R.id._rcv_search_result)!!.adapter = offlineAdapter
        requireView().findViewById<RecyclerView>(R.id._rcv_search_result).addItemDecoration(LinearDividerItemDecoration(requireActivity(),
            color = R.color.grey_F0F0F0.getColor()
        ))
        val manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id._rcv_search_result).layoutManager = manager

        onlineAdapter = IMContactAdapter(requireActivity())
        onlineAdapter.setEmptyView(createEmptyView())
        requireView().findViewById<RecyclerView>(R.id._rcv_search_remote)!!.adapter = onlineAdapter
        requireView().findViewById<RecyclerView>(R.id._rcv_search_remote).addItemDecoration(LinearDividerItemDecoration(requireActivity(),
            color = R.color.grey_F0F0F0.getColor()
        ))
        val manager1 = LinearLayoutManager(activity)
        manager1.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id._rcv_search_remote).layoutManager = manager1

        // Official hotline and official accounts open the official chat screen with a hotline
        // flag; every other account opens the friend detail page. This is the same routing as
        // goToNameCardPage.
        offlineAdapter.setOnItemClickListener { adapter, _, position ->
            val wrapper = adapter.getItem(position) as NimUserInfoWrapper
            if (AvatarHelper.isServiceAccount(wrapper.userInfo.account) || AvatarHelper.isNotificationAccount(wrapper.userInfo.account))
                navigateToActivity("/im/chatting/official", withExtAction = {
                        withString("account", wrapper.userInfo.account)
                            .withBoolean("isOfficialHotLine", AvatarHelper.isServiceAccount(wrapper.userInfo.account))
                    })
            else
                navigateToActivity("/im/friend/detail", withExtAction = {
                    withString("account", wrapper.userInfo.account)
                })
        }

        // Same routing as above, but the remote adapter's items are NimUserInfo, so the account is
        // read directly.
        onlineAdapter.setOnItemClickListener { adapter, _, position ->
            val wrapper = adapter.getItem(position) as NimUserInfo
            if (AvatarHelper.isServiceAccount(wrapper.account) || AvatarHelper.isNotificationAccount(wrapper.account))
                navigateToActivity("/im/chatting/official", withExtAction = {
                        withString("account", wrapper.account)
                            .withBoolean("isOfficialHotLine", AvatarHelper.isServiceAccount(wrapper.account))
                    })
            else
                navigateToActivity("/im/friend/detail", withExtAction = {
                    withString("account", wrapper.account)
                })
        }
    }

    /**
     * Zero hides the badge; any other value shows it as text, so a count of 3 shows "3".
     */
    private fun updateFriendRequestCount(count: Int) {
        if (count == 0) {
            requireView().findViewById<TextView>(R.id._tv_friend_request_count).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id._tv_friend_request_count).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id._tv_friend_request_count).text = count.toString()
        }
    }

    /**
     * Public and lateinit, so reading it before initContactList has run throws.
     */
    lateinit var contactAdapter: IMContactWrapperAdapter

    /**
     * Sets up the contact list, the letter index bar and the three entry rows; the index bar is
     * given the same layout manager as the contact list.
     */
    private fun initContactList() {
        val manager = LinearLayoutManager(requireActivity())
        manager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id._rcv_contact_list).layoutManager = manager

        contactAdapter = IMContactWrapperAdapter(requireActivity())
        requireView().findViewById<RecyclerView>(R.id._rcv_contact_list).adapter = contactAdapter
        requireView().findViewById<RecyclerView>(R.id._rcv_contact_list).addItemDecoration(LinearDividerItemDecoration(requireActivity(),
            color = R.color.bg_common_page.getColor()
        ))
        contactAdapter.setOnItemClickListener { adapter, _, position ->
            val wrapper = adapter.getItem(position) as NimUserInfoWrapper
            goToNameCardPage(wrapper.userInfo)
        }

        requireView().findViewById<IndexBar>(R.id._index_bar).setSourceDatasAlreadySorted(true)
                .setNeedRealIndex(true).setmLayoutManager(manager)
        // Pressing a letter shows it in the centered overlay and looks up its row; a result of -1
        // means no matching row and leaves the scroll position unchanged.
        requireView().findViewById<IndexBar>(R.id._index_bar).setmOnIndexPressedListener(object : IndexBar.onIndexPressedListener {
            override fun onIndexPressed(i: Int, index: String) {
                requireView().findViewById<TextView>(R.id._center_letter).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id._center_letter).text = index
                val dstPosition = requireView().findViewById<IndexBar>(R.id._index_bar).getPosByTag(index)
                if (dstPosition != -1) {
                    // The list sits inside a NestedScrollView, so scroll the outer view to the row
                    val childAt = requireView().findViewById<RecyclerView>(R.id._rcv_contact_list).getChildAt(dstPosition)
                    // The target is the row's top inside the list plus the list's top inside the
                    // scroll content; for example, a row at y 240 in a list at y 600 scrolls to
                    // 840.
                    requireView().findViewById<NestedScrollView>(R.id._nestscrollview).smoothScrollTo(
                        0,
                        (childAt.y + requireView().findViewById<RecyclerView>(R.id._rcv_contact_list).y).toInt()
                    )
                }
            }

            // Hides the centered letter overlay shown by the press callback above.
            override fun onMotionEventEnd() {
                requireView().findViewById<TextView>(R.id._center_letter).visibility = View.GONE
            }
        })
        // The group, friend-request and block-list rows each open their own page with no
        // arguments.
        requireView().findViewById<LinearLayout>(R.id._lly_chat_group).clickWithTrigger {
            navigateToActivity("/im/group_list")
        }
        requireView().findViewById<LinearLayout>(R.id._lly_friend_request).clickWithTrigger {
            navigateToActivity("/im/friend/new_friend")
        }
        requireView().findViewById<LinearLayout>(R.id._lly_chat_black_list).clickWithTrigger {
            navigateToActivity("/im/friend/black_list")
        }
    }

    private fun observeViewModel() {
        // A new contact list replaces the adapter data and is also passed to the index bar, which
        // is redrawn and laid out again so that its letters match the rows.
        viewModel.contactList.observe(viewLifecycleOwner, Observer { list ->
            contactAdapter.setNewData(list)
            requireView().findViewById<IndexBar>(R.id._index_bar).setmSourceDatas(list).setNeedRealIndex(true).postInvalidate()
            requireView().findViewById<IndexBar>(R.id._index_bar).requestLayout()
        })

        // Index entries are inserted ahead of the current rows in the adapter's own data list, so
        // they stay at the top; a null list is ignored.
        viewModel.indexList.observe(viewLifecycleOwner, Observer { list ->
            list?.let {
                val oldData = contactAdapter.data
                oldData.addAll(0, it)
                contactAdapter.setNewData(oldData)
            }
        })

        // Only a successful local search changes the page: it shows the local list, hides the
        // remote one and replaces the local results. Any other status is ignored.
        viewModel.offlineSearchResult.observe(viewLifecycleOwner, Observer {
            if (it?.status == Status.SUCCESS) {
                requireView().findViewById<RecyclerView>(R.id._rcv_search_result).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id._rcv_search_remote).visibility = View.GONE
                offlineAdapter.setNewData(it.data)
            }
        })

        // A successful remote search swaps the visibility the other way; an error shows a toast
        // and leaves both lists as they were.
        viewModel.onlineSearchResult.observe(viewLifecycleOwner, Observer {
            when (it?.status) {
                Status.SUCCESS -> {
                    requireView().findViewById<RecyclerView>(R.id._rcv_search_result).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id._rcv_search_remote).visibility = View.VISIBLE
                    onlineAdapter.setNewData(it.data)
                }
                Status.ERROR -> {
                    requireContext().showToast(R.string.request_error)
                }
                else -> {
                    // do nothing
                }
            }
        })
    }

    /**
     * Routing for a tap on a contact row: hotline and official accounts go to the official chat
     * screen, all others to the friend detail page.
     */
    private fun goToNameCardPage(userInfo: NimUserInfo) {
        if (AvatarHelper.isServiceAccount(userInfo.account) || AvatarHelper.isNotificationAccount(userInfo.account))
            navigateToActivity("/im/chatting/official", withExtAction = {
                    withString("account", userInfo.account)
                        .withBoolean(
                            "isOfficialHotLine",
                            AvatarHelper.isServiceAccount(userInfo.account)
                        )
                })
        else
            navigateToActivity("/im/friend/detail", withExtAction = {
                withString("account", userInfo.account)
            })
    }

    /**
     * Uses the same layout as the search empty view, but hides the link, because remote results
     * have no further search step.
     */
    private fun createEmptyView(): View {
        val view = LayoutInflater.from(activity!!).inflate(R.layout.im_fragment_contact_child2_2, null)
        view.findViewById<TextView>(R.id.tv_find_new_friend).visibility = View.GONE
        return view
    }

    /**
     * Unregisters from the bus before the view is torn down, since most subscribers here call
     * requireView or the adapters; pending delayed reloads are also removed.
     */
    override fun onDestroyView() {
        EventBusHelper.unregister(this)
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent) {
        requireView().findViewById<View>(R.id._lly_not_search).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id._lly_search).visibility = View.GONE
        contactAdapter.setNewData(null)
        requireView().findViewById<IndexBar>(R.id._index_bar).setmSourceDatas(null)
    }

    /**
     * Views come before data, because observeViewModel writes into adapters that initContactList
     * and initSearchView create.
     */
    override fun initViewAndEvent() {
        initViews()
        initData()

    }

    fun initViews() {
        initCommonView()
        initContactList()
        initSearchView()
    }

    /**
     * Bus registration here is undone in onDestroyView, pairing each view creation with one
     * registration; contacts are requested and refreshing is then switched on.
     */
    fun initData() {
        EventBusHelper.register(this@IMContactFragment)
        observeViewModel()
        viewModel.loadContacts()
        viewModel.setRefreshing(true)
    }

    private fun initCommonView() {

        // Each text change switches panels: non-empty text shows the search panel, hides the index
        // bar and runs a local search; empty text restores the list and the index bar and leaves
        // the old results in place.
        requireView().findViewById<CommonSearchEditText>(R.id._et_input).setOnAfterTextChangedListener { text ->
            if (text.isNotEmpty()) {
                requireView().findViewById<View>(R.id._lly_not_search).visibility = View.GONE
                requireView().findViewById<View>(R.id._lly_search).visibility = View.VISIBLE
                requireView().findViewById<IndexBar>(R.id._index_bar).visibility = View.GONE
                viewModel.searchLocal(text)
            } else {
                requireView().findViewById<View>(R.id._lly_not_search).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id._lly_search).visibility = View.GONE
                requireView().findViewById<IndexBar>(R.id._index_bar).visibility = View.VISIBLE
            }

        }
    }

    override fun getLayoutId() = R.layout.im_fragment_contact

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendListChange(event: FriendListChangeEvent) {
        viewModel.loadContacts()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendRequestChangeEvent(event: FriendRequestUnReadEvent) {
        // The badge shows the unread count carried by the event.
        updateFriendRequestCount(event.count)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: IMLoginEvent) {
        handler.postDelayed({
            viewModel.setRefreshing(false)
            viewModel.loadContacts()
        }, 1500)
    }


    /**
     * Fixed page name reported for this screen.
     */
    override fun getPageName(): String {
        return "IM首页_好友"
    }

}
