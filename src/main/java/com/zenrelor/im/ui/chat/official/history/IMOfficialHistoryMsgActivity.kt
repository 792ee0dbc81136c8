/*
 * Shows a paged history of official-account messages, with a search box that swaps in a separate
 * result list. initData builds the views, then attaches observers, then asks the view model for
 * the first page. Page results arrive on pageLiveData as a pair, and the first value of that pair
 * is treated as a refresh flag. Search results arrive on searchLiveData. The isFirstLoad flag
 * decides whether status changes drive the full-screen loading view or the refresh layout and
 * toasts.
 */
package com.zenrelor.im.ui.chat.official.history

import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.pages.decoration.SpacingDecoration
import com.zenrelor.common.widget.CommonSearchEditText
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.im.R
import com.zenrelor.im.adapter.IMOfficialHistoryAdapter
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zenrelor.mogosdk.ext.dpToPx

@Route(path = "/im/official/history")
class IMOfficialHistoryMsgActivity : BaseActivity<IMOfficialHisotyViewModel>() {

    /**
     * Injected by ARouter from the "type" route extra, with "1" when absent; every loadData call
     * passes it unchanged.
     */
    @Autowired(name = "type")
    @JvmField
    var type = "1"

    private var allMsgAdapter: IMOfficialHistoryAdapter?=null
    private var searchResultAdapter: IMOfficialHistoryAdapter?=null
    /**
     * Cleared only by the first SUCCESS, so errors before any page has loaded keep the full-screen
     * error view with its retry action.
     */
    private var isFirstLoad = true
    private fun initViews() {
        val string =getString(R.string.im_hotline_guide_notification)
        setToolbar(string)
        findViewById<CommonSearchEditText>(R.id._et_input_search).setDoneClickListener {
            val name = findViewById<CommonSearchEditText>(R.id._et_input_search).text
            // A blank query restores the paged list without calling search, and the previous
            // search results stay in searchResultAdapter.
            if(name.isBlank()){
                findViewById<SmartRefreshLayout>(R.id._refresh_layout).isVisible = true
                findViewById<RecyclerView>(R.id._rcv_search_result).isVisible = false
            }else{
                findViewById<SmartRefreshLayout>(R.id._refresh_layout).isVisible = false
                findViewById<RecyclerView>(R.id._rcv_search_result).isVisible = true
                viewModel.searchMsg(name)
            }
        }
        //全部的消息
        findViewById<RecyclerView>(R.id._rcv_all_msg).layoutManager=LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id._rcv_all_msg).addItemDecoration(SpacingDecoration(0,12f.dpToPx(),false))
        allMsgAdapter= IMOfficialHistoryAdapter()
        findViewById<RecyclerView>(R.id._rcv_all_msg).adapter=allMsgAdapter
        // The shared empty layout is shown by the adapter whenever its list is empty, for example
        // when the first page returns no items.
        allMsgAdapter?.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_common_empty,null))

        findViewById<RecyclerView>(R.id._rcv_search_result).layoutManager=LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id._rcv_search_result).addItemDecoration(SpacingDecoration(0,12f.dpToPx(),false))
        searchResultAdapter= IMOfficialHistoryAdapter()
        findViewById<RecyclerView>(R.id._rcv_search_result).adapter=searchResultAdapter
        searchResultAdapter?.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_common_empty,null))

        findViewById<SmartRefreshLayout>(R.id._refresh_layout).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id._refresh_layout).setEnableLoadMore(true)
        // Refresh reloads from the start (true) and load-more asks for the next page (false); the
        // flag comes back as it.first in observerEvent.
        findViewById<SmartRefreshLayout>(R.id._refresh_layout).setOnRefreshListener {
            viewModel.loadData(true,type)
        }

        findViewById<SmartRefreshLayout>(R.id._refresh_layout).setOnLoadMoreListener {
            viewModel.loadData(false,type)
        }

    }

    private fun observerEvent() {
        viewModel.pageLiveData.observe(this,{
            val data =it?.second
            when(data?.status){
                Status.LOADING->{
                    if(isFirstLoad) {
                        findViewById<CommonLoadingView>(R.id._loadingview).showLoading()
                    }else{
                        // A refresh after the first load turns load-more back on, because an
                        // earlier last page may have disabled it.
                        if(it.first) {
                            findViewById<SmartRefreshLayout>(R.id._refresh_layout).setEnableRefresh(true)
                            findViewById<SmartRefreshLayout>(R.id._refresh_layout).setEnableLoadMore(true)
                        }
                    }
                }
                Status.SUCCESS->{
                    if (isFirstLoad){
                        findViewById<CommonLoadingView>(R.id._loadingview).hideWithAnimation()
                        isFirstLoad = false
                    }
                   var list = it.second.data
                    // On refresh the list is replaced. Load-more stays possible only when
                    // hasMoreData reports another page; a null or final page disables it.
                    if(it.first){
                        allMsgAdapter?.setOfficialData(list?.list)
                        if(list!=null&&list.hasMoreData()){
                            findViewById<SmartRefreshLayout>(R.id._refresh_layout).setEnableLoadMore(true)
                            findViewById<SmartRefreshLayout>(R.id._refresh_layout).setEnableAutoLoadMore(true)
                        }else{
                            findViewById<SmartRefreshLayout>(R.id._refresh_layout).setEnableLoadMore(false)
                        }
                        findViewById<SmartRefreshLayout>(R.id._refresh_layout).finishRefresh(true)
                    }else{
                        // Appends the next page; when no more data follows, the footer switches to
                        // its no-more-data state instead of allowing further load-more.
                        allMsgAdapter?.addOfficialData(list?.list)
                        if(list!=null&&list.hasMoreData()){
                            findViewById<SmartRefreshLayout>(R.id._refresh_layout).finishLoadMore()
                        }else{
                            findViewById<SmartRefreshLayout>(R.id._refresh_layout).finishLoadMoreWithNoMoreData()
                        }
                    }

                }

                Status.ERROR->{
                    if (isFirstLoad){
                        findViewById<CommonLoadingView>(R.id._loadingview).showError {
                            viewModel.loadData(true,type)
                        }
                    }else{
                        // After content has been shown once, failures raise a toast, end the refresh
                        // or load-more, and leave the current list in place.
                        if(it.first){
                            findViewById<SmartRefreshLayout>(R.id._refresh_layout).finishRefresh(false)
                        }else{
                            findViewById<SmartRefreshLayout>(R.id._refresh_layout).finishLoadMore(false)
                        }
                        this.showToast(R.string.request_error)
                    }
                }
                else -> {}
            }
        })

        viewModel.historyListLiveData.observe(this,{
            // Only SUCCESS and ERROR are handled, so a search in progress shows no loading state.
            when(it?.status){
                Status.SUCCESS->{
                    searchResultAdapter?.setOfficialData(it.data)
                }
                Status.ERROR->{
                    this.showToast(R.string.request_error)
                }
                else -> {}
            }
        })
    }

    override fun initViewAndEvent() {
        // Views are set up before observers because the adapters are null until initViews runs,
        // and the safe calls would otherwise drop early results.
        initViews()
        observerEvent()
        // The first request is a refresh, so while isFirstLoad is set its result fills the list
        // through setList.
        viewModel.loadData(true,type)
        trackEvent("iConnect_好友列表_iFREEGROUP服务号页_搜索栏_点击", )
    }

    override fun getLayoutId() = R.layout.im_activity_chatting_offical_account_all


}
