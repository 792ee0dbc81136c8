/*
 * Full page of the MOGO S2 package in use (/device/mogos2/pkg_detail), opened from the main panel's
 * package card with a shared-element transition. It shows the package in use with its remaining
 * high-speed data, the add-on (speed) packages, the unused orders, the auto-buy entry and, when no
 * package covers the current area, the recommended packages. MogoS2PkgDetailViewModel loads the
 * data; the click handlers and parameter objects of this page are the MogoS2PkgDetail* classes.
 * Route extras (injected by MogoS2PkgDetailFragment$$ARouter$$Autowired): residual_refresh_time,
 * the time of the panel's last residual load; has_show_add_on_guide; data, which asks the page to
 * open the add-on purchase once on its first load.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.appsettings.SizeFormatter
import app.appsettings.TimeUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.widget.ISwitchButton
import com.zenrelor.device.R
import com.zenrelor.device.adapter.MogoS2AddSpeedAdapter
import com.zenrelor.device.adapter.MogoS2RecommendAdapter
import com.zenrelor.device.adapter.MogoS2UnUsedOrderAdapter
import com.zenrelor.device.bean.MogoS2OrderBean
import com.zenrelor.device.bean.MogoS2ResidualBean
import com.zenrelor.device.bean.MogoS2UsingPkgBean
import com.zenrelor.device.databinding.DeviceFragmentMogos2UsingDetailBinding
import com.zenrelor.device.ui.detail.mogos2.viewmodel.MogoS2PkgDetailViewModel
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import kotlin.jvm.JvmField

@Route(path = "/device/mogos2/pkg_detail")
class MogoS2PkgDetailFragment : BaseFragment<MogoS2PkgDetailViewModel>() {

    @JvmField
    @Autowired(name = "residual_refresh_time")
    var residualRefreshTime: Int = 0

    @JvmField
    @Autowired(name = "has_show_add_on_guide")
    var hasShowAddOnGuide: Boolean = false

    /** Open the add-on purchase once after the first load (see MogoS2PkgDetailAutoClickAddSpeed). */
    @JvmField
    @Autowired(name = "data")
    var data: Boolean = false

    private var binding: DeviceFragmentMogos2UsingDetailBinding? = null
    private val unusedAdapter = MogoS2UnUsedOrderAdapter(2)
    private val addSpeedAdapter = MogoS2AddSpeedAdapter()
    private val recommendAdapter = MogoS2RecommendAdapter()

    /** Order in use, from the last package load; the add-on purchase needs it. */
    private var usingOrder: MogoS2OrderBean? = null
    private var residual: MogoS2ResidualBean? = null

    override fun getLayoutId(): Int {
        return R.layout.device_fragment_mogos2_using_detail
    }

    override fun getPageName(): String {
        return "S2详情_当前套餐"
    }

    override fun initViewAndEvent() {
        val b = DeviceFragmentMogos2UsingDetailBinding.bind(requireView())
        binding = b
        b.RcvListUnused.layoutManager = LinearLayoutManager(requireContext())
        unusedAdapter.bindToRecyclerView(b.RcvListUnused)
        b.RcvAdding.layoutManager = LinearLayoutManager(requireContext())
        addSpeedAdapter.bindToRecyclerView(b.RcvAdding)
        b.RcvRecommend.layoutManager = LinearLayoutManager(requireContext())
        recommendAdapter.bindToRecyclerView(b.RcvRecommend)

        b.TvViewMoreUnused.clickWithTrigger {
            unusedAdapter.expand(!unusedAdapter.expanded)
        }
        b.TvViewAllAdding.clickWithTrigger {
            addSpeedAdapter.setExpanded(!addSpeedAdapter.isExpanded())
        }
        b.IvPkgDetailMinimize.clickWithTrigger {
            activity?.onBackPressed()
        }
        b.CvAutoBuyAd.clickWithTrigger(block = MogoS2PkgDetailAutoServiceClickHandler)
        b.CvAutoBuyStatus.clickWithTrigger(block = MogoS2PkgDetailAutoServiceViewClickHandler)
        b.LyUnable.TvGobuyNoPkg.clickWithTrigger(block = MogoS2PkgDetailUsingDetailClickHandler)
        b.LyUnable.TvGobuyNoLocation.clickWithTrigger(block = MogoS2PkgDetailNoLocationBuyClickHandler)
        // Turning the switch off cancels the automatic add-on of the order in use.
        b.SwitchAutoBoost.setOnCheckedChangeListener(object : ISwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: ISwitchButton, isChecked: Boolean) {
                if (!isChecked && residual?.auto_speed_status == 1) {
                    viewModel.cancelAutoSpeed(usingOrder?.order_sn)
                }
            }
        })
        b.RefreshLayout.setOnRefreshListener {
            viewModel.refresh()
            viewModel.getAutoServiceDetail()
        }

        observeData()
        viewModel.refresh()
        viewModel.getAutoServiceDetail()
    }

    private fun observeData() {
        viewModel.usingPkgLiveData.observe(viewLifecycleOwner) { resource ->
            val b = binding ?: return@observe
            when (resource.status) {
                Status.SUCCESS -> {
                    b.RefreshLayout.finishRefresh(true)
                    b.LoadingView.visibility = View.GONE
                    showUsingPackage(b, resource.data)
                }
                Status.ERROR -> {
                    b.RefreshLayout.finishRefresh(false)
                    b.LoadingView.visibility = View.GONE
                }
                else -> {}
            }
        }
        viewModel.residualLiveData.observe(viewLifecycleOwner) { resource ->
            val b = binding ?: return@observe
            if (resource.status == Status.SUCCESS) {
                residual = resource.data
                usingOrder?.let { order ->
                    b.TvBuyAddSpeed.clickWithTrigger(block = MogoS2PkgDetailResidualClickHandler(order, this, residual))
                }
                showResidual(b, resource.data)
                residualRefreshTime = (System.currentTimeMillis() / 1000).toInt()
                b.TvLastRefreshTime.text = TimeUtils.formatTime(residualRefreshTime)
                MogoS2PkgDetailAutoClickAddSpeed(this).invoke()
            }
        }
        viewModel.autoServiceLiveData.observe(viewLifecycleOwner) { resource ->
            val b = binding ?: return@observe
            if (resource.status == Status.SUCCESS) {
                // An auto-buy order exists once the service has a last order that is not closed.
                val opened = (resource.data?.last_auto_order?.order_status ?: 0) == 1
                b.CvAutoBuyStatus.visibility = if (opened) View.VISIBLE else View.GONE
                b.CvAutoBuyAd.visibility =
                    if (!opened && resource.data?.auth == true) View.VISIBLE else View.GONE
            }
        }
        viewModel.cancelLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource.status != Status.LOADING) {
                viewModel.refreshResidual(usingOrder?.order_sn)
            }
        }
    }

    private fun showUsingPackage(b: DeviceFragmentMogos2UsingDetailBinding, pkg: MogoS2UsingPkgBean?) {
        usingOrder = pkg?.using_order?.takeIf { !it.order_sn.isNullOrBlank() }
        val order = usingOrder
        if (order != null) {
            b.LyEnable.root.visibility = View.VISIBLE
            b.LyUnable.root.visibility = View.GONE
            b.LyEnable.TvPkgName.text = order.goods_name
            b.LyEnable.TvOrderEndTime.text = TimeUtils.formatTime(order.order_end_date ?: 0)
            b.TvBuyAddSpeed.clickWithTrigger(block = MogoS2PkgDetailResidualClickHandler(order, this, residual))
        } else {
            b.LyEnable.root.visibility = View.GONE
            b.LyUnable.root.visibility = View.VISIBLE
            // Without a location the "no location" hint shows, otherwise "no package here".
            val noLocation = pkg?.location_name.isNullOrBlank()
            b.LyUnable.LlyNoLocation.visibility = if (noLocation) View.VISIBLE else View.GONE
            b.LyUnable.LlyNoPkg.visibility = if (noLocation) View.GONE else View.VISIBLE
            b.LyUnable.TvAreaNoPkg.text = pkg?.location_name.orEmpty()
        }
        b.CvBuyAddSpeed.visibility = if (order != null) View.VISIBLE else View.GONE

        val unused = pkg?.unused_order_list?.filterNotNull().orEmpty()
        unusedAdapter.setNewData(unused.toMutableList())
        b.CvPkgUnUsed.visibility = if (unused.isEmpty()) View.GONE else View.VISIBLE
        b.TvViewMoreUnused.visibility = if (unused.size > 2) View.VISIBLE else View.GONE

        val recommend = pkg?.recommended_package?.filterNotNull().orEmpty()
        recommendAdapter.setNewData(recommend.toMutableList())
        b.LlyRecommend.visibility = if (recommend.isEmpty() || order != null) View.GONE else View.VISIBLE
    }

    private fun showResidual(b: DeviceFragmentMogos2UsingDetailBinding, bean: MogoS2ResidualBean?) {
        val total = bean?.total ?: 0f
        val used = bean?.used ?: 0f
        val remain = (total - used).coerceAtLeast(0f)
        b.LyEnable.TrafficBar.maxValue = total.toLong().coerceAtLeast(1L)
        b.LyEnable.TrafficBar.currentValue = remain.toLong()
        b.LyEnable.TvFlux.text = SizeFormatter.format(remain.toString())
        b.LyEnable.TvFluxUsed.text = SizeFormatter.format(used.toString())

        val speeds = bean?.speed_list?.filterNotNull().orEmpty()
        addSpeedAdapter.setCurrentUsing(remain > 0f)
        if (speeds.isEmpty()) {
            b.CvPkgAdding.visibility = View.GONE
        } else {
            b.CvPkgAdding.visibility = View.VISIBLE
            addSpeedAdapter.setNewData(speeds.toMutableList())
            addSpeedAdapter.setExpanded(false)
            b.TvViewAllAdding.visibility = if (speeds.size > 1) View.VISIBLE else View.GONE
        }
        b.SwitchAutoBoost.isChecked = bean?.auto_speed_status == 1
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** The page can run its first-load actions only while it is attached and has a view. */
        fun canShowGuide(owner: MogoS2PkgDetailFragment): Boolean {
            return owner.isAdded && owner.view != null && owner.activity?.isFinishing == false
        }

        /** Whether the order in use buys add-on packages automatically when high speed runs out. */
        fun isAutoAddOnEnabled(owner: MogoS2PkgDetailFragment): Boolean {
            return owner.residual?.auto_speed_status == 1
        }
    }
}
