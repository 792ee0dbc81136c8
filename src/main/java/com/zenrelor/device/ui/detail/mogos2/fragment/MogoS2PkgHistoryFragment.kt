/*
 * Shows the device's package orders in two cards: unused orders, with a sort mode and
 * expand/collapse, and used orders, loaded page by page. setupViews registers for EventBus, wires
 * both cards and posts a delayed reloadAll. observeViewModel routes the summary result and three
 * paging LiveData streams into the two adapters and sets which cards are visible. The
 * historyVisible and viewMoreVisible flags record card visibility before sorting or expanding
 * hides the cards, so it can be restored later. EventBus events and the priority dialog's confirm
 * button only call the view model; their results come back through the same observers.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.shimmer.ShimmerFrameLayout
import com.zenrelor.common.event.OrderCancelEvent
import com.zenrelor.common.event.UpdateMogos2OrderEvent
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.device.R
import com.zenrelor.device.adapter.MogoS2UnUsedOrderAdapter
import com.zenrelor.device.adapter.Mogos2UsedOrderAdapter
import com.zenrelor.device.bean.MogoS2OrderBean
import com.zenrelor.device.ui.detail.mogos2.viewmodel.MogoS2PkgHistoryViewModel
import com.zenrelor.http.pager.PagerList
import com.zenrelor.mogosdk.ext.setDrawableLeft
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.appsettings.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import kotlin.math.ceil
import org.greenrobot.eventbus.ThreadMode
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString

/**
 * MogoS2 套餐记录
 * 未使用 + 已使用
 */
@Route(path = "/device/mogos2/pkg_history")
class MogoS2PkgHistoryFragment : BaseFragment<MogoS2PkgHistoryViewModel>() {

    /** 历史记录卡片是否显示，用于展开/折叠联动恢复 */
    private var historyVisible = false

    /** 查看更多卡片是否显示，用于展开/折叠联动恢复 */
    private var viewMoreVisible = false

    /**
     * Each adapter is created in initUnusedCard or initUsedCard. Every later use goes through a
     * safe call, so a call made before setup does nothing.
     */
    private var usedAdapter: Mogos2UsedOrderAdapter? = null
    private var unusedAdapter: MogoS2UnUsedOrderAdapter? = null

    /**
     * Holds the delayed initial reload. onDestroy clears every pending callback, so the reload
     * cannot run after the fragment is destroyed.
     */
    private val handler = Handler()

    override fun getLayoutId(): Int {
        return R.layout.device_scene_mogos2_history
    }

    override fun getPageName(): String {
        return "S2详情_套餐记录"
    }

    /**
     * setupViews needs the inflated view because it uses requireView throughout, and it creates
     * the adapters that the observers fill. It therefore runs before observeViewModel.
     */
    override fun initViewAndEvent() {
        setupViews()
        observeViewModel()
    }

    /**
     * 优先级弹窗
     */
    private fun showPriorityDialog(orderSn: String?) {
        // Only the positive button acts. Cancelling or dismissing the dialog sends nothing to the
        // view model.
        AppAlertDialog.Builder(requireActivity())
            .setTitle(R.string.device_mogo_s2_prioritization.getString())
            .setMessage(R.string.device_mogo_s2_priorities_desc.getString())
            .setPositiveText(R.string.button_ok.getString())
            .setNegativeText(R.string.i_cancel.getString())
            .setPositiveListener {
                // prioritize always gets a non-null value: a missing order number is replaced with
                // an empty string.
                val orderSnStr = orderSn ?: ""
                viewModel.setTopUsingOrder(orderSnStr)
            }
            .create()
            .show()
    }

    fun setupViews() {
        // EventBus 注册
        EventBusHelper.register(this)

        initUnusedCard()
        initUsedCard()

        // 延迟 500ms 加载初始数据
        handler.postDelayed({
            // The reload is posted through handler with a 500 ms delay, so it runs after initData
            // has also attached the observers. If the fragment is destroyed first, onDestroy
            // removes the posted reload.
            viewModel.getOrderTogether()
        }, 500)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // EventBus 反注册 + 清理所有 postDelayed 回调
        EventBusHelper.unregister(this)
        // Passing null removes every pending callback and message on this handler, including the
        // delayed reloadAll.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * 订单状态变化 → 刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderChange(event: UpdateMogos2OrderEvent) {
        // Any UpdateMogos2OrderEvent reloads both lists on the main thread, whatever the event
        // contains.
        viewModel.getOrderTogether()
    }

    /**
     * 接收列表刷新事件
     * method==4 时刷新 S2 套餐记录列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderListRefreshEvent(event: OrderCancelEvent) {
        // Only events whose method equals 4 trigger a reload; all other OrderCancelEvent values
        // are ignored.
        if (event.method == 4) {
            viewModel.getOrderTogether()
        }
    }

    /**
     * 未使用套餐卡片
     */
    private fun initUnusedCard() {
        // 收起按钮
        requireView().findViewById<ImageView>(R.id._iv_pkg_history_minimize).clickWithTrigger {
            // 关闭
            activity?.onBackPressed()
        }
        // The unused-order adapter is set as the list's adapter and given a click callback before
        // any data arrives.
        unusedAdapter = MogoS2UnUsedOrderAdapter(4)
        requireView().findViewById<RecyclerView>(R.id._rcv_list_unused).layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id._rcv_list_unused).addItemDecoration(
            LinearDividerItemDecoration(
                requireActivity(),
                RecyclerView.VERTICAL
            )
        )
        // A tapped order may be null, so its order_sn is read with a safe call before the priority
        // dialog opens.
        requireView().findViewById<RecyclerView>(R.id._rcv_list_unused).adapter = unusedAdapter
        // Adapter 回调：点击订单 → 弹优先级确认
        unusedAdapter?.callback = { order ->
            showPriorityDialog(order?.order_sn)
        }
        val refreshUnused =
            requireView().findViewById<SmartRefreshLayout>(R.id._ly_refresh_unused)
        refreshUnused.setEnableRefresh(false)
        refreshUnused.setEnableLoadMore(false)
        // The lambda works out the next page from the number of orders already in the adapter,
        // assuming 10 per page. For example, 20 orders gives ceil(2.0) + 1 = 3, and an empty or
        // missing adapter gives page 1.
        refreshUnused.setOnLoadMoreListener {
            val currentUnusedList: List<MogoS2OrderBean> = unusedAdapter?.originalData ?: ArrayList()
            val total = currentUnusedList.size
            val nextPage = ceil(total / 10.0).toInt() + 1 // 按每页 10 条计算下一页
            viewModel.getUnUsedList(nextPage)
        }

        // 排序按钮：进入排序模式，隐藏其他提示条
        requireView().findViewById<TextView>(R.id._tv_sort).clickWithTrigger {
            // Leaves sort mode when the adapter is missing or already sorting; otherwise enters
            // sort mode. Leaving sort mode also collapses the list and restores View History and
            // View More from the saved flags.
            if (unusedAdapter == null || unusedAdapter!!.sortable) {
                // === 取消排序：恢复所有提示卡片 ===
                unusedAdapter?.sortable = false
                // Leaving sort mode also returns the list to its collapsed state, so only the
                // first entries stay shown.
                unusedAdapter?.expand(false)

                // 关闭加载更多
                requireView().findViewById<SmartRefreshLayout>(R.id._ly_refresh_unused)
                    .setEnableLoadMore(false)
                // View History：恢复之前的显隐状态
                if (historyVisible) {
                    requireView().findViewById<CardView>(R.id._cv_view_history).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<CardView>(R.id._cv_view_history).visibility =
                        View.GONE
                }
                // View More：恢复之前的显隐状态
                if (viewMoreVisible) {
                    requireView().findViewById<FrameLayout>(R.id._ly_view_more_unused).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<FrameLayout>(R.id._ly_view_more_unused).visibility =
                        View.GONE
                }
                // The button label goes back to the sort text; while sorting it reads as cancel.
                requireView().findViewById<TextView>(R.id._tv_sort)
                    .text = R.string.device_mogo_s2_pkg_history_sort_list.getString()
            } else {
                // === 进入排序：隐藏其他提示卡片 ===
                unusedAdapter?.sortable = true
                // Sort mode expands the list so every loaded order can be reordered, not just the
                // collapsed subset.
                unusedAdapter?.expand(true)

                // 开启加载更多，并重置无更多数据状态
                requireView().findViewById<SmartRefreshLayout>(R.id._ly_refresh_unused)
                    .setEnableLoadMore(true)
                requireView().findViewById<SmartRefreshLayout>(R.id._ly_refresh_unused)
                    .setNoMoreData(false)
                // 隐藏 View History；记录 View More 显隐后隐藏
                requireView().findViewById<CardView>(R.id._cv_view_history).visibility =
                    View.GONE
                // View More's current visibility is saved before it is hidden so that leaving sort
                // mode can restore it. View History needs no save here because historyVisible is
                // kept by the summary observer.
                viewMoreVisible = (requireView().findViewById<FrameLayout>(R.id._ly_view_more_unused).visibility == View.VISIBLE)
                requireView().findViewById<FrameLayout>(R.id._ly_view_more_unused).visibility = View.GONE
                requireView().findViewById<TextView>(R.id._tv_sort)
                    .text = R.string.i_cancel.getString()
                // The analytics event is logged only when sort mode is entered, not when it is
                // left.
                trackEvent("S2详情_套餐记录_调整顺序") {}
            }
        }

        // View More / Collapse 按钮：切换展开/折叠
        requireView().findViewById<FrameLayout>(R.id._ly_view_more_unused).clickWithTrigger {
            // A missing adapter takes the expand branch: the views still change, but no adapter
            // call has any effect.
            if (unusedAdapter != null && unusedAdapter!!.expanded) {
                // === 折叠 ===
                if (unusedAdapter?.originalData?.size ?: 0 != 0) {
                    // The list scrolls to the top only when it has orders, so the collapsed list
                    // starts at its first entry.
                    requireView().findViewById<RecyclerView>(R.id._rcv_list_unused).scrollToPosition(0)
                }
                // Collapsing does not leave sort mode; only the sort button does that.
                unusedAdapter?.expand(false)
                // 折叠时关闭加载更多
                requireView().findViewById<SmartRefreshLayout>(R.id._ly_refresh_unused)
                    .setEnableLoadMore(false)
                // 恢复 View More 文案
                requireView().findViewById<TextView>(R.id._tv_view_more_unused)
                    .text = R.string.device_mogo_s2_pkg_history_view_more_unused.getString(((unusedAdapter?.originalData?.size ?: 0) - 4).toString())
                // 恢复 View History
                if (historyVisible) {
                    // View History reappears only if the last summary showed it.
                    requireView().findViewById<CardView>(R.id._cv_view_history).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<CardView>(R.id._cv_view_history).visibility =
                        View.GONE
                }
            } else {
                // === 展开 ===
                unusedAdapter?.expand(true)
                // 展开时开启加载更多，并重置无更多数据状态
                requireView().findViewById<SmartRefreshLayout>(R.id._ly_refresh_unused)
                    .setEnableLoadMore(true)
                // Expanding hides View History without changing historyVisible, so collapsing
                // later can restore the earlier state.
                requireView().findViewById<SmartRefreshLayout>(R.id._ly_refresh_unused)
                    .setNoMoreData(false)
                // View More 改为收起文案
                val tvViewMore = requireView().findViewById<TextView>(R.id._tv_view_more_unused)
                tvViewMore.text =
                    R.string.device_mogo_s2_pkg_history_collapse.getString()
                // Expanding swaps both the label and its leading icon.
                tvViewMore.setDrawableLeft(R.mipmap.device_ic_list_expand)
                // 隐藏 View History 卡片
                requireView().findViewById<CardView>(R.id._cv_view_history).visibility =
                    View.GONE
            }
        }
    }

    /**
     * 已使用卡片
     */
    private fun initUsedCard() {
        // The second minimize button does the same as the first and backs out of the hosting
        // activity.
        requireView().findViewById<ImageView>(R.id._iv_pkg_history_minimize2).clickWithTrigger {
            // 关闭
            activity?.onBackPressed()
        }
        // Swaps the unused card for the used-list card and hides this entry. The collapse button
        // below reverses the swap.
        requireView().findViewById<CardView>(R.id._cv_view_history).clickWithTrigger {
            requireView().findViewById<CardView>(R.id._cv_pkg_history).visibility = View.GONE
            requireView().findViewById<CardView>(R.id._cv_use_list).visibility = View.VISIBLE
            requireView().findViewById<CardView>(R.id._cv_view_history).visibility = View.GONE
            trackEvent("S2详情_套餐记录_历史") {}
        }
        // Collapse shows View History without checking historyVisible.
        requireView().findViewById<FrameLayout>(R.id._ly_used_collapse).clickWithTrigger {
            requireView().findViewById<CardView>(R.id._cv_pkg_history).visibility = View.VISIBLE
            requireView().findViewById<CardView>(R.id._cv_use_list).visibility = View.GONE
            requireView().findViewById<CardView>(R.id._cv_view_history).visibility = View.VISIBLE
        }


        // 已使用区域列表
        usedAdapter = Mogos2UsedOrderAdapter()
        requireView().findViewById<RecyclerView>(R.id._rcv_list_used).layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id._rcv_list_used).addItemDecoration(
            LinearDividerItemDecoration(
                requireActivity(),
                RecyclerView.VERTICAL
            )
        )
        requireView().findViewById<RecyclerView>(R.id._rcv_list_used).adapter =
            usedAdapter
        // On the used list, `setEnableLoadMore` is called with true from the start. The unused list passes false
        // until it is sorted or expanded.
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id._ly_refresh_used)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(true)
        // The next page comes from the used adapter's current size at 10 per page. For example, 30
        // records gives page 4, and an empty or missing adapter gives page 1.
        refreshLayout.setOnLoadMoreListener {
            // 加载更多使用记录
            val usedSize = usedAdapter?.data?.size ?: 0
            val nextPage = ceil(usedSize / 10.0).toInt() + 1
            viewModel.getUsedList(nextPage)
        }

    }

    /**
     * 观察 ViewModel LiveData，分发到对应区域 Adapter
     */
    @Suppress("UNCHECKED_CAST")
    fun observeViewModel() {
        // Summary：未使用 + 已使用
        viewModel.togetherLiveData
            .observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // Loading hides the empty placeholder, shows the shimmer container and calls `startShimmer`
                // on the shimmer layout.
                Status.LOADING -> {
                    requireView().findViewById<FrameLayout>(R.id._fly_empty_unused).visibility = View.GONE
                    requireView().findViewById<FrameLayout>(R.id._ly_shimmer_container).visibility =
                        View.VISIBLE
                    requireView().findViewById<ShimmerFrameLayout>(R.id._ly_loading_unused)
                        .startShimmer()
                }

                // On success the shimmer is stopped and its container hidden before both adapters
                // are refilled.
                Status.SUCCESS -> {

                    requireView().findViewById<FrameLayout>(R.id._fly_empty_unused).visibility =
                        View.GONE
                    requireView().findViewById<ShimmerFrameLayout>(R.id._ly_loading_unused)
                        .stopShimmer()
                    requireView().findViewById<FrameLayout>(R.id._ly_shimmer_container).visibility =
                        View.GONE

                    // The summary data is an unchecked cast to a pair of unused and used lists. A
                    // null pair leaves both lists null, and each adapter's setNewData gets null.
                    val pair = resource.data as Pair<List<MogoS2OrderBean>?, List<MogoS2OrderBean>?>?
                    val unusedList = pair?.first
                    val usedList = pair?.second
                    // Both adapters are replaced with the summary data, and the unused list is
                    // collapsed again whatever its previous state.
                    unusedAdapter?.setNewData(unusedList?.toMutableList())
                    usedAdapter?.setNewData(usedList)
                    // Summary 重新加载时重置展开状态
                    unusedAdapter?.expand(false)

                    // There are three outcomes. If there are unused orders, the unused card shows,
                    // with View History only when used orders exist. If both lists are empty, the
                    // unused card shows with the empty placeholder. If only used orders exist, the
                    // used list shows directly.
                    if (!unusedList.isNullOrEmpty()) {
                        // 有未使用套餐 → 显示 MogoS2PkgHistory 卡片
                        requireView().findViewById<FrameLayout>(R.id._fly_empty_unused).visibility =
                            View.GONE
                        requireView().findViewById<CardView>(R.id._cv_pkg_history).visibility =
                            View.VISIBLE
                        requireView().findViewById<CardView>(R.id._cv_use_list).visibility =
                            View.GONE
                        if (usedList.isNullOrEmpty()) {
                            // 已使用为空 → 隐藏入口
                            requireView().findViewById<CardView>(R.id._cv_view_history).visibility =
                                View.GONE
                        } else {
                            // 已使用非空 → 显示入口
                            requireView().findViewById<CardView>(R.id._cv_view_history).visibility =
                                View.VISIBLE
                            // The used list's collapse button shows only when there are unused
                            // orders to collapse back to; the empty-unused branch hides it.
                            requireView().findViewById<FrameLayout>(R.id._ly_used_collapse)
                                .visibility = View.VISIBLE
                        }
                        // historyVisible is updated only in this branch. When the unused list is
                        // empty, the flag keeps its previous value.
                        historyVisible =
                            (requireView().findViewById<CardView>(R.id._cv_view_history).visibility == View.VISIBLE)
                    } else {
                        // 未使用为空 → 显示空白占位
                        requireView().findViewById<FrameLayout>(R.id._fly_empty_unused).visibility =
                            View.VISIBLE
                        requireView().findViewById<FrameLayout>(R.id._ly_used_collapse).visibility =
                            View.GONE
                        if (usedList.isNullOrEmpty()) {
                            // 未使用与已使用都为空 → 显示空提示 MogoS2PkgHistory
                            requireView().findViewById<CardView>(R.id._cv_pkg_history).visibility =
                                View.VISIBLE
                            requireView().findViewById<CardView>(R.id._cv_use_list).visibility =
                                View.GONE
                            requireView().findViewById<CardView>(R.id._cv_view_history).visibility =
                                View.GONE
                        } else {
                            // 未使用为空但已使用非空 → 显示已使用列表
                            requireView().findViewById<CardView>(R.id._cv_pkg_history).visibility =
                                View.GONE
                            requireView().findViewById<CardView>(R.id._cv_use_list).visibility =
                                View.VISIBLE
                            requireView().findViewById<CardView>(R.id._cv_view_history).visibility =
                                View.GONE
                        }
                    }

                    // View More shows only when the adapter holds more than 4 orders. For example,
                    // 6 orders shows it with "2", and 4 orders hides it. viewMoreVisible is not
                    // changed here.
                    if ((unusedAdapter?.originalData?.size ?: 0) > 4) {
                        requireView().findViewById<FrameLayout>(R.id._ly_view_more_unused)
                            .visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id._tv_view_more_unused).text =
                            R.string.device_mogo_s2_pkg_history_view_more_unused.getString(((unusedAdapter?.originalData?.size ?: 0) - 4).toString())
                    } else {
                        requireView().findViewById<FrameLayout>(R.id._ly_view_more_unused)
                            .visibility = View.GONE
                    }


                }

                // On error the card visibility is left unchanged. Only the shimmer is stopped, the
                // empty placeholder is shown and the message appears as a toast.
                Status.ERROR -> {
                    requireView().findViewById<ShimmerFrameLayout>(R.id._ly_loading_unused)
                        .stopShimmer()
                    requireView().findViewById<FrameLayout>(R.id._ly_shimmer_container)
                        .setVisibility(
                            View.GONE
                        )
                    // 请求失败：显示缺省图
                    requireView().findViewById<FrameLayout>(R.id._fly_empty_unused).visibility =
                        View.VISIBLE
                    requireContext().showToast(resource.message)
                }

                else -> {}
            }
        }

        // 未使用列表刷新
        viewModel.topUsingLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // This stream uses the same page-1 and append handling as unused paging, but
                    // leaves the saved card flags unchanged.
                    val pager = resource.data as PagerList<MogoS2OrderBean>?
                    updateUnusedList(pager)
                }

                Status.ERROR -> requireContext().showToast(resource.message)
                else -> {}
            }
        }
        // 已使用列表翻页
        viewModel.usedListLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // Page 1 replaces the used list; any other page, or a null pager, appends. A
                    // null pager appends an empty list.
                    val pager = resource.data as PagerList<MogoS2OrderBean>?
                    if (pager != null && pager.page == 1) {
                        usedAdapter?.setNewData(pager.list ?: ArrayList())
                    } else {
                        usedAdapter?.addData(pager?.list ?: ArrayList())
                    }
                    // hasMoreData chooses between `finishLoadMore` and `finishLoadMoreWithNoMoreData` on the used refresh layout. A
                    // null pager takes the `finishLoadMoreWithNoMoreData` path.
                    if (pager != null && pager.hasMoreData()) {
                        requireView().findViewById<SmartRefreshLayout>(R.id._ly_refresh_used)?.finishLoadMore()
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id._ly_refresh_used)?.finishLoadMoreWithNoMoreData()
                    }
                }
                Status.ERROR -> requireContext().showToast(resource.message)
                else -> {}
            }
        }
        // 未使用列表翻页
        viewModel.unusedListLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // After the page is merged and outside sort mode, View History and View More
                    // are shown again if their flags are set; they are never hidden here. The sort
                    // label is reset on every successful page outside sort mode.
                    val pager = resource.data as PagerList<MogoS2OrderBean>?
                    updateUnusedList(pager)
                    if (unusedAdapter?.sortable != true) {
                        if (historyVisible) {
                            requireView().findViewById<CardView>(R.id._cv_view_history).visibility =
                                View.VISIBLE
                        }
                        if (viewMoreVisible) {
                            requireView().findViewById<FrameLayout>(R.id._ly_view_more_unused).visibility =
                                View.VISIBLE
                        }
                        requireView().findViewById<TextView>(R.id._tv_sort)
                            .text = R.string.device_mogo_s2_pkg_history_sort_list.getString()
                    }
                }
                Status.ERROR -> requireContext().showToast(resource.message)
                else -> {}
            }
        }

    }


    /**
     * 更新未使用列表 + 提示卡片逻辑
     * 空列表处理逻辑。
     */
    private fun updateUnusedList(result: PagerList<MogoS2OrderBean>?) {
        // Only page 1 replaces the data and clears sort and expanded state. A null result or any
        // later page appends, and sort mode stays as it was.
        if (result != null && result.page == 1) {
            // 第一页：替换全部数据，重置排序/折叠状态
            val wasSorting = unusedAdapter?.sortable == true
            unusedAdapter?.setNewData(result.list ?: ArrayList())
            // 列表刷新后退出排序模式
            unusedAdapter?.sortable = false
            if (wasSorting) {
                requireView().findViewById<SmartRefreshLayout>(R.id._ly_refresh_unused)
                    .setEnableLoadMore(false)
                requireView().findViewById<CardView>(R.id._cv_view_history).visibility =
                    if (historyVisible) View.VISIBLE else View.GONE
                requireView().findViewById<FrameLayout>(R.id._ly_view_more_unused).visibility =
                    if (viewMoreVisible) View.VISIBLE else View.GONE
                requireView().findViewById<TextView>(R.id._tv_sort)
                    .text = R.string.device_mogo_s2_pkg_history_sort_list.getString()
            }
            // 刷新后自动收起
            unusedAdapter?.expand(false)
        } else {
            // 后续页：追加数据
            unusedAdapter?.addData(result?.list ?: ArrayList())
        }
        // 返回空列表也要结束加载
        if (result?.list.isNullOrEmpty()) {
            // An empty or null page takes the same `finishLoadMore` call as a page with more data, not the
            // `finishLoadMoreWithNoMoreData` call.
            requireView().findViewById<SmartRefreshLayout>(R.id._ly_refresh_unused)
                ?.finishLoadMore()
        } else {
            // With a non-empty page, hasMoreData decides which of the two refresh-layout calls
            // runs.
            if (result != null && result.hasMoreData()) {
                requireView().findViewById<SmartRefreshLayout>(R.id._ly_refresh_unused)
                    ?.finishLoadMore()
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id._ly_refresh_unused)
                    ?.finishLoadMoreWithNoMoreData() // 无更多数据
            }
        }
        // 更新 View More 文案（仅在收起状态下） => 正常显示{总数-4}
        if (unusedAdapter != null && !unusedAdapter!!.expanded) {
            // The View More count is recomputed only while collapsed, from the full adapter size.
            // For example, 12 orders shows "8".
            val size = unusedAdapter?.originalData?.size ?: 0
            requireView().findViewById<TextView>(R.id._tv_view_more_unused).text =
                R.string.device_mogo_s2_pkg_history_view_more_unused.getString((size - 4).toString())
        }

    }

}
