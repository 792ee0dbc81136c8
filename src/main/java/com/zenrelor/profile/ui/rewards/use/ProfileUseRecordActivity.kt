/*
 * Shows the user's iRewards history in a pull-to-refresh list. On start it shows the loading view
 * and requests data, and the same refresh call is made by pull-down and by the loading view's
 * reload action. One observer on the record LiveData first ends any pending refresh or load-more
 * animation. It then shows the list, an empty state, or an error with a toast. Tapping a row opens
 * the detail page with that record passed as a parcelable under "data".
 */
package com.zenrelor.profile.ui.rewards.use

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.profile.R
import com.zenrelor.profile.bean.ProfileIRewardUseRecordBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.observeResult

/**
 * Registered under this path so the screen can be opened by path through the router.
 */
@Route(path = "/profile/ireward/use_record")
class ProfileUseRecordActivity : BaseActivity<ProfileUseRecordModel>(){
    override fun getPageName(): String = "个人中心_iRewards_记录"
    override fun getLayoutId(): Int = R.layout.profile_activity_use_record

    /**
     * Set by the pull-down listener and cleared by the observer, which uses it to decide which
     * animation to finish.
     */
    private var isRefreshing = false
    private var isLoadingMore = false

    override fun initViewAndEvent() {
        setToolbar(R.string.profile_use_record)
        initObserve()
        // initView must run before any result is shown, because showData casts the list's adapter
        // to ProfileUseRecordAdapter.
        initView()
        val loadingView = findViewById<CommonLoadingView>(R.id.profile_use_record_loading)
        loadingView.showLoading()
        loadingView.setOnReloadListener {
            viewModel.loadRecords()
        }
        viewModel.loadRecords()
    }

    private fun initObserve() {
        viewModel.records.observeResult(this) { res ->
                if (isRefreshing) {
                    isRefreshing = false
                    findViewById<SmartRefreshLayout>(R.id.profile_use_record_refresh).finishRefresh()
                } else if (isLoadingMore) {
                    isLoadingMore = false
                    findViewById<SmartRefreshLayout>(R.id.profile_use_record_refresh).finishLoadMore()
                }
            if (res != null) {
                if (res.status == Status.SUCCESS) {
                    // A success with null data changes nothing on screen, so the current loading
                    // state stays.
                    res.data?.let { showData(it) }
                }
                if (res.status == Status.ERROR) {
                    val loadingView = findViewById<CommonLoadingView>(R.id.profile_use_record_loading)
                    // An error shows the error view over any content, and that view's reload
                    // listener calls refresh again.
                    loadingView.showError()
                    showToast(res.message)
                }
            }
        }
    }

    private fun initView() {
        findViewById<SmartRefreshLayout>(R.id.profile_use_record_refresh).run {
            setHeaderMaxDragRate(2f)
            setHeaderHeight(50f)
            setFooterMaxDragRate(2f)
            setFooterHeight(50f)
            // Load-more is turned off, so only pull-down refresh sends requests.
            setEnableLoadMore(false)
            setOnRefreshListener {
                isRefreshing = true
                viewModel.loadRecords()
            }
            setOnLoadMoreListener {
                isLoadingMore = true
            }
        }
        findViewById<RecyclerView>(R.id.profile_use_record_list).run {
            layoutManager = LinearLayoutManager(this@ProfileUseRecordActivity)
            adapter = ProfileUseRecordAdapter().also {
                it.setOnItemClickListener { adapter, view, position ->
                    navigateToActivity("/profile/ireward/use_record_detail") {
                        withParcelable("data", adapter.getItem(position) as ProfileIRewardUseRecordBean)
                    }
                }
            }
        }
    }

    private fun showData(data: ArrayList<ProfileIRewardUseRecordBean>) {
        val loadingView = findViewById<CommonLoadingView>(R.id.profile_use_record_loading)
        // An empty list shows the empty state and leaves the adapter's old rows in place.
        // Otherwise the whole list is replaced, so a refresh that returns 3 records shows exactly
        // those 3.
        if (data.size == 0) {
            loadingView.showNon()
        } else {
            loadingView.hideWithAnimation()
            val adapter = findViewById<RecyclerView>(R.id.profile_use_record_list)
                .adapter as ProfileUseRecordAdapter
            adapter.setNewData(data)
        }
    }
}
