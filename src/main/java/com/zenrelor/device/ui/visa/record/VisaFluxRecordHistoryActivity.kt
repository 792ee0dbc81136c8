/*
 * Shows a paged list of usage deduction records for one order. The list is fed by
 * VisaFluxRecordViewModel and sits inside a pull-to-refresh layout. initData checks the routed
 * orderId, wires the list and the refresh listeners, and subscribes to the view model. It then
 * starts an automatic refresh, which makes the first fetch. Each result is tagged with whether it
 * answers a refresh or a load-more, and that tag decides whether the adapter's items are replaced
 * or appended and which indicator is finished.
 */
package com.zenrelor.device.ui.visa.record

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.device.R
import com.zenrelor.device.adapter.VisaBuyHistoryOrderAdapter
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.device_activity_visa_flux_volume_history.*

@Route(path = "/device/flux_use_history")
class VisaFluxRecordHistoryActivity : BaseActivity<VisaFluxRecordViewModel>() {
    // Created in initView; the observer reaches it through safe calls.
    private var adapter: VisaBuyHistoryOrderAdapter? = null

    // Annotated for ARouter to inject from the route's "orderId" parameter; JvmField exposes it as
    // a plain field for that injection.
    @JvmField
    @Autowired(name = "orderId")
    var orderId: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.device_activity_visa_flux_volume_history
    }

    override fun initViewAndEvent() {
        if (orderId == null) {
            finish()
            return
        }
        // Order matters: the listeners and the observer must exist before autoRefresh fires the
        // refresh listener, which sends the first request.
        initView()
        observeData()
        _refresh_layout.autoRefresh()
    }

    private fun initView() {
        setTitle(R.string.profile_use_record)
        adapter = VisaBuyHistoryOrderAdapter()
        adapter!!.bindToRecyclerView(_rcv_list)
        _rcv_list.layoutManager = LinearLayoutManager(this)
        _refresh_layout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener {
                // orderId!! holds here because initData finishes the activity on a null orderId
                // before these listeners are set.
                viewModel.fetchVisaVolumeHistory(orderId!!, isRefresh = true)
                return@setOnRefreshListener
            }
            setOnLoadMoreListener {
                viewModel.fetchVisaVolumeHistory(orderId!!, isRefresh = false)
            }
        }
    }

    private fun observeData() {
        // The pair's first value is true for a refresh result (page 1) and false for a load-more
        // result.
        viewModel.volumeHistory.observe(this) {
            val refresh = it.first
            val resource = it.second
            val smartRefreshLayout = _refresh_layout
            when (resource.status) {
                Status.SUCCESS -> {
                    val data = resource.data
                    // A refresh replaces the whole list with the first page.
                    if (refresh) {
                        adapter?.setNewData(data?.list)
                        if (data != null && data.hasMoreData()) {
                            smartRefreshLayout.setEnableLoadMore(true)
                            smartRefreshLayout.setEnableAutoLoadMore(true)
                        } else {
                            // With no further pages, load-more is turned off so the footer stops
                            // sending requests until a later refresh.
                            smartRefreshLayout.setEnableLoadMore(false)
                        }
                        smartRefreshLayout.finishRefresh(true)
                    } else {
                        // Load-more appends, and a null page appends an empty list.
                        adapter?.addData(
                            data?.list ?: arrayListOf()
                        )
                        if (data != null && data.hasMoreData()) {
                            smartRefreshLayout.finishLoadMore()
                        } else {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
                // Errors only stop the matching indicator, and the items already shown stay.
                // Loading results fall to the else branch and change nothing.
                Status.ERROR -> {
                    if (refresh) {
                        smartRefreshLayout.finishRefresh(false)
                    } else {
                        smartRefreshLayout.finishLoadMore(false)
                    }
                }
                else -> {}
            }
        }
    }
}
