/*
 * Shows a list of DeviceListBean.Mogo entries in a RecyclerView inside a nested-scrolling
 * container. The list arrives from outside through updateData, because initData loads nothing.
 * Tapping a row routes to the detail page with that row's iccid. When the list is empty, an
 * inflated empty layout is shown instead, and its bind entry routes to the bind page with bindType
 * 1.
 */
package com.zenrelor.device.ui.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.device.R
import com.zenrelor.device.adapter.MogoSDeviceAdapter
import com.zenrelor.device.databinding.DeviceFragmentMogosListBinding
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToActivity

class MogosListFragment : BaseViewBindingFragment<BaseViewModel, DeviceFragmentMogosListBinding>() {
    private var adapter: MogoSDeviceAdapter? = null
    /**
     * Bound to the main looper so updateData can be called from any thread while the adapter is
     * only touched on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        fun newInstance(): MogosListFragment = MogosListFragment().apply {
            arguments = Bundle()
        }
    }

    override fun initView() {
        binding.scrollview.isNestedScrollingEnabled = true
        binding.rcvDeviceList.setHasFixedSize(true)
        // The empty view is set before the adapter is attached, so an empty list shows the bind
        // prompt rather than a blank area.
        adapter = MogoSDeviceAdapter().apply { setEmptyView(createEmptyView()) }
        binding.rcvDeviceList.adapter = adapter
        binding.rcvDeviceList.layoutManager = LinearLayoutManager(context)
        adapter?.setOnItemClickListener { adapter, _, pos ->
            val item = adapter?.getItem(pos) as DeviceListBean.Mogo
            navigateToActivity("/device/mogo/detail") {
                withString("iccid", item.iccid ?: "")
            }
        }
    }

    override fun initData() {
    }

    private fun createEmptyView(): View {
        val emptyView = LayoutInflater.from(activity)
            .inflate(R.layout.device_layout_empty_mogos, null)
        emptyView.findViewById<View>(R.id._ly_bind_card).clickWithTrigger {
            navigateToActivity("/device/bind") {
                withInt("bindType", 1)
            }
        }
        return emptyView
    }

    /**
     * A failed load posts a no-op, so the previously shown list stays. A successful load replaces
     * the whole list with the given one.
     */
    fun updateData(isSuccess: Boolean, list: List<DeviceListBean.Mogo>?) {
        handler.post {
            if (isSuccess) {
                adapter?.setNewData(list)
            }
        }
    }

    override fun getPageName(): String {
        return "个人中心_设备_SIM卡"
    }
}
