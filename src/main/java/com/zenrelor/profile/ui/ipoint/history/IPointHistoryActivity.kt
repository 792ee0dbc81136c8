/*
 * Shows the user's iPoint record history as a paged list with pull-to-refresh and load-more.
 * initViewAndEvent sets up the adapter and refresh view, then starts an automatic refresh. The
 * refresh listener calls getIPointHistory(true) and the load-more listener calls
 * getIPointHistory(false). Both paths share the page counter, which each successful response
 * advances, and each response decides whether more pages may follow. Tapping a row routes to the
 * record detail screen with its bills_sn.
 */
package com.zenrelor.profile.ui.ipoint.history

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrelor.common.bean.IPointHistoryBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.http.pager.PagerList
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.R
import com.zenrelor.profile.adapter.IPointHistoryAdapter
import kotlinx.android.synthetic.main.profile_activity_ipoint_history.*
import router.UrlRouter

@Route(path = "/profile/ipoint_history")
class IPointHistoryActivity : BaseActivity<BaseViewModel>() {

    private lateinit var mAdapter: IPointHistoryAdapter
    private val pageSize = 20
    /**
     * Next page to request, starting at 1; it is reset on refresh and incremented after each
     * successful response, so once the first refresh succeeds it is 2 and the next load-more asks
     * for page 2.
     */
    private var page = 1

    override fun getLayoutId(): Int = R.layout.profile_activity_ipoint_history

    override fun initViewAndEvent() {
        initView()
        // initView has to run first so the adapter and the refresh listeners exist before the
        // refresh starts.
        _refresh_view.autoRefresh()
    }

    private fun initView() {
        setTitle(R.string.profile_balance_history_title)
        mAdapter = IPointHistoryAdapter()
        mAdapter.bindToRecyclerView(_rcv_history)
        // A missing bills_sn is sent as an empty orderSn instead of skipping the navigation.
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            mAdapter.getItem(position)?.let {
                //跳转到详情
                UrlRouter.openFlutter(
                    this,
                    "ipoint_records_detail",
                    mapOf("orderSn" to (it.bills_sn ?: ""))
                )
            }
        }
        _rcv_history.layoutManager = LinearLayoutManager(this)
        _refresh_view.setEnableRefresh(true)
        _refresh_view.setEnableLoadMore(true)
        _refresh_view.setOnRefreshListener { getIPointHistory(true) }
        _refresh_view.setOnLoadMoreListener { getIPointHistory(false) }
    }

    private fun getIPointHistory(isUpFetch: Boolean) {
        // Resetting before the request makes a refresh always fetch the first page, even after
        // several load-mores.
        if (isUpFetch) {
            page = 1
        }

        val params = HttpParams()
        params.put("page", page.toString())
        params.put("size", pageSize.toString())

        val ipointHistoryCallbackBuilder = CallbackBuilder<PagerList<IPointHistoryBean>>()
        ipointHistoryCallbackBuilder.onSuccess { result ->
            page++

            if (isUpFetch) {
                mAdapter.setNewData(result?.list)
                if (result != null && result.hasMoreData()) {
                    _refresh_view.setEnableLoadMore(true)
                    _refresh_view.setEnableAutoLoadMore(true)
                } else {
                    _refresh_view.setEnableLoadMore(false)
                }
                _refresh_view.finishRefresh(true)
            } else {
                // A null list becomes an empty one, so the adapter always receives a collection
                // and nothing is appended.
                mAdapter.addData(result?.list ?: ArrayList())
                if (result != null && result.hasMoreData()) {
                    _refresh_view.finishLoadMore()
                } else {
                    _refresh_view.finishLoadMoreWithNoMoreData()
                }
            }
        }
        // Only the refresh or load-more state that this call started is closed, and it is marked
        // as failed.
        ipointHistoryCallbackBuilder.onFailure {
            if (isUpFetch) {
                _refresh_view.finishRefresh(false)
            } else {
                _refresh_view.finishLoadMore(false)
            }
        }

        // Forwards the request events to the handlers registered on the builder
        val callback = object : SimpleApiCallback<PagerList<IPointHistoryBean>>() {
            override fun onStart() {
                ipointHistoryCallbackBuilder.onStartFunc()
            }

            override fun onCompleted() {
                ipointHistoryCallbackBuilder.onCompletedFunc()
            }

            override fun onFailure(e: ApiException) {
                ipointHistoryCallbackBuilder.onFailureFunc(e)
            }

            override fun onSuccess(result: PagerList<IPointHistoryBean>?) {
                ipointHistoryCallbackBuilder.onSuccessFunc(result)
            }
        }

        HttpRequests.get("/v4/ipoint/records", params, callback).autoDispose()
    }
}
