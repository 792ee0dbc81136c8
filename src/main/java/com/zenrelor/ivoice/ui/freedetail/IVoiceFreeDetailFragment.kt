/*
 * Shows the user's remaining free call time and a paged call-history list with pull-to-refresh and
 * load-more. Data flows one way: initData and the refresh-layout listeners ask the model for a
 * page, and the model's historyResult LiveData feeds every response into handleHistoryResult. The
 * isRefreshing and isLoadingMore flags are shared between the listeners and that handler. They
 * record which gesture is pending, so its animation can be stopped when the answer arrives.
 * Whether rows are appended or replaced depends on model.currentPage.
 */
package com.zenrelor.ivoice.ui.freedetail

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.utils.TimeTextHelper
import com.zenrelor.http.pager.WithHeaders
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.IVoiceFreeCallHistoryBean
import com.zenrelor.ivoice.ui.base.IVoiceBaseFragment
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.model.Resource
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString

@Route(path = "/ivoice/free/detail")
class IVoiceFreeDetailFragment: IVoiceBaseFragment<IVoiceFreeCallDetailModel>() {

    /**
     * Each flag is set just before its request and cleared by the next result, so it must be
     * raised before loadHistory is called.
     */
    private var isRefreshing = false
    private var isLoadingMore = false

    override fun getLayoutId(): Int = R.layout.ivoice_fragment_free_call_detail

    override fun getPageName(): String  = "iVoice_通话时长"

    override fun initData(){
        val freeTime = UserManager.freeMinutes.value.toString()
        // An unparsable or absent free-time value falls back to 0, so the header always shows a
        // formatted time.
        val initTime = freeTime.toIntOrNull() ?: 0
        requireView().findViewById<TextView>(R.id._tv_free_call_detail_time).text  = TimeTextHelper.formatMinutes(initTime)
        // This first load runs without either flag set, so its result stops no refresh or
        // load-more animation.
        viewModel.loadHistory(lengthPerPager = 15)


    }

    override fun initStatusBar() {
        super.initStatusBar()
        BarUtil.setStatusBarColor(activity, Color.WHITE)
        BarUtil.setStatusBarDarkIcons(activity)
    }

    override fun initView() {
        setTitle(R.string.ivoice_main_free_minutes.getString())

        val rv = requireView().findViewById<RecyclerView>(R.id._tv_free_call_detail_history_list);
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = IVoiceFreeCallDetailAdapter()

        val refresh = requireView().findViewById<SmartRefreshLayout>(R.id._tv_free_call_detail_history_refresh)

        refresh?.apply {
            setHeaderMaxDragRate(1.5f) // 控制下拉距离（刷新）
            setFooterMaxDragRate(1.5f) // 控制上拉距离（加载更多）
        }

        // Load-more stays off until a result shows that more pages exist.
        refresh.setEnableLoadMore(false)

        refresh?.setOnLoadMoreListener { onLoadMore(it) }
        refresh?.setOnRefreshListener { onRefresh(it) }

        // Tapping the more label hides it and clears any no-more-data state, so the footer can
        // offer loading again.
        requireView().findViewById<TextView>(R.id.tv_free_more).clickWithTrigger {
            it.visibility = View.GONE
            requireView().findViewById<SmartRefreshLayout>(R.id._tv_free_call_detail_history_refresh).resetNoMoreData();
        }

        initObserve()
    }

    private fun initObserve() {
        viewModel.historyLiveData.observe(viewLifecycleOwner) { result ->
            handleHistoryResult(result)
        }
    }

    /**
     * Only one pending animation is finished per result, and refresh takes priority if both flags
     * are somehow set.
     */
    private fun handleHistoryResult(result: Resource<WithHeaders<ArrayList<IVoiceFreeCallHistoryBean>>>) {
        if (isRefreshing) {
            isRefreshing = false
            requireView().findViewById<SmartRefreshLayout>(R.id._tv_free_call_detail_history_refresh).apply { finishRefresh() }
        } else if (isLoadingMore) {
            isLoadingMore = false
            requireView().findViewById<SmartRefreshLayout>(R.id._tv_free_call_detail_history_refresh).apply { finishLoadMore() }
        }

        // Paging and list changes happen only inside the success branch that handleResource
        // invokes with the data.
        handleResource(result, { data ->
            // UI 更新数据
            if (data.currentPage * data.perPageLength >= data.dataTotalCount) {
                // 没有更多数据
                requireView().findViewById<SmartRefreshLayout>(R.id._tv_free_call_detail_history_refresh).setEnableLoadMore(false)
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id._tv_free_call_detail_history_refresh).setEnableLoadMore(true)
            }

            val list = data.data

            if (list.isEmpty()) {
                // An empty later page leaves the existing list visible. Only an empty first page
                // switches to the no-data view.
                if (viewModel.page == 1) {
                    requireView().findViewById<Group>(R.id._free_call_detail_no_data_group).visibility = View.VISIBLE
                    requireView().findViewById<Group>(R.id._group_free_call_detail_list).visibility = View.GONE
                }
            } else {
                requireView().findViewById<Group>(R.id._free_call_detail_no_data_group).visibility = View.GONE
                requireView().findViewById<Group>(R.id._group_free_call_detail_list).visibility = View.VISIBLE
                val adapter = requireView().findViewById<RecyclerView>(R.id._tv_free_call_detail_history_list).adapter  as IVoiceFreeCallDetailAdapter
                // Later pages are appended to the adapter. Page 1 replaces its contents so a
                // refresh does not duplicate rows.
                if(viewModel.page > 1){
                    adapter.addData(list)
                }else {
                    adapter.setNewData(list)
                }

            }
        })
    }


    private fun onRefresh(refreshLayout: RefreshLayout) {
        // 刷新逻辑
        requireView().findViewById<TextView>(R.id.tv_free_more).visibility = View.VISIBLE
        // The flag is set before the request so handleHistoryResult can finish the refresh
        // animation.
        isRefreshing = true
        viewModel.loadHistory(lengthPerPager = 15)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        requireView().findViewById<TextView>(R.id.tv_free_more).visibility = View.GONE
        // 加载更多逻辑
        isLoadingMore = true
        // This requests the page after the model's current one. The result is appended because
        // currentPage will then be above 1.
        viewModel.loadHistory(viewModel.page + 1, lengthPerPager = 15)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
