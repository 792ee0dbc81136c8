/*
 * Data used by a visa (area) automatic order: a ring chart with one arc per coverage area, the
 * areas as coloured chips with their volume, the total, and the latest deductions with a link to
 * the full history (/device/flux_use_history). Both lists come from VisaFluxRecordViewModel, keyed
 * by the route's orderId; a missing orderId closes the page.
 */
package com.zenrelor.device.ui.visa.record

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.appsettings.SizeFormatter
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.device.R
import com.zenrelor.device.adapter.VisaAreaBelongAdapter
import com.zenrelor.device.adapter.VisaBuyHistoryOrderAdapter
import com.zenrelor.device.databinding.DeviceActivityVisaFluxRecordBinding
import com.zenrelor.device.widget.CircularStatisticsView
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import kotlin.jvm.JvmField

@Route(path = "/device/flux_history")
class VisaFluxRecordActivity : BaseActivity<VisaFluxRecordViewModel>() {

    @JvmField
    @Autowired(name = "orderId")
    var orderId: String? = ""

    /** The card the order belongs to; only passed on to the history page. */
    @JvmField
    @Autowired(name = "cardContent")
    var cardContent: DeviceListBean.Mogo? = null

    private lateinit var binding: DeviceActivityVisaFluxRecordBinding
    private val areaAdapter = VisaAreaBelongAdapter()
    private val historyAdapter = VisaBuyHistoryOrderAdapter()

    override fun getLayoutId(): Int {
        return R.layout.device_activity_visa_flux_record
    }

    override fun initViewAndEvent() {
        val id = orderId
        if (id.isNullOrBlank()) {
            finish()
            return
        }
        binding = DeviceActivityVisaFluxRecordBinding.bind(findViewById<View>(R.id._scrollview).parent as View)
        setTitle(R.string.profile_use_record)
        binding.RcvAreaBelong.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        areaAdapter.bindToRecyclerView(binding.RcvAreaBelong)
        binding.RcvHistory.layoutManager = LinearLayoutManager(this)
        binding.RcvHistory.isNestedScrollingEnabled = false
        historyAdapter.bindToRecyclerView(binding.RcvHistory)
        binding.ShowAllHistory.clickWithTrigger {
            navigateToActivity("/device/flux_use_history") {
                withString("orderId", id)
            }
        }
        observeData()
        viewModel.fetchVisaAreaDetail(id)
        viewModel.fetchVisaVolumeHistory(id, isRefresh = true)
    }

    private fun observeData() {
        viewModel.areaDetail.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    binding.LoadingView.visibility = View.GONE
                    val areas = resource.data?.area_list ?: mutableListOf()
                    areaAdapter.setNewData(areas)
                    // One arc per area, in the area's colour; an unparsable colour falls back to grey.
                    binding.StatView.setStatisticsItems(areas.map {
                        val color = try {
                            Color.parseColor(it.color)
                        } catch (e: RuntimeException) {
                            Color.LTGRAY
                        }
                        CircularStatisticsView.StatisticItem(color, (it.volume ?: 0L).toFloat())
                    })
                    val total = resource.data?.end_count_volume ?: areas.sumOf { it.volume ?: 0L }
                    binding.TvTotalCost.text = SizeFormatter.format("$total")
                }
                Status.ERROR -> binding.LoadingView.visibility = View.GONE
                else -> binding.LoadingView.visibility = View.VISIBLE
            }
        }
        // Only the first page is shown here; the full list is on the history page.
        viewModel.volumeHistory.observe(this) {
            val resource = it.second
            if (resource.status == Status.SUCCESS) {
                val list = resource.data?.list ?: arrayListOf()
                historyAdapter.setNewData(list)
                val visible = if (list.isEmpty()) View.GONE else View.VISIBLE
                binding.TvUseHistory.visibility = visible
                binding.ShowAllHistory.visibility =
                    if (resource.data?.hasMoreData() == true) View.VISIBLE else View.GONE
            }
        }
    }
}
