/*
 * Shows the user's blocked contacts as a searchable, letter-indexed list and opens a contact's
 * detail page when one is tapped. initContent builds the views first, then loadBlackList reads the
 * blocked account IDs from the NIM friend service and resolves them to profiles through
 * NimUserInfoCache. Every result is given to both the adapter and the letter side bar, so the rows
 * and the index stay in step. Search text goes to filterList, which narrows userList. A
 * BlackListEvent reruns the load.
 */
package com.zenrelor.im.ui.main.blacklist

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrelor.common.widget.CommonSearchEditText
import com.zenrelor.im.R
import com.zenrelor.im.adapter.IMContactWrapperAdapter
import com.zenrelor.im.bean.NimUserInfoWrapper
import com.zenrelor.im.event.BlackListEvent
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.isNullOrEmptyList
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * 黑名单
 */
@Route(path = "/im/friend/black_list")
class IMBlackListActivity : BaseActivity<BaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.im_activity_black_list
    }

    override fun getPageName(): String {
        return "IM_好友_黑名单"
    }

    private var adapter: IMContactWrapperAdapter? = null
    private var userList: MutableList<NimUserInfoWrapper>? = null

    /**
     * initView must run before loadBlackList, because the load and its callbacks push data into
     * the adapter and the side bar that initView sets up.
     */
    override fun initViewAndEvent() {
        initView()
        loadBlackList()
    }

    private fun initView() {
        setToolbar(R.string.im_chat_friends_blacklist.getString())

        // Each text change passes the new keyword to filterList.
        findViewById<CommonSearchEditText>(R.id._et_input).setOnAfterTextChangedListener(::filterList)
        adapter = IMContactWrapperAdapter(this@IMBlackListActivity)
        // The view is inflated with no parent, and the adapter shows it whenever its data is null
        // or empty.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.im_layout_empty_view_common, null)
        adapter?.setEmptyView(emptyView)
        adapter?.setOnItemClickListener { adapter, _, position -> onItemClick(adapter, position) }

        val lm = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id._rcv_black_list).run {
            layoutManager = lm
            adapter = this@IMBlackListActivity.adapter
        }
        // The side bar gets the list's layout manager, and each later data update also goes to
        // setmSourceDatas, so its letters match the rows.
        findViewById<IndexBar>(R.id._letterSideBar).setNeedRealIndex(true).setmLayoutManager(lm)
    }

    private fun loadBlackList() {
        showLoading("")
        // Fetching happens only while userList is null.
        if (userList == null) {
            val accountList = NIMClient.getService(FriendService::class.java).blackList
            // A missing or empty blacklist skips the profile fetch and clears both the list and
            // the index directly.
            if (accountList.isNullOrEmptyList()) {
                hideLoading()
                adapter?.setNewData(null)
                findViewById<IndexBar>(R.id._letterSideBar).setmSourceDatas(null).postInvalidate()
                return
            }
            // 批量获取用户信息
            NimUserInfoCache.getInstance().getUserInfoFromRemote(accountList, object : RequestCallback<List<NimUserInfo>> {
                // A null result gives a null list, so the adapter shows the empty view.
                override fun onSuccess(param: List<NimUserInfo>?) {
                    hideLoading()
                    val list = param?.let {
                        mutableListOf<NimUserInfoWrapper>().apply {
                            it.forEach { userInfo ->
                                add(NimUserInfoWrapper(userInfo))
                            }
                        }
                    }
                    userList = list
                    adapter?.setNewData(list)
                    findViewById<IndexBar>(R.id._letterSideBar).setmSourceDatas(list).postInvalidate()
                }

                // Failure and exception both clear the list and the index, so no old entries stay
                // on screen.
                override fun onFailed(code: Int) {
                    hideLoading()
                    adapter?.setNewData(null)
                    findViewById<IndexBar>(R.id._letterSideBar).setmSourceDatas(null).postInvalidate()
                }

                override fun onException(exception: Throwable?) {
                    hideLoading()
                    adapter?.setNewData(null)
                    findViewById<IndexBar>(R.id._letterSideBar).setmSourceDatas(null).postInvalidate()
                }
            })
        }
    }

    /**
     * The item is read back from the adapter that was clicked. The cast assumes each item is a
     * NimUserInfoWrapper.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val userInfo = adapter.getItem(position) as NimUserInfoWrapper
        // The chosen user's account ID goes to the detail route as the "account" extra.
        navigateToActivity("/im/friend/detail") {
            withString("account", userInfo.userInfo.account)
        }
    }

    private fun filterList(keyword: String?) {
        // A null, empty or whitespace-only keyword brings back the full userList.
        if (keyword.isNullOrBlank()) {
            adapter?.setNewData(userList)
            findViewById<IndexBar>(R.id._letterSideBar).setmSourceDatas(userList).postInvalidate()
            return
        }
        // Matching ignores case and checks both the display name and the account. For example,
        // "ann" matches the name "Anna" or the account "joann01". If userList is null, list is
        // null and the empty view shows.
        val list = userList?.filter {
            it.userInfo.name.contains(keyword, true) || it.userInfo.account.contains(keyword, true)
        }
        adapter?.setNewData(list)
        findViewById<IndexBar>(R.id._letterSideBar).setmSourceDatas(list).postInvalidate()
    }

    /**
     * The event is delivered on the main thread because loadBlackList updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBlackList(event: BlackListEvent) {
        userList = null
        loadBlackList()
    }
}
