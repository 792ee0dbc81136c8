/*
 * Shows eSIM entries as a single-choice list in which each row's button acts like a radio button.
 * The adapter keeps the chosen item and that row's binding, so a new click can clear the old
 * button before marking its own. Callers read the choice through getSelectedData.
 */
package com.zenrelor.store.view.purchase.esim.adapter

import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.mogosdk.adapter.BaseRecyclerViewAdapter
import com.zenrelor.mogosdk.adapter.BaseRecyclerViewViewHolder
import com.zenrelor.store.databinding.StoreItemEsimSelectDeviceBinding
import glide.GlideImageRequest
import com.zenrelor.mogosdk.ext.clickWithTrigger

class StoreESimSelectDeviceAdapter(
    private val lastSelectedId: String,
) : BaseRecyclerViewAdapter<DeviceListBean.ESimData, StoreItemEsimSelectDeviceBinding>() {

    /**
     * Binding of the row whose button is currently marked, kept so the next click can unmark it.
     */
    private var selectedBinding: StoreItemEsimSelectDeviceBinding? = null

    private var selected: DeviceListBean.ESimData? = null

    /**
     * 获取选中的数据
     */
    fun getSelectedData(): DeviceListBean.ESimData? {
        return selected
    }

    override fun bindItem(
        holder: BaseRecyclerViewViewHolder<StoreItemEsimSelectDeviceBinding>,
        binding: StoreItemEsimSelectDeviceBinding,
        data: DeviceListBean.ESimData,
        adapterPosition: Int
    ) {
        binding.storeEsimSelectDeviceItemTitle.text = data.esimName
        binding.storeEsimSelectDeviceItemDesc.text = data.esimNote
        // 默认选中
        if (selected == null && data.iccid == lastSelectedId) {
            binding.storeEsimSelectDeviceItemButton.isSelected = true
            selected = data
            selectedBinding = binding
        }
        binding.storeEsimSelectDeviceItemButton.isSelected = selected == data
        if (selected == data) selectedBinding = binding
        binding.storeEsimSelectDeviceItemButton.clickWithTrigger(block = {
            selectedBinding?.storeEsimSelectDeviceItemButton?.isSelected = false
            it.isSelected = true
            selected = data
            selectedBinding = binding
        })
        // Tapping anywhere on the row goes through the button's click handler, so both paths
        // update the selection the same way.
        binding.root.clickWithTrigger(block = {
            binding.storeEsimSelectDeviceItemButton.performClick()
        })
        GlideImageRequest.of(binding.storeEsimSelectDeviceItemIcon)
            .forView(binding.root)
            .load(data.esimSmallImg)
            .execute()
    }
}
