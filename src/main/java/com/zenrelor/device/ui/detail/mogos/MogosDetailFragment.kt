/*
 * Shows the detail page for one Mogo card: header package and flux info, lists of unused and used
 * orders, and a two-column grid of recommended packages. initData reads the arguments, builds the
 * views and observers, then asks for location permission; only a grant calls loadData, which
 * starts all network loads. The fragment's own ViewModel drives the header and flux, while a
 * lazily created OrderListViewModel drives the order and recommendation lists, and refreshAll is
 * given that second ViewModel. EventBus subscribers are registered in initViews and unregistered
 * in onDestroyView, and they patch or reload the page when orders, country, boosts or auto-service
 * change. isFirstLoad chooses between the inline loading view and dialog-style feedback for header
 * loads.
 */
package com.zenrelor.device.ui.detail.mogos

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrelor.common.adapter.StoreMainMogosPkgAdapter
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.bean.MogosPackageBean
import com.zenrelor.common.bean.StoreShelvesBean
import com.zenrelor.common.pages.decoration.SpacingDecoration
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.device.R
import com.zenrelor.device.adapter.MogosUnUseOrderAdapter
import com.zenrelor.device.adapter.MogosUsedOrderAdapter
import com.zenrelor.device.bean.MogosOrderListBean
import com.zenrelor.device.events.MogoSDetailRefreshEvent
import com.zenrelor.device.ui.detail.history.OrderListViewModel
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.appsettings.EventBusHelper
import callback.PageStatsDelegate
import pub.devrel.easypermissions.AfterPermissionGranted
import com.zenrelor.permission.core.PermissionDelegateManager
import app.model.Resource
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.limitTo
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * The generic parameter types viewModel as MogosDetailViewModel; arguments are expected to come
 * from Factory.newInstance, because readArguments reads the same keys.
 */
class MogosDetailFragment : BaseFragment<MogosDetailViewModel>() {

    /**
     * Both adapters and headerExt stay null until initViews runs, so earlier calls through them
     * are skipped by the safe calls.
     */
    private var usedOrderAdapter: MogosUsedOrderAdapter? = null
    private var unUsedOrderAdapter: MogosUnUseOrderAdapter? = null
    private var headerExt: MogosHeaderExt? = null

    /**
     * Read from the "data" argument and passed to the header as openSpeed.
     */
    private var showSpeed: Boolean = false
    /**
     * Read from the "cardContent" argument; observeFluxRefresh, initViews and loadData apply !! to
     * it or its iccid, so a fragment built without it throws there.
     */
    private var mogo: DeviceListBean.Mogo? = null

    // 订单列表ViewModel
    private val orderListViewModel by lazy {
        // Scoped to this fragment, so every observer and every refreshAll call share one instance.
        ViewModelProvider(this).get(OrderListViewModel::class.java)
    }

    /**
     * Cleared only by the first header SUCCESS; an ERROR keeps it true, so a retry after a failed
     * first load still uses the inline loading view.
     */
    private var isFirstLoad = true

    /**
     * A null resource falls into the else branch and changes nothing.
     */
    private fun handleHeaderInfo(resource: Resource<MogosPackageBean?>?) {
        val loadingView = requireView().findViewById<CommonLoadingView>(R.id._loading_view)
        when (resource?.status) {
            Status.LOADING -> {
                if (isFirstLoad) {
                    loadingView?.showLoading()
                } else {
                    showLoading("", true)
                }
            }

            Status.SUCCESS -> {
                if(!isFirstLoad){
                    if(!loadingView.isLoading()){
                        hideLoading()
                    }else{
                        loadingView?.hideWithAnimation()
                    }
                }else{
                    loadingView?.hideWithAnimation()
                }
                isFirstLoad = false
                // Reads the value the unused-orders LiveData holds right now without waiting; if
                // that list has not arrived or is empty, the header is told there is no order
                // history.
                val hasOrderHistory =
                    !orderListViewModel.unusedOrders.value?.second?.data?.list.isNullOrEmpty()
                headerExt?.setPackageInfo(resource?.data, hasOrderHistory)
                // Flux is fetched only when the package data has a using_package.
                if (resource?.data?.using_package != null) {
                    viewModel.refreshFlux(mogo?.iccid ?: "")
                }
            }

            Status.ERROR -> {
                if(!isFirstLoad){
                    if(!loadingView.isLoading()){
                        hideLoading()
                    }else{
                        loadingView?.let {
                            it.showError {
                                // The retry reloads header and order lists together through
                                // refreshAll.
                                viewModel.refreshAll(mogo?.iccid ?: "", orderListViewModel)
                            }
                        }
                    }
                }else{
                    loadingView?.let {
                        it.showError {
                            viewModel.refreshAll(mogo?.iccid ?: "", orderListViewModel)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    private fun observeHeaderInfo() {
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed.
        viewModel.usingDetail.observe(viewLifecycleOwner) { resource ->
            handleHeaderInfo(resource)
        }
    }

    private fun observeFluxRefresh() {
        // The iccid is captured once here and reused by every later emission.
        val iccid = mogo?.iccid!!
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed.
        viewModel.residual.observe(viewLifecycleOwner) { resource ->
            handleFluxRefresh(iccid, resource)
        }
    }

    /**
     * The Boolean in the Pair marks a load-more page; when data is null it counts as a first-page
     * load.
     */
    private fun handleFluxRefresh(
        iccid: String, resource: Resource<Pair<com.zenrelor.device.bean.MogosResidualBean?, Boolean>>?
    ) {
        if (resource == null) return
        val isLoadMore = resource.data?.second ?: false
        // 仅在需要操作刷新控件时才查找视图
        val refresh by lazy { requireView().findViewById<SmartRefreshLayout>(R.id._refresh_layout) }
        // The "e_using_not" error message short-circuits: a pending load-more is ended with false,
        // everything is reloaded, and the header never receives this resource.
        if (resource.status == Status.ERROR && resource.message == "e_using_not") {
            if (isLoadMore) {
                refresh.finishRefresh(false)
            }
            viewModel.refreshAll(mogo?.iccid ?: "", orderListViewModel)
            return
        }
        // The header's callback re-requests flux for the iccid captured when observing began.
        headerExt?.bindResource(resource) {
            viewModel.refreshFlux(iccid)
        }
        // First-page loads call `setEnableRefresh` and load-more pages call `finishRefresh`, each passing true only on
        // SUCCESS; LOADING passes false only for a first page.
        when (resource.status) {
            Status.LOADING -> {
                if (!isLoadMore) {
                    refresh.setEnableRefresh(false)
                }
            }

            Status.SUCCESS -> {
                if (!isLoadMore) {
                    refresh.setEnableRefresh(true)
                    // The load-more listener is set again after each successful first page.
                    refresh.setOnRefreshListener {
                        loadMore(it)
                    }
                } else {
                    refresh.finishRefresh(true)
                }
            }

            Status.ERROR -> {
                if (!isLoadMore) {
                    refresh.setEnableRefresh(false)
                } else {
                    refresh.finishRefresh(false)
                }
            }

            else -> {}
        }
    }

    /**
     * The parameter is not used; every call asks for more flux for this card with true.
     */
    private fun loadMore(it: RefreshLayout) {
        viewModel.refreshFlux(mogo?.iccid ?: "", true)
    }

    override fun onDestroyView() {
        // Matches the register in initViews, so a recreated view does not leave a second
        // registration behind.
        EventBusHelper.unregister(this)
        headerExt?.release()
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.device_fragment_mogos_detail


    /**
     * 读取参数
     */
    private fun readArguments() {
        // Keys must match those written in Factory.newInstance; a missing "data" falls back to
        // false.
        this.mogo = arguments?.getParcelable("cardContent")
        this.showSpeed = arguments?.getBoolean("data") ?: false
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        // Runs from initData, so registration happens once per view creation.
        EventBusHelper.register(this)
        headerExt = MogosHeaderExt(
            mActivity = requireActivity(),
            mLayoutContainer = requireView().findViewById(R.id._fragment_container),
            mLayoutOptions = requireView().findViewById(R.id._lly_options),
            mMogo = mogo!!,
            mViewModel = viewModel,
            fragmentManager = childFragmentManager,
            showSpeed = showSpeed
        )
        // Switching speed on loads orders with "1"; switching it off resets the order ViewModel
        // and hides the hot recommend block.
        headerExt?.setOnSpeedChanged {
            if (it) {
                orderListViewModel.fetchHotRecommend("1", true)
            } else {
                orderListViewModel.cancelRecommend()
                requireView().findViewById<View>(R.id._fly_hot_recommend).visibility = View.GONE
            }
        }

        // All observers are attached here, before the permission grant triggers loadData.
        observeHeaderInfo()

        initRecommendList()

        initUnUsedOrderList()

        initUsedOrderList()

        // 监听流量数据
        observeFluxRefresh()
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        val iccid = this.mogo?.iccid!!
        // Order lists start loading first, then refreshAll reloads the header using the same
        // OrderListViewModel.
        orderListViewModel.fetchUsedOrders(true, iccid, true, 3)
        viewModel.refreshAll(iccid, orderListViewModel)
    }

    @SuppressLint("SetTextI18n")
    private fun initUnUsedOrderList() {
        // Status 2 disables ordering, and the same flag is passed on to the history page.
        unUsedOrderAdapter = MogosUnUseOrderAdapter(
            mIsMogos = true, isEnable = mogo?.status != 2
        )
        requireView().findViewById<RecyclerView>(R.id._rcv_no_used).let {
            it.layoutManager = LinearLayoutManager(activity)
            it.setAdapter(unUsedOrderAdapter)
        }
        val unUseTitleView = requireView().findViewById<TextView>(R.id._tv_tip_unused)
        // Status 2 appends the device_mogo_package_expired string in brackets to the title.
        unUseTitleView.text = if (mogo?.status == 2) {
            "${R.string.profile_mycard_title_valid.getString()}(${R.string.device_mogo_package_expired.getString()})"
        } else {
            R.string.profile_mycard_title_valid.getString()
        }

        // Only the second element of the Pair is read; its status drives visibility.
        orderListViewModel.unusedOrders.observe(viewLifecycleOwner) {
            when (it?.second?.status) {
                Status.SUCCESS -> {
                    // A null or empty list hides the whole card, its "more" link included.
                    val data = it.second!!.data?.list
                    requireView().findViewById<View>(R.id._lly_no_used).let { view ->
                        if (data.isNullOrEmpty()) {
                            // 隐藏卡片和更多
                            view.visibility = View.GONE
                        } else {
                            // 显示卡片和更多
                            view.visibility = View.VISIBLE
                            unUsedOrderAdapter?.setNewData(data)
                            // The "more" link shows only when the page reports more data; it opens
                            // the history page with type 1 and the isOrderEnable flag.
                            if (it.second!!.data?.hasMoreData() == true) {
                                requireView().findViewById<TextView>(R.id._tv_more_no_use).apply {
                                    visibility = View.VISIBLE
                                    clickWithTrigger {
                                        // 跳转历史套餐界面
                                        navigateToActivity("/device/package_history") {
                                            withInt("cardType", 0)
                                                .withParcelable("cardContent", mogo)
                                                .withInt("type", 1)
                                                .withBoolean(
                                                    "isOrderEnable",
                                                    mogo?.status != 2
                                                )
                                        }
                                    }
                                }
                            } else {
                                requireView().findViewById<View>(R.id._tv_more_no_use)
                                    .let { v -> v.visibility = View.GONE }
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    // A failed load hides the card instead of showing an error.
                    requireView().findViewById<View>(R.id._lly_no_used).visibility = View.GONE
                }

                else -> {}
            }
        }
    }

    private fun initUsedOrderList() {
        // isNotOnlyMogos is true only when is_affiliated() returns 0.
        usedOrderAdapter = MogosUsedOrderAdapter(mIsMogos = true, mIsMainCard = mogo?.is_affiliated == 0)
        requireView().findViewById<RecyclerView>(R.id._rcv_use_history).let {
            it.layoutManager = LinearLayoutManager(activity)
            it.setAdapter(usedOrderAdapter)
        }
        orderListViewModel.usedOrders.observe(viewLifecycleOwner) {
            when (it?.second?.status) {
                Status.SUCCESS -> {
                    val data = it.second!!.data?.list
                    requireView().findViewById<View>(R.id._lly_use_history).let { view ->
                        if (data.isNullOrEmpty()) {
                            // 隐藏卡片和更多
                            view.visibility = View.GONE
                        } else {
                            // 显示卡片和更多
                            view.visibility = View.VISIBLE
                            usedOrderAdapter?.setNewData(data)
                            // This "more" link opens the same history page with type 2 and no
                            // isOrderEnable flag.
                            if (it.second!!.data?.hasMoreData() == true) {
                                requireView().findViewById<TextView>(R.id._tv_more_used).apply {
                                    visibility = View.VISIBLE
                                    clickWithTrigger {
                                        // 跳转历史套餐界面
                                        navigateToActivity("/device/package_history", ) {
                                            withInt("cardType", 0)
                                                .withParcelable("cardContent", mogo)
                                                .withInt("type", 2)
                                        }
                                    }
                                }
                            } else {
                                requireView().findViewById<View>(R.id._tv_more_used)
                                    .let { v -> v.visibility = View.GONE }
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    requireView().findViewById<View>(R.id._lly_use_history).visibility = View.GONE
                }

                else -> {}
            }
        }
    }

    /**
     * 权限检查
     */
    @AfterPermissionGranted(275)
    fun checkLocationPermission() {
        // Only onGranted is overridden, so loadData runs only after location permission is
        // granted.
        PermissionDelegateManager.getInstance().getFragment(requireActivity())?.request(ArrayList<String>().also {
            addLocationPermission(it)
        }.toTypedArray(), object : PageStatsDelegate() {

            override fun onPermissionsGranted() {
                loadData()
            }

        })
    }

    /**
     * ACCESS_FINE_LOCATION is the only permission this fragment requests.
     */
    private val LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
    private fun addLocationPermission(permissionList: ArrayList<String>) {
        permissionList.add(LOCATION)
    }

    /**
     * 初始化热门推荐套餐列表
     */
    private fun initRecommendList() {
        val adapter = StoreMainMogosPkgAdapter(true)
        requireView().findViewById<RecyclerView>(R.id._rcv_hot_recommend).let { rcv ->
            rcv.layoutManager = GridLayoutManager(requireActivity(), 2)
            // 8dp spacing between grid items, with no spacing on the outer edges.
            rcv.addItemDecoration(SpacingDecoration(R.dimen.dp_8.getDimension().toInt(), 0, false))
            rcv.setAdapter(adapter)

            // The lambda's adapter and view parameters shadow the outer ones and are passed
            // through unchanged.
            adapter.setOnItemClickListener { adapter, view, position ->
                onRecommendItemClick(
                    adapter, view, position
                )
            }
        }
        orderListViewModel.hotRecommend.observe(viewLifecycleOwner) {
            when (it?.second?.status) {
                Status.SUCCESS -> {
                    val data = it.second!!.data
                    requireView().findViewById<View>(R.id._fly_hot_recommend).let { view ->
                        if (data.isNullOrEmpty()) {
                            // 隐藏卡片和更多
                            view.visibility = View.GONE
                        } else {
                            // 显示卡片和更多
                            view.visibility = View.VISIBLE
                            // At most four items are shown; with 6 items, 4 appear and the "more"
                            // link shows, while with exactly 4 the link is hidden. Exposure is
                            // tracked on every non-empty success.
                            adapter.setNewData(data.limitTo(4))
                            trackEvent("卡片详情推荐_SIM") {}

                            if (data.size > 4) {
                                requireView().findViewById<TextView>(R.id._tv_more_recommend).apply {
                                    visibility = View.VISIBLE
                                    clickWithTrigger {
                                        navigateToActivity("/store/display_new/mogo_single")
                                    }
                                }
                            } else {
                                requireView().findViewById<View>(R.id._tv_more_recommend)
                                    .let { v -> v.visibility = View.GONE }
                            }
                        }
                    }
                    // The header learns about an empty list only on SUCCESS; an ERROR hides the
                    // block without calling it.
                    headerExt?.setHotRecommendEmpty(data.isNullOrEmpty())
                }

                Status.ERROR -> {
                    requireView().findViewById<View>(R.id._fly_hot_recommend).visibility =
                        View.GONE
                }

                else -> {}
            }
        }
    }

    private fun onRecommendItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every item is a Shelve; any other item type throws ClassCastException.
        val shelve = adapter.getItem(position) as StoreShelvesBean.Shelve
        // The tracked event name depends on whether the header is in speed mode.
        if (headerExt?.showSpeed == true) {
            trackEvent("个人中心_Visa_热门推荐点击") {
                it["业务类型"] = shelve.shelves_name.toString()
            }
        } else {
            trackEvent("个人中心_我的设备_设备详情页_热门推荐_点击") {
                it["业务类型"] = shelve.shelves_name.toString()
            }
        }
        // 跳转商品详情界面
        navigateToActivity("/store_new/detail/mogo", ) {
            // A missing shelves_id is sent as "0".
            withString("shelve_id", "${shelve.shelves_id ?: 0}")
                .withString("from_path", "device_hot_recommend")
        }
    }

    /**
     * Order matters: initViews needs mogo from readArguments, and the permission grant must come
     * after the observers exist.
     */
    override fun initViewAndEvent() {
        readArguments()
        initViews()
        checkLocationPermission()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderListRefreshEvent(event: com.zenrelor.common.event.OrderCancelEvent) {
        // Only method 1 is handled; other values are ignored.
        when (event.method) {
            1 -> {
                // 删除套餐，移出数据
                val data = unUsedOrderAdapter?.data as? List<MogosOrderListBean>
                if (!data.isNullOrEmpty()) {
                    for (i in data.indices) {
                        if (event.orderSn == data[i].order_sn) {
                            unUsedOrderAdapter?.remove(i)
                            break
                        }
                    }
                }
                val noSortedData = unUsedOrderAdapter?.data
                // Once the last unused order is removed, the page reloads fully rather than
                // showing an empty card.
                if (noSortedData.isNullOrEmpty()) {
                    viewModel.refreshAll(mogo?.iccid ?: "", orderListViewModel)
                }
            }

            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDetailRefresh(event: MogoSDetailRefreshEvent) {
         // The country code is set on the ViewModel and the header's country updated before reload
         // runs for this iccid.
         viewModel.setCountryCode(event.countryCode)
        headerExt?.updateCountry(event.countryCode, event.countryName)
        viewModel.reload(mogo?.iccid ?: "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBoostPackSuccsee(event: com.zenrelor.common.event.MogosBoostSuccessEvent) {
        // The header is released on every boost event; flux is refreshed only for type 1 with a
        // non-blank iccid equal to this card's.
        headerExt?.release()
        if (event.type == 1 && !event.iccid.isNullOrBlank() && event.iccid == mogo?.iccid) {
            viewModel.refreshFlux(event.iccid ?: "")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutomaticServiceStatusUpdate(event: com.zenrelor.common.event.AutomaticServiceStatusEvent) {
        // Auto service counts as on only when status is 1.
        headerExt?.setAutoService(event.status == 1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderUpdate(event: com.zenrelor.common.event.UpdateMogosOrderEvent) {
        // Any order update reloads the header and the order lists.
        viewModel.refreshAll(mogo?.iccid ?: "", orderListViewModel)
    }

    companion object Factory {
        /**
         * Writes the "cardContent" and "data" keys that readArguments reads back.
         */
        fun newInstance(cardContent: DeviceListBean.Mogo, showSpeed: Boolean): MogosDetailFragment {
            val args = Bundle()
            args.putParcelable("cardContent", cardContent)
            args.putBoolean("data", showSpeed)
            val fragment = MogosDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
