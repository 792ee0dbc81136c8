/*
 * Shows a device card's detail page: a header built from the card, a grid of recommended packages,
 * and lists of unused and used orders. Two view models feed it: the fragment's own viewModel
 * supplies the using package and flux state, and OrderListViewModel holds the orders and
 * recommendations. refreshAll takes both, so one call reloads the whole page. initData registers
 * for EventBus, reads the arguments, wires every observer and then requests location permission.
 * Granting that permission starts the first load. EventBus events for order updates, cancellations
 * and boosts trigger partial or full reloads.
 */
package com.zenrelor.device.ui.detail.mogos1

import android.Manifest
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrelor.common.adapter.StoreMainMogosPkgAdapter
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.bean.StoreShelvesBean
import com.zenrelor.common.event.MogosBoostSuccessEvent
import com.zenrelor.common.event.OrderCancelEvent
import com.zenrelor.common.event.UpdateMogos1OrderEvent
import com.zenrelor.common.pages.decoration.SpacingDecoration
import com.zenrelor.device.R
import com.zenrelor.device.adapter.MogosUnUseOrderAdapter
import com.zenrelor.device.adapter.MogosUsedOrderAdapter
import com.zenrelor.device.ui.detail.history.OrderListViewModel
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import kotlinx.android.synthetic.main.device_fragment_mogos_detail.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.appsettings.EventBusHelper
import com.zenrelor.permission.core.PermissionDelegateManager
import callback.PageStatsDelegate
import pub.devrel.easypermissions.AfterPermissionGranted
import com.zenrelor.common.ext.tcClick
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.ext.tcSelectItemEvent
import com.zenrelor.common.ext.tcViewItemEvent
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.ext.limitTo
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * The generic argument makes the inherited viewModel a Mogos1DetailViewModel, which the observers
 * and refresh calls below use.
 */
class MogoS1DetailFragment : BaseFragment<Mogos1DetailViewModel>() {

    companion object {

        /**
         * The card is stored under "cardContent" and the flag under "data". parseArguments reads
         * the same keys, so renaming a key on only one side silently loses its value.
         */
        fun newInstance(cardContent: DeviceListBean.Mogos1?, showSpeed: Boolean): MogoS1DetailFragment =
            MogoS1DetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("cardContent", cardContent)
                    putBoolean("data", showSpeed)
                }
            }
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access. It is
     * separate from the inherited viewModel and is passed into refreshAll.
     */
    private val orderListViewModel by lazy {
        ViewModelProvider(this).get(OrderListViewModel::class.java)
    }
    /**
     * Built in initViews and reset when the view is destroyed and after a boost success event.
     */
    private var headerExt: Mogos1HeaderExt? = null

    private var cardContent: DeviceListBean.Mogos1? = null
    private var showSpeed: Boolean = false
    private var usedOrderAdapter: MogosUsedOrderAdapter? = null
    private var unUsedOrderAdapter: MogosUnUseOrderAdapter? = null
    private val locationPermission = Manifest.permission.ACCESS_FINE_LOCATION
    /**
     * Stays true until the first SUCCESS from usingPackage. While it is true, loading uses the
     * full loading view instead of showProgress.
     */
    private var isInitialLoad = true

    override fun getLayoutId() = R.layout.device_fragment_mogos_detail

    /**
     * Order matters here. initViews hands cardContent to the header, so arguments must be parsed
     * first. Observers must also exist before the permission grant triggers loading.
     */
    override fun initViewAndEvent() {
        EventBusHelper.register(this)
        parseArguments()
        initViews()
        checkLocationPermission()
    }

    private fun parseArguments() {
        // A missing parcelable, or one of another type, leaves cardContent null through the safe
        // cast.
        cardContent = arguments?.getParcelable<Parcelable>("cardContent") as? DeviceListBean.Mogos1
        // Falls back to false when no arguments were set.
        showSpeed = arguments?.getBoolean("data", false) ?: false
    }

    private fun initViews() {
        headerExt = Mogos1HeaderExt(
            requireActivity(),
            _fragment_container,
            _lly_options,
            cardContent!!,
            viewModel,
            childFragmentManager,
            showSpeed
        )
        // Expanding the header loads section "6". Collapsing clears that section and also hides
        // the recommendation block.
        headerExt?.setOnExpandChanged { expanded ->
            if (expanded) {
                orderListViewModel.fetchHotRecommend("6", false)
            } else {
                orderListViewModel.cancelRecommend()
                _fly_hot_recommend.visibility = View.GONE
            }
        }

        // All observers use viewLifecycleOwner.
        observeLoadState()
        setupHotRecommend()
        setupUnUsedOrderList()
        setupUsedOrderList()

        observeFluxRefresh()
    }

    //    <editor-fold desc="绑定订阅套餐和历史订单">
    private fun setupUnUsedOrderList() {
        unUsedOrderAdapter = MogosUnUseOrderAdapter(false)
        _rcv_no_used.layoutManager = LinearLayoutManager(activity)
        _rcv_no_used.adapter = unUsedOrderAdapter
        // Each emission is a pair, and only its second element, holding the status and data, is
        // read.
        orderListViewModel.unusedOrders.observe(viewLifecycleOwner) {
            when (it?.second?.status) {
                Status.SUCCESS -> {
                    val data = it.second?.data
                    val list = data?.list
                    // A null or empty list hides the whole section, and the adapter keeps whatever
                    // data it had before.
                    if (list.isNullOrEmpty()) {
                        _lly_no_used.visibility = View.GONE
                    } else {
                        _lly_no_used.visibility = View.VISIBLE
                        unUsedOrderAdapter?.setNewData(list)
                    }
                    // The "more" link opens package history with type 1. The used list opens the
                    // same route with type 2.
                    if (data?.hasMoreData() == true) {
                        _tv_more_no_use.visibility = View.VISIBLE
                        _tv_more_no_use.clickWithTrigger {
                            navigateToActivity("/device/package_history") {
                                withInt("cardType", 1)
                                    .withParcelable("cardContent", cardContent)
                                    .withInt("type", 1)
                            }
                        }
                    } else {
                        _tv_more_no_use.visibility = View.GONE
                    }
                }
                Status.LOADING -> {
                }
                // An error hides the section, while LOADING leaves the current state on screen.
                Status.ERROR -> {
                    _lly_no_used.visibility = View.GONE
                }
                else -> {}
            }
        }

    }

    private fun setupHotRecommend() {
        // The adapter is configured inside apply, then passed through let so the observer can give
        // it new data.
        StoreMainMogosPkgAdapter(true).apply {
            _rcv_hot_recommend.layoutManager = GridLayoutManager(requireActivity(), 2)
            _rcv_hot_recommend.adapter = this
            _rcv_hot_recommend.addItemDecoration(
                SpacingDecoration(
                    R.dimen.dp_8.getDimension().toInt().toInt(), 0, false
                )
            )
            setOnItemClickListener { adapter, view, position ->
                onRecommendItemClick(adapter, view, position)
            }

        }.let { adapter ->
            orderListViewModel.hotRecommend.observe(viewLifecycleOwner) {
                when (it?.second?.status) {
                    Status.SUCCESS -> {
                        val list = it.second?.data

                        if (list.isNullOrEmpty()) {
                            _fly_hot_recommend.visibility = View.GONE
                        } else {
                            _fly_hot_recommend.visibility = View.VISIBLE
                            // Only the first four items are shown. For example, six items fill
                            // four grid cells and show the more link because 6 > 4. Exactly four
                            // items are all shown and the link stays hidden.
                            adapter.setNewData(list.limitTo(4))
                            // The module exposure is tracked again on every non-empty SUCCESS
                            // emission.
                            trackEvent("卡片详情推荐_S1") {}
                        }
                        if ((list?.size ?: 0) > 4) {
                            _tv_more_recommend.visibility = View.VISIBLE
                            _tv_more_recommend.clickWithTrigger {
                                navigateToActivity("/store/display_new/mogo_single") { withInt("index", 1) }
                            }
                        } else {
                            _tv_more_recommend.visibility = View.GONE
                        }

                        // The header learns whether recommendations are missing, and a null list
                        // counts as empty.
                        headerExt?.setRecommendEmpty(list.isNullOrEmpty())
                    }
                    Status.LOADING -> {

                    }
                    Status.ERROR -> {
                        _fly_hot_recommend.visibility = View.GONE
                    }
                    else -> {}
                }
            }
        }
    }

    private fun setupUsedOrderList() {
        //已用完
        usedOrderAdapter = MogosUsedOrderAdapter(false)
        _rcv_use_history.layoutManager = LinearLayoutManager(activity)
        _rcv_use_history.adapter = usedOrderAdapter
        // Mirrors setupUnUsedOrderList, except that LOADING falls into the empty else branch.
        orderListViewModel.usedOrders.observe(viewLifecycleOwner) {
            when (it?.second?.status) {
                Status.SUCCESS -> {
                    val data = it.second?.data
                    val list = data?.list

                    if (list.isNullOrEmpty()) {
                        _lly_use_history.visibility = View.GONE
                    } else {
                        _lly_use_history.visibility = View.VISIBLE
                        usedOrderAdapter?.setNewData(list)
                    }
                    if (data?.hasMoreData() == true) {
                        _tv_more_used.visibility = View.VISIBLE
                        _tv_more_used.clickWithTrigger {
                            navigateToActivity("/device/package_history") {
                                withInt("cardType", 1).withParcelable("cardContent", cardContent)
                                    .withInt("type", 2)
                            }
                        }
                    } else {
                        _tv_more_used.visibility = View.GONE
                    }
                }
                Status.ERROR -> {
                    _lly_use_history.visibility = View.GONE
                }
                else -> {}
            }
        }
    }
//    </editor-fold>

    //    <editor-fold desc="权限控制">
    @AfterPermissionGranted(275)
    fun checkLocationPermission() {
        // The grant callback is the only place in the fragment that calls refreshPackages, so
        // nothing loads until permission is granted.
        PermissionDelegateManager.getInstance().getFragment(requireActivity())
            ?.request(arrayOf(locationPermission), object : PageStatsDelegate() {
                override fun onPermissionsGranted() {
                    refreshPackages()
                }
            })
    }

    private fun refreshPackages() {
        // Requires cardContent and its imei to be non-null. refreshAll receives the same imei, and
        // loadOrders fetches orders alongside it.
        val imei = cardContent?.imei!!
        viewModel.refreshAll(
            cardContent?.imei ?: "", orderListViewModel
        )
        orderListViewModel.fetchUsedOrders(true, imei, false, 3)
    }

    //    </editor-fold>
    override fun onDestroyView() {
        // Unregistering here matches the registration in initData. The header is reset before
        // super tears the view down.
        EventBusHelper.unregister(this)
        headerExt?.reset()
        super.onDestroyView()
    }


    //    <editor-fold desc="消息事件">
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderUpdate(event: UpdateMogos1OrderEvent) {
        // Every UpdateMogos1OrderEvent reloads both view models, whatever the event carries.
        viewModel.refreshAll(
            cardContent?.imei ?: "", orderListViewModel
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderListRefreshEvent(event: OrderCancelEvent) {
        // Only method 2 is handled. The first unused order whose order_sn matches is removed
        // locally without a reload. For example, if one matching order was the only entry, the
        // list becomes empty and refreshAll runs.
        if (event.method == 2) {
            unUsedOrderAdapter?.data?.let {
                if (it.isNotEmpty()) {
                    for (i in 0 until it.size) {
                        if (event.orderSn == it[i].order_sn) {
                            unUsedOrderAdapter?.remove(i)
                            break
                        }
                    }
                }
            }
            if (unUsedOrderAdapter?.data.isNullOrEmpty()) {
                viewModel.refreshAll(cardContent?.imei ?: "", orderListViewModel)
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBoostPackSuccsee(event: MogosBoostSuccessEvent) {

        headerExt?.reset()
        // The header is reset for every boost event, but only type 2 reloads the using package.
        if (event.type == 2) {
            viewModel.loadUsingPackage(cardContent?.imei ?: "")
        }
    }

    private fun onRecommendItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The item is cast to Shelve. A click sends both a click event and an exposure event with
        // identical arguments.
        val item = adapter.getItem(position) as StoreShelvesBean.Shelve
        tcSelectItemEvent(item.shelves_id.toString(),
            item.shelves_name.toString(),
            null,
            "S1流量套餐",
            null,
            null,"卡片详情推荐_S1")
        tcViewItemEvent(
            item.shelves_id.toString(),
            item.shelves_name.toString(),
            null,
            "S1流量套餐",
            null,
            null,"卡片详情推荐_S1"
        )
        navigateToActivity("/store_new/detail/mogo") {
            // A null shelves_id is sent as "0".
            withString("shelve_id", (item.shelves_id ?: 0).toString())
                .withString("from_path", "device_hot_recommend")
        }
    }
    //    </editor-fold>

    //    <editor-fold desc="观察者">
    private fun observeLoadState() {
        viewModel.pages.observe(viewLifecycleOwner) { response ->
            when (response?.status) {
                Status.SUCCESS -> {

                    // If the page is still on its first load, or the loading view is still
                    // showing, the content view is revealed. Otherwise the progress from
                    // showProgress is hidden.
                    if (isInitialLoad || _loading_view.isLoading()) {
                        _loading_view?.hideWithAnimation()
                    } else {
                        hideLoading()
                    }
                    isInitialLoad = false
                    // Reads the current unused-orders value, so the result depends on whether that
                    // load has already completed. hasNoUsePkg is true when that list is non-empty.
                    val list = orderListViewModel.unusedOrders.value?.second?.data?.list
                    val hasNoUsePkg = !list.isNullOrEmpty()
                    headerExt?.bindUsingPackage(response.data, hasNoUsePkg)
                    // When the response has data that is not an empty package, loadUsingPackage is
                    // called for the card's imei.
                    if (response.data != null && response.data?.isEmptyPackage != true) {
                        viewModel.loadUsingPackage(cardContent?.imei ?: "")
                    }

                }
                Status.ERROR -> {
                    // A failure on the first load shows the error view, and its retry action
                    // reloads both view models.
                    if (isInitialLoad || _loading_view.isLoading()) {
                        _loading_view?.showError {
                            viewModel.refreshAll(
                                cardContent?.imei ?: "", orderListViewModel
                            )
                        }
                    } else {
                        hideLoading()
                    }

                }
                Status.LOADING -> {
                    // The first load shows the full loading view, and later loads call
                    // showProgress.
                    if (isInitialLoad) {
                        _loading_view?.showLoading()
                    } else {
                        showLoading("", true)
                    }

                }
                else -> {}
            }
        }

    }

    private fun observeFluxRefresh() {
        val imei = cardContent?.imei!!
        // Observed with viewLifecycleOwner, so the observer is tied to the view's lifecycle.
        viewModel.residual.observe(viewLifecycleOwner) { response ->
            if (response == null) {
                return@observe
            }
            // The second element of the data pair tells whether this result came from a pull
            // refresh, and defaults to false.
            val isPullRefresh = response.data?.second as? Boolean ?: false

            // The error code "e_using_not" takes a separate path. It settles a pending pull
            // refresh, reloads everything and skips header binding.
            if (response.status == Status.ERROR &&
                response.code == "e_using_not"
            ) {
                if (isPullRefresh) {
                    _refresh_layout.finishRefresh(false)
                }
                viewModel.refreshAll(
                    cardContent?.imei ?: "", orderListViewModel
                )
                return@observe
            }
            // The header binds every other response, with a callback that reloads the using
            // package.
            headerExt?.bindFlux(response) { viewModel.loadUsingPackage(imei) }
            val refreshLayout = _refresh_layout
            when (response.status) {
                Status.SUCCESS -> {
                    // A non-pull SUCCESS configures the refresh layout and registers a callback
                    // that calls loadFlux(imei, true).
                    if (!isPullRefresh) {
                        refreshLayout.setEnableRefresh(true)
                        refreshLayout.setOnRefreshListener {
                            viewModel.loadUsingPackage(imei, true)
                        }
                    } else {
                        refreshLayout.finishRefresh(true)
                    }

                }
                // Errors call the same layout methods as success, but with false.
                Status.ERROR -> {
                    if (!isPullRefresh) {
                        refreshLayout.setEnableRefresh(false)
                    } else {
                        refreshLayout.finishRefresh(false)
                    }

                }
                // Only non-pull loading touches the layout, and a pull refresh is left as it is.
                Status.LOADING -> {
                    if (!isPullRefresh) {
                        refreshLayout.setEnableRefresh(false)
                    }
                }
                else -> {}
            }

        }
    }
//    </editor-fold>
}
