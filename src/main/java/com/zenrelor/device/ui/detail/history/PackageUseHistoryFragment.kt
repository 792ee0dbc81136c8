/*
 * Shows one card's package history as a paged, pull-to-refresh list of either unused or used
 * orders, chosen by the "type" argument set up in newInstance. initData reads the card from the
 * arguments, wires the matching adapter and refresh listeners, starts the first-page fetch and
 * then observes the view model. Each LiveData emission pairs a first-page flag with a
 * status-bearing result, which handleResult or finishRefreshing maps onto the adapter and the
 * refresh layout. A cancel event received over EventBus reloads the unused list from page one.
 */
package com.zenrelor.device.ui.detail.history

import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.appsettings.EventBusHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.event.OrderCancelEvent
import com.zenrelor.device.R
import com.zenrelor.device.adapter.MogosUnUseOrderAdapter
import com.zenrelor.device.adapter.MogosUsedOrderAdapter
import com.zenrelor.device.bean.MogosOrderListBean
import com.zenrelor.http.pager.PagerList
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zenrelor.mogosdk.ext.getString

/**
 * @describe 套餐使用记录列表
 *  */
class PackageUseHistoryFragment : BaseFragment<OrderListViewModel>() {
    /**
     * Filled only when CARD_TYPE is non-zero; its imei becomes the query key.
     */
    private var mogos1: DeviceListBean.Mogos1? = null
    private var unUseAdapter: MogosUnUseOrderAdapter? = null
    private var cardType = 0
    /**
     * Filled only when CARD_TYPE is 0; whether it is null decides the last flag sent with every
     * fetch.
     */
    private var mogo: DeviceListBean.Mogo? = null
    private var usedAdapter: MogosUsedOrderAdapter? = null
    /**
     * Query key for every fetch: the iccid of a Mogo or the imei of a Mogos1, depending on
     * cardType.
     */
    private var cardNo: String? = ""

    companion object Factory {
        /**
         * Packs every argument initData reads; "type" 1 selects unused orders, 2 selects used
         * orders, and any other value closes the activity.
         */
        fun newInstance(card: Parcelable?, mCardType: Int, type: Int, mIsOrderEnable: Boolean): PackageUseHistoryFragment {
            return PackageUseHistoryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("CARD", card)
                    putInt("CARD_TYPE", mCardType)
                    putInt("type", type)
                    putBoolean("isOrderEnable",mIsOrderEnable)
                }
            }
        }
    }


    private fun initUnUseView() {
        requireView().findViewById<TextView>(R.id._tv_title).text = R.string.profile_mycard_title_valid.getString()
        // A missing or non-Boolean argument falls back to true, so ordering stays enabled by
        // default.
        val isOrderEnable = arguments?.get("isOrderEnable") as? Boolean?:true
        // The first adapter flag is true only for CARD_TYPE 0 cards.
        unUseAdapter = MogosUnUseOrderAdapter(cardType == 0,isOrderEnable)
        unUseAdapter!!.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id._rcv_history))
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id._refresh_layout)
        // Pull-to-refresh asks for the first page again, while load-more below asks for the next
        // page.
        refreshLayout.setOnRefreshListener {
            viewModel.fetchUnusedOrders(
                true,
                cardNo,
                if (mogo == null) {
                    false
                } else {
                    true
                }
            )
        }
        refreshLayout.setOnLoadMoreListener {
            viewModel.fetchUnusedOrders(
                false,
                cardNo,
                if (mogo == null) {
                    false
                } else {
                    true
                }
            )
        }
    }

    /**
     * Shared by both lists; isUpFetch replaces the adapter contents with the first page, otherwise
     * the page is appended. A null result on load-more appends an empty list, and a null adapter
     * makes the data steps no-ops.
     */
    private fun <T> handleResult(
        isUpFetch: Boolean,
        adapter: BaseQuickAdapter<T, BaseViewHolder>?,
        result: PagerList<T>?
    ) {
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id._refresh_layout)
        if (isUpFetch) {
            adapter?.setNewData(result?.list)
            if (result?.hasMoreData() == true) {
                refreshLayout.setEnableLoadMore(true)
                refreshLayout.setEnableAutoLoadMore(true)
            } else {
                // A first page with no more data turns load-more off for this layout.
                refreshLayout.setEnableLoadMore(false)
            }
            refreshLayout.finishRefresh(true)
        } else {
            adapter?.addData(result?.list ?: arrayListOf())
            if (result?.hasMoreData() == true) {
                refreshLayout.finishLoadMore()
            } else {
                // Tells the layout the end has been reached, so later load-more attempts stop.
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * Closes whichever indicator the failed request opened, marking it unsuccessful so the list
     * keeps its current rows.
     */
    private fun finishRefreshing(isUpFetch: Boolean) {
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id._refresh_layout)
        if (isUpFetch) {
            refreshLayout.finishRefresh(false)
        } else {
            refreshLayout.finishLoadMore(false)
        }
    }

    private fun observeViewModel() {
        // Each emission's first value is the first-page flag passed to the fetch, and its second
        // value carries the status and the page.
        viewModel.unusedOrders.observe(this, {
            when (it?.second?.status) {
                Status.LOADING -> {
                    showLoading("")
                }
                Status.SUCCESS -> {
                    hideLoading()

                    handleResult(
                        it.first,
                        unUseAdapter,
                        it.second.data as PagerList<MogosOrderListBean>?
                    )
                }
                Status.ERROR -> {
                    hideLoading()
                    finishRefreshing(it.first)
                }
                else -> {}
            }

        })
        viewModel.usedOrders.observe(this, {
            when (it?.second?.status) {
                Status.LOADING -> {
                    showLoading("")
                }
                Status.SUCCESS -> {
                    hideLoading()
                    handleResult(
                        it.first,
                        usedAdapter,
                        it.second.data as PagerList<MogosOrderListBean>?
                    )
                }
                Status.ERROR -> {
                    hideLoading()
                    finishRefreshing(it.first)
                }
                else -> {}
            }
        })
    }

    private fun initUsedView() {
        requireView().findViewById<TextView>(R.id._tv_title).text = R.string.device_use_history.getString()

        // The second flag is true only when a Mogo is present and its is_affiliated equals 0; a
        // null mogo gives false.
        usedAdapter = MogosUsedOrderAdapter(cardType == 0, mogo?.is_affiliated == 0)
        usedAdapter!!.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id._rcv_history))
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id._refresh_layout)
        refreshLayout.setOnRefreshListener {
            viewModel.fetchUsedOrders(
                true,
                cardNo,
                if (mogo == null) {
                    false
                } else {
                    true
                }
            )
        }
        refreshLayout.setOnLoadMoreListener {
            viewModel.fetchUsedOrders(
                false,
                cardNo,
                if (mogo == null) {
                    false
                } else {
                    true
                }
            )
        }
    }

    override fun getLayoutId() = R.layout.device_fragmenet_use_history
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData so the fragment stops receiving
        // OrderCancelEvent once destroyed.
        EventBusHelper.unregister(this)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnUsedListRefreshEvent(event: OrderCancelEvent) {
        // Only events whose method is 1 or 2 trigger a reload, and only while the unused list is
        // shown; all others are ignored.
        if ((event.method == 1 || event.method == 2) && unUseAdapter != null) {
            // reload the unused orders from the first page
            viewModel.fetchUnusedOrders(
                true,
                cardNo,
                if (mogo == null) {
                    false
                } else {
                    true
                }
            )
        }
    }

    override fun initViewAndEvent() {

        EventBusHelper.register(this)
        // getInt yields 0 for a missing key, and 0 falls through to the branch that finishes the
        // activity.
        val type = arguments?.getInt("type") ?: 0
        cardType = arguments?.getInt("CARD_TYPE") ?: 0
        // CARD_TYPE 0 reads the parcel as a Mogo keyed by iccid; any other value reads it as a
        // Mogos1 keyed by imei.
        if (cardType == 0) {
            mogo = arguments?.getParcelable("CARD")
            cardNo = mogo?.iccid
        } else {
            mogos1 = arguments?.getParcelable("CARD")
            cardNo = mogos1?.imei
        }

        requireView().findViewById<RecyclerView>(R.id._rcv_history).layoutManager =
            LinearLayoutManager(activity)

        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id._refresh_layout)
        // Both gestures are re-enabled here because handleResult may have turned load-more off.
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
        when (type) {
            1 -> {
                initUnUseView()
                viewModel.fetchUnusedOrders(
                    true,
                    cardNo,
                    if (mogo == null) {
                        false
                    } else {
                        true
                    }
                )
            }
            2 -> {
                initUsedView()
                viewModel.fetchUsedOrders(
                    true,
                    cardNo,
                    if (mogo == null) {
                        false
                    } else {
                        true
                    }
                )
            }
            else -> {
                activity?.finish()
            }
        }
        // Observing after the first fetch still delivers its result, because LiveData hands the
        // latest value to a new observer once the lifecycle is active.
        observeViewModel()
    }

}
