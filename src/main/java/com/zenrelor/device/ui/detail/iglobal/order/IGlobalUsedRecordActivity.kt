/*
 * Shows the paged usage records of a device in a refreshable list. Pulling down reloads page 1,
 * and pulling up asks the view model for the next page. The two flags remember which gesture is
 * running, so the matching indicator can be finished when liveData emits. Successful data replaces
 * the list on page 1 and is appended on later pages. The empty view appears only while on page 1.
 */
package com.zenrelor.device.ui.detail.iglobal.order

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.device.R
import com.zenrelor.device.bean.IGlobalUsedBean
import com.zenrelor.device.ui.detail.iglobal.IGlobalDetailUsedAdapter
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.AppHolder
import com.zenrelor.mogosdk.ext.observeResult
import com.zenrelor.mogosdk.ext.showToast

/**
 * 设备模块下对应设备的使用记录
 */
@Route(path = "/device/iglobal/used_record")
class IGlobalUsedRecordActivity : BaseActivity<IGlobalUsedRecordModel>() {

    // 是否正在刷新
    private var isRefreshing = false

    // 是否正在加在数据
    private var isLoadingMore = false

    override fun getLayoutId(): Int =
        R.layout.device_activity_iglobal_use_record

    override fun initViewAndEvent() {
        setTitle(R.string.profile_use_record)

        // 已使用记录刷新
        findViewById<CommonLoadingView>(R.id._iglobal_use_record_loading).showLoading()
        findViewById<SmartRefreshLayout>(R.id._iglobal_use_record_refresh).apply {
            setHeaderMaxDragRate(1.5f)
            setFooterMaxDragRate(1.5f)
            // Load-more stays off until showData finds that more records exist.
            setEnableLoadMore(false)

            // 下拉上拉刷新
            setOnRefreshListener {
                isRefreshing = true
                viewModel.loadPage(1)
            }
            setOnLoadMoreListener {
                isLoadingMore = true
                viewModel.loadPage()
            }
        }
        findViewById<RecyclerView>(R.id._iglobal_use_record_list).apply {
            layoutManager = LinearLayoutManager(this@IGlobalUsedRecordActivity)
            adapter = IGlobalDetailUsedAdapter()
        }

        // 观察数据
        viewModel.orderListLiveData.observeResult(this) {
            // The indicator is finished first, so the spinner also stops on null or error results.
            finishRefreshOrLoadMore()
            if (it == null) {
                showEmptyState()
                return@observeResult
            }
            if (it.status == Status.SUCCESS) showData(it.data)
            if (it.status == Status.ERROR) {
                AppHolder.context.showToast(it.message)
                showEmptyState()
            }
        }

        // 从第一页开始获取数据
        viewModel.loadPage(1)
    }

    // 加载数据
    private fun showData(data: IGlobalUsedBean?) {
        if (data == null) {
            showEmptyState()
            return
        }

        findViewById<CommonLoadingView>(R.id._iglobal_use_record_loading).hideWithAnimation()
        // For example, page 2 with length 10 and count 25 gives 20 < 25 and 25 > 10, so load-more
        // is enabled. A count of 10 or less always disables it.
        findViewById<SmartRefreshLayout>(R.id._iglobal_use_record_refresh)
            .setEnableLoadMore(data.page * data.length < data.count && data.count > 10)

        val adapter: IGlobalDetailUsedAdapter =
            findViewById<RecyclerView>(R.id._iglobal_use_record_list).adapter as
                    IGlobalDetailUsedAdapter
        // On later pages an empty list leaves the rows already shown, because showEmptyState acts
        // only on page 1.
        if (data.list.isEmpty()) {
            showEmptyState()
            return
        }
        // The view model's current page decides whether the list is replaced or appended to.
        if (viewModel.currentPage == 1) {
            adapter.setNewData(data.list)
        } else {
            adapter.addData(data.list)
        }
    }

    // 完成刷新或者加在数据的操作
    private fun finishRefreshOrLoadMore() {
        // Only the first flag that is set is handled, so if both are set only the refresh is
        // finished.
        when {
            isRefreshing -> {
                isRefreshing = false
                findViewById<SmartRefreshLayout>(R.id._iglobal_use_record_refresh).finishRefresh()
            }
            isLoadingMore -> {
                isLoadingMore = false
                findViewById<SmartRefreshLayout>(R.id._iglobal_use_record_refresh).finishLoadMore()
            }
        }
    }

    /**
     * 显示空状态视图
     */
    private fun showEmptyState() {
        if (viewModel.currentPage == 1) {
            findViewById<CommonLoadingView>(R.id._iglobal_use_record_loading).showNon()
        }
    }
}
