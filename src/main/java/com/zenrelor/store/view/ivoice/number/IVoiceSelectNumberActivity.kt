/*
 * Shows a paged, refreshable list of phone numbers for one goods item and hands the chosen number
 * and its country back to the caller through setResult. initViewAndEvent sets up the toolbar
 * confirm button, the refresh and load-more listeners, and an adapter built over
 * viewModel.numbers. It then observes viewModel.state and starts the first load. Each state update
 * drives the loading view, the refresh layout and the adapter. After every successful load,
 * syncSelection reconciles the adapter's selectedMsisdn with the new data and with
 * lastPhoneNumber.
 */
package com.zenrelor.store.view.ivoice.number

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.LogSwitch
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.LoadType
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.store.R
import com.zenrelor.store.adapter.IVoiceStoreGoodsPhoneNumberListAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zenrelor.mogosdk.ext.getString

/**
 *
 * iVoice 詳情界面-選號界面
 *
 *
 */
@Route(path = "/store/ivoice/select-number")
class IVoiceSelectNumberActivity : BaseActivity<IVoiceSelectNumberViewModel>() {

    /**
     * Filled in by ARouter; when nothing is selected after a successful load, syncSelection
     * preselects the row whose msisdn equals this value, and a blank value means no preselection.
     */
    @JvmField
    @Autowired
    var lastPhoneNumber = ""

    /**
     * Must be at least 1, otherwise initViewAndEvent closes the screen immediately.
     */
    @JvmField
    @Autowired
    var goodsId = 0

    private lateinit var phoneNumberListAdapter: IVoiceStoreGoodsPhoneNumberListAdapter

    private lateinit var tvToolbarFun: TextView

    override fun getLayoutId(): Int {
        return R.layout.store_activity_ivoice_select_number
    }

    override fun initViewAndEvent() {
        // Returns before any view is looked up, so phoneNumberListAdapter and tvToolbarFun stay
        // uninitialised; the toast appears only when logging is enabled.
        if (goodsId < 1) {
            if (LogSwitch.isDebugMode) {
                showToast("goodsId < 1")
            }
            finish()
            return
        }
        setToolbar(R.string.store_ivoicedetail_selectlist_title)

        tvToolbarFun = findViewById(R.id.tv_toolbar_fun)
        tvToolbarFun.text = R.string.confirm.getString()
        tvToolbarFun.clickWithTrigger {
            // Confirm does nothing while no number is selected, and if the selected msisdn is no
            // longer in the data, findLast yields null and no result is set.
            if (phoneNumberListAdapter.selectedMsisdn.isNotBlank()) {
                val item =
                        phoneNumberListAdapter.data.findLast { it.msisdn == phoneNumberListAdapter.selectedMsisdn }

                item?.let {
                    val intent = Intent()
                    // The caller reads the chosen number under "phone_number" and its country
                    // under "iso".
                    intent.putExtra("phone_number", item.msisdn)
                    intent.putExtra("iso", item.country)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }

        val refreshLayout = findViewById<SmartRefreshLayout>(R.id._refresh_layout)
        refreshLayout.setOnRefreshListener {
            viewModel.loadNumbers(goodsId, LoadType.REFRESH)
        }
        refreshLayout.setOnLoadMoreListener {
            viewModel.loadNumbers(goodsId, LoadType.MORE)
        }

        val recyclerView = findViewById<RecyclerView>(R.id._rv_phone_number)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is built over viewModel.numbers, so the SUCCESS branch only calls
        // notifyDataSetChanged after the view model updates that list.
        phoneNumberListAdapter = IVoiceStoreGoodsPhoneNumberListAdapter(viewModel.numbers)
        phoneNumberListAdapter.bindToRecyclerView(recyclerView)
        phoneNumberListAdapter.setOnItemClickListener { _, _, position ->
            selectPosition(position)
        }

        // res.data holds the LoadType of the request, so each status handles the initial load,
        // pull-to-refresh and load-more separately.
        viewModel.resultLiveData.observe(this) {
            it?.let { res ->
                when (res.status) {
                    Status.LOADING -> {
                        when (res.data) {
                            LoadType.LOAD -> {
                                val loadingView = findViewById<CommonLoadingView>(R.id._loading_view)
                                loadingView.showLoading()
                                // Refresh is turned off during the initial load and turned back on
                                // only when LOAD succeeds, so after an initial load error it stays
                                // off until a reload succeeds.
                                findViewById<SmartRefreshLayout>(R.id._refresh_layout).setEnableRefresh(false)
                            }
                            else -> {
                                // do nothing
                            }
                        }
                    }
                    Status.ERROR -> {
                        when (res.data) {
                            LoadType.LOAD -> {
                                val loadingView = findViewById<CommonLoadingView>(R.id._loading_view)
                                loadingView.showError()
                                findViewById<SmartRefreshLayout>(R.id._refresh_layout).setEnableRefresh(false)
                            }
                            LoadType.REFRESH -> {
                                findViewById<SmartRefreshLayout>(R.id._refresh_layout).finishRefresh(false)
                            }
                            LoadType.MORE -> {
                                findViewById<SmartRefreshLayout>(R.id._refresh_layout).finishLoadMore(false)
                            }
                            else -> {}
                        }
                        // After every error or success, load-more is enabled only while
                        // viewModel.selectedIndex() returns a value above -1.
                        findViewById<SmartRefreshLayout>(R.id._refresh_layout).setEnableLoadMore(viewModel.pageIndex > -1)
                        showToast(res.message)
                    }
                    Status.SUCCESS -> {
                        when (res.data) {
                            LoadType.LOAD -> {
                                val loadingView = findViewById<CommonLoadingView>(R.id._loading_view)
                                loadingView.hideWithAnimation()

                                findViewById<SmartRefreshLayout>(R.id._refresh_layout).setEnableRefresh(true)
                                // The empty layout is checked after LOAD and REFRESH but not after
                                // MORE, since appending a page cannot leave an empty list.
                                setEmptyView()
                            }
                            LoadType.REFRESH -> {
                                findViewById<SmartRefreshLayout>(R.id._refresh_layout).finishRefresh(true)
                                setEmptyView()
                            }
                            LoadType.MORE -> {
                                findViewById<SmartRefreshLayout>(R.id._refresh_layout).finishLoadMore(true)
                            }
                            else -> {}
                        }

                        findViewById<SmartRefreshLayout>(R.id._refresh_layout).setEnableLoadMore(viewModel.pageIndex > -1)
                        phoneNumberListAdapter.notifyDataSetChanged()

                        // Runs after notifyDataSetChanged, so the positions found by indexOfFirst
                        // match the rows just redrawn.
                        syncSelection()
                    }
                }
            }
        }

        val loadingView = findViewById<CommonLoadingView>(R.id._loading_view)
        // The reload button repeats the same one-argument loadNumbers call used for the first load
        // below.
        loadingView.setOnReloadListener { viewModel.loadNumbers(goodsId) }
        viewModel.loadNumbers(goodsId)
    }

    private fun selectPosition(position: Int) {
        // Skips -1, which indexOfFirst returns when nothing matches; a valid selection makes the
        // confirm button visible, and syncSelection may hide it again.
        if (position > -1) {
            phoneNumberListAdapter.select(position)
            tvToolbarFun.visibility = View.VISIBLE
        }
    }

    private fun setEmptyView() {
        // Installs the empty layout only when the adapter data is null or empty, attaching it
        // under the RecyclerView's parent.
        if (phoneNumberListAdapter.data.isNullOrEmpty()) {
            phoneNumberListAdapter.setEmptyView(
                    R.layout.layout_empty_ivoice_number,
                    findViewById<RecyclerView>(R.id._rv_phone_number).parent as ViewGroup
            )
        }
    }

    /**
     * 又可能数据发生了变化，所以需要处理当前选择和上次选择
     */
    private fun syncSelection() {
        // Example: with nothing selected, lastPhoneNumber "A" and data [B, A], indexOfFirst
        // returns 1 and row 1 is selected; if "A" is absent, nothing is selected.
        if (phoneNumberListAdapter.selectedMsisdn.isBlank() && lastPhoneNumber.isNotBlank()) {
            // 沒有當前選擇時，按上次的號碼選中
            val lastSelectIndex =
                    phoneNumberListAdapter.data.indexOfFirst { it.msisdn == lastPhoneNumber }
            if (lastSelectIndex > -1) {
                selectPosition(lastSelectIndex)
            }
        } else if (phoneNumberListAdapter.selectedMsisdn.isNotBlank()) {
            // 檢查當前選中的號碼是否還在列表中
            val currentSelectIndex =
                    phoneNumberListAdapter.data.indexOfFirst { it.msisdn == phoneNumberListAdapter.selectedMsisdn }
            // A selection that survives the refresh is kept; one that has disappeared is cleared
            // and the confirm button hidden, so confirm cannot return a stale number.
            if (currentSelectIndex == -1) {
                // 已不在列表中，取消選擇
                phoneNumberListAdapter.selectedMsisdn = ""
                tvToolbarFun.visibility = View.GONE
            }
        }
    }
}
