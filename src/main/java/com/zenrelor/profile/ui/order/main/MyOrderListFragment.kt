/*
 * Shows one tab of the user's order list, filtered by an integer type passed in the arguments, and
 * keeps that list in step with order events. initView stores the type in the view model, binds the
 * adapter to the view model's order list and wires pull-to-refresh and load-more to
 * viewModel.getOrderList. initData then registers with EventBusHelper, observes loadStatus to drive
 * the loading view and refresh layout, and starts the first load. A cancel event patches the
 * matching order's status in place, while a purchase event reloads the list.
 */
package com.zenrelor.profile.ui.order.main

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.appsettings.EventBusHelper
import com.zenrelor.common.event.OrderCancelEvent
import com.zenrelor.common.event.PurchaseSuccessEvent
import com.zenrelor.mogosdk.ui.state.LoadType
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import com.zenrelor.profile.adapter.ProfileOrderAdapter
import com.zenrelor.profile.databinding.ProfileFragmentMyOrdersBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import udesk.core.utils.UdeskUtils
import com.zenrelor.common.ext.screenView

/**
 * 我的订单列表
 */
class MyOrderListFragment : BaseViewBindingFragment<MyOrderViewModel, ProfileFragmentMyOrdersBinding>() {

    /**
     * Created in initView; the observer and both event handlers use it, so they rely on initView
     * having run first.
     */
    private lateinit var orderAdapter: ProfileOrderAdapter

    companion object {
        /**
         * The type is stored under "data" and read back in initView; type 0 means all orders.
         */
        fun newInstance(type: Int): MyOrderListFragment {
            return MyOrderListFragment().apply {
                arguments = Bundle().apply {
                    putInt("data", type)
                }
            }
        }
    }

    /**
     * Pairs with the register call in initData.
     */
    override fun onDestroyView() {
        EventBusHelper.unregister(this)
        super.onDestroyView()
    }

    /**
     * 订单取消之后，更新订单状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderCancel(event: OrderCancelEvent) {
        // A type 0 list takes events of every method, while for example a type 3 list only takes
        // events whose method is 3.
        if (viewModel.orderMethod == 0 || event.method == viewModel.orderMethod) {
            var changedIndex = -1
            // Every row with the same order_sn is updated, but changedIndex keeps only the last
            // match, so only that row is redrawn.
            orderAdapter.data.forEachIndexed { index, oldOrder ->
                if (oldOrder.order_sn == event.orderSn) {
                    when (oldOrder.method) {
                        // S系列商品需要考虑子类型
                        1, 2 -> {
                            // For example, method 1 with sub_method 7 becomes status 5, and with
                            // sub_method 3 it becomes status 4; methods outside 1 to 4 keep their
                            // status but are still marked changed.
                            if (oldOrder.sub_method == 4 || oldOrder.sub_method == 7) {
                                oldOrder.order_status = 5
                            } else {
                                oldOrder.order_status = 4
                            }
                        }
                        3 -> {
                            oldOrder.order_status = 3
                        }
                        4 -> {
                            oldOrder.order_status = 4
                        }
                    }
                    changedIndex = index
                }
            }
            // A value of -1 means no row matched, so nothing is redrawn.
            if (changedIndex != -1) orderAdapter.notifyItemChanged(changedIndex)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPurchaseSuccess(event: PurchaseSuccessEvent) {
        if (viewModel.orderMethod == 0 || event.method == viewModel.orderMethod) {
            // A purchase does not patch a row; the whole list is reloaded through a REFRESH.
            viewModel.getOrderList(LoadType.REFRESH)
        }
    }

    override fun initData() {
        EventBusHelper.register(this)
        // The first load uses the full-screen loading view, while refresh and load-more only use
        // the refresh layout's own indicators.
        viewModel.loadStatus.observe(this) {
            it?.let {
                when (it.status) {
                    // 加载中
                    Status.LOADING -> {
                        // Both gestures are switched off during the first load so that no second
                        // load can start alongside it.
                        if (it.data == LoadType.LOAD) {
                            binding.orderRefreshLayout.setEnableRefresh(false)
                            binding.orderRefreshLayout.setEnableLoadMore(false)
                            binding.orderLoading.showLoading()
                        } else if (it.data == LoadType.REFRESH) {
                            binding.orderRefreshLayout.setEnableLoadMore(false)
                        }
                    }
                    // 加载成功
                    Status.SUCCESS -> {
                        if (it.data == LoadType.LOAD || it.data == LoadType.REFRESH) {
                            // Load-more is only offered while the view model has a next page
                            // (page is -1 after the last one).
                            binding.orderRefreshLayout.setEnableLoadMore(viewModel.page > 0)
                        }

                        when (it.data) {
                            LoadType.LOAD -> {
                                binding.orderLoading.hideWithAnimation()
                                binding.orderRefreshLayout.setEnableRefresh(true)
                            }
                            LoadType.REFRESH -> {
                                binding.orderRefreshLayout.finishRefresh()
                            }
                            LoadType.MORE -> {
                                // A next page ends load-more normally, while the last page (page
                                // set to -1) marks no more data so load-more stops.
                                if (viewModel.page > 0) {
                                    binding.orderRefreshLayout.finishLoadMore()
                                } else {
                                    binding.orderRefreshLayout.finishLoadMoreWithNoMoreData()
                                }
                            }
                            else -> {}
                        }
                        // The whole list is redrawn after every successful load type.
                        orderAdapter.notifyDataSetChanged()
                    }
                    // 加载失败
                    Status.ERROR -> {
                        UdeskUtils.showToast(requireActivity(), it.message)

                        when (it.data) {
                            LoadType.LOAD -> {
                                // The retry action repeats the first load through loadData.
                                binding.orderLoading.showError { viewModel.getOrderList() }
                            }
                            LoadType.REFRESH -> {
                                // Passing false marks the refresh as failed, and the list is left
                                // as it was.
                                binding.orderRefreshLayout.finishRefresh(false)
                            }
                            LoadType.MORE -> {
                                binding.orderRefreshLayout.finishLoadMore(false)
                            }
                            else -> {}
                        }
                    }
                    else -> {}
                }
            }
        }
        // Starts the first load once the observer is in place.
        viewModel.getOrderList()
    }

    override fun initView() {
        // Missing arguments fall back to type 0, the all-orders list.
        viewModel.orderMethod = arguments?.getInt("data") ?: 0

        binding.orderRvOrders.layoutManager = LinearLayoutManager(context)
        orderAdapter = ProfileOrderAdapter(viewModel.orders)
        orderAdapter.bindToRecyclerView(binding.orderRvOrders)

        binding.orderRefreshLayout.apply {
            // Both gestures stay off until the first LOAD succeeds, which turns refresh back on.
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setOnRefreshListener { viewModel.getOrderList(LoadType.REFRESH) }
            setOnLoadMoreListener { viewModel.getOrderList(LoadType.MORE) }
        }
        // Types 1, 7 and 8 share one page name, and any type not listed here tracks no page.
        when (viewModel.orderMethod) {
            0 -> screenView("我的订单_全部")
            1, 7, 8 -> screenView("我的订单_MOGO S")
            2 -> screenView("我的订单_S1")
            3 -> screenView("我的订单_iVoice")
            4 -> screenView("我的订单_S2")
            5 -> screenView("我的订单_eSIM")
            6 -> screenView("我的订单_iGO")
        }
    }

    override fun isLazyLoad(): Boolean {
        return true
    }
}
