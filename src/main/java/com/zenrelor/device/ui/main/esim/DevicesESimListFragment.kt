/*
 * eSIM list page driven by DevicesESimViewModel.esimData. A loading view switches between loading,
 * content and empty states. The buy-new button picks its route from UserDeviceManager.esimList. If
 * that list holds usable eSIMs from both supplier groups, the button goes through navigateToFragmentWithActivity
 * with the store display and install tip paths; otherwise it opens "esim_select". The fragment
 * registers on the event bus in initView and unregisters in onDestroy. Purchase-done and update
 * events rerun initData.
 */
package com.zenrelor.device.ui.main.esim

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.appsettings.EventBusHelper
import com.zenrelor.common.event.StoreBuyESIMDoneEvent
import com.zenrelor.common.event.UpdateESIMData
import com.zenrelor.common.model.UserDeviceManager
import com.zenrelor.device.R
import com.zenrelor.device.adapter.DeviceESimListAdapter
import com.zenrelor.device.databinding.DeviceFragmentEsimListBinding
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity
import com.zenrelor.mogosdk.ext.setDrawableLeft
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import org.greenrobot.eventbus.ThreadMode
import router.UrlRouter
import org.greenrobot.eventbus.Subscribe
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.isNullOrEmptyList
import com.zenrelor.mogosdk.ext.tint

/**
 * eSIM列表页
 */
class DevicesESimListFragment :
    BaseViewBindingFragment<DevicesESimViewModel, DeviceFragmentEsimListBinding>() {

    override fun initView() {
        // 注册事件
        EventBusHelper.register(this)

        // initData casts this adapter back to DeviceESimListAdapter, so it must stay that type.
        binding.deviceEsimList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = DeviceESimListAdapter()
        }

        binding.deviceEsimBuyNew.clickWithTrigger {
            if (hasEsim()) {
                navigateToFragmentWithActivity(
                    "/store/display",
                    "/device/esim/install",
                    requireActivity()
                ) {
                    withBoolean("showTitle", false)
                }
            } else {
                UrlRouter.openFlutter(requireContext(), "esim_select")
            }
        }
    }

    override fun initData() {
        // Loading is shown first, and every emission then replaces it with either content or the
        // empty state.
        binding.deviceEsimLoading.showLoading()

        viewModel.getMyESimDataList().observe(viewLifecycleOwner) { bean ->
            if (bean != null && !bean.esimList.isNullOrEmptyList()) {
                val esimList = bean.esimList
                // The outer check only ensures the list is non-empty, so a list holding only
                // nulls, e.g. [null, null], is caught here and shown as empty.
                if (!(esimList?.filterNotNull()).isNullOrEmptyList()) {
                    binding.deviceEsimLoading.hideWithAnimation()
                    (binding.deviceEsimList.adapter as DeviceESimListAdapter).setData(bean.esimList!!.filterNotNull())
                    // The button is restyled only when content is shown, so the empty state keeps
                    // its original style.
                    updateBuyButton()
                } else {
                    binding.deviceEsimLoading.showNon(
                        R.mipmap.device_ic_bind_mifi,
                        R.string.device_esim_empty_text.getString()
                    )
                }
            } else {
                binding.deviceEsimLoading.showNon(
                    R.mipmap.device_ic_bind_mifi,
                    R.string.device_esim_empty_text.getString()
                )
            }
            // The button becomes visible after any emission, whether the result was content or
            // empty.
            binding.deviceEsimBuyNew.visibility = View.VISIBLE
        }
    }

    /**
     * Returns true only when both groups are non-empty. Example: one "0038" eSIM and one "0017"
     * eSIM, both with status 0, give true. Entries only from "0038" and "0004" give false, because
     * the second group is empty. Any non-zero status excludes an entry.
     */
    private fun hasEsim(): Boolean {
        // 过滤出供应商编码 等于 0038 或 0004 的 ESimData，且 esimStatus=0
        val list1 = UserDeviceManager.getEsimList().filter {
            (it.supplierCode == "0038" || it.supplierCode == "0004") && it.esimStatus == 0
        }

        // 过滤出供应商编码 等于 0017 的 ESimData，且 esimStatus=0
        val list2 = UserDeviceManager.getEsimList().filter {
            it.supplierCode == "0017" && it.esimStatus == 0
        }

        // 两组都不为空时返回 true
        return (list1.isNotEmpty() && list2.isNotEmpty())
    }

    private fun updateBuyButton() {
        val background = binding.deviceEsimBuyNew.background
        // The tinted drawable is handed back through the callback and set as the new background. A
        // null background is left untouched.
        background?.tint(Color.WHITE) { binding.deviceEsimBuyNew.background = it }
        // Assumes the button's first child is a TextView, because the cast fails otherwise. The
        // icon and the text share the same color.
        binding.deviceEsimBuyNew.getChildAt(0).apply {
            setDrawableLeft(
                drawableId = R.mipmap.device_ic_add,
                color = R.color.store_1b68ff.getColor()
            )
            (this as TextView).setTextColor(R.color.store_1b68ff.getColor())
        }
    }

    override fun onDestroy() {
        // 注销事件
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    /**
     * Both events are delivered on the main thread and reload the list through initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun oBuyESIMEvent(event: StoreBuyESIMDoneEvent) {
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateESIMDataEvent(event: UpdateESIMData) {
        initData()
    }

    override fun getPageName(): String {
        return "个人中心_设备_eSIM"
    }

    fun showTitle(): Boolean {
        return true
    }
}
