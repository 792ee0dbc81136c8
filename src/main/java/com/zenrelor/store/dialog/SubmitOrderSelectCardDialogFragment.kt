/*
 * A bottom sheet lists the current device's cards for multi-selection and returns the chosen cards
 * through the onSelected callback. Callers set the starting selection with setSelectedIccids, and
 * onViewCreated hands those values to the adapter once. Pressing save fires the callback only when
 * the selection differs from the starting set, then dismisses the sheet.
 */
package com.zenrelor.store.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.UserDeviceManager
import com.zenrelor.mogosdk.widget.dialog.BaseFullBottomSheetFragment
import com.zenrelor.store.R
import com.zenrelor.store.adapter.StoreSubmitOrderSelCardAdapter
import kotlinx.android.synthetic.main.store_dialog_submit_order_select_card.*
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getDimension

class SubmitOrderSelectCardDialogFragment : BaseFullBottomSheetFragment(){
    companion object {
        private val TAG: String = SubmitOrderSelectCardDialogFragment::class.java.name
    }

    override fun getLayoutId() = R.layout.store_dialog_submit_order_select_card
    var onSelected: ((List<DeviceListBean.Mogo>) -> Unit)? = null
    var adapter: StoreSubmitOrderSelCardAdapter? = null
        private set

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun sheetOffset() = R.dimen.dp_64.getDimension().toInt().toInt()
    private var selectedIccids: Set<String> = emptySet()
    private var selectedList: List<String> = emptyList()
    // Must run before onViewCreated, because the adapter is built once from these values and later
    // calls do not reach it.
    fun setSelectedIccids(selectedIccids: Set<String>,selectedList: List<String>) {
        this.selectedIccids = selectedIccids
        this.selectedList = selectedList
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = StoreSubmitOrderSelCardAdapter(selectedIccids,selectedList)
        _rcv_sim.layoutManager = LinearLayoutManager(context)
        _rcv_sim.adapter = adapter
        val currentDevice = UserDeviceManager.getCurrentDeviceList()
        // With no current device this is null, and that null goes straight to setNewData.
        val cards = currentDevice?.mogos?.filterNotNull()
        adapter?.setNewData(cards)
        _tv_save.clickWithTrigger {
            trackEvent("SIM卡流量_选择卡片_完成")
            val selectedMogos = adapter?.getSelectedMogos()
            // A null adapter result counts as an empty selection.
            val selectedMogosIN = selectedMogos ?: arrayListOf()
            val selectedCount = selectedIccids.size
            // Only notify when the selection differs from the initially selected cards
            if (selectedMogosIN.size == selectedCount) {
                var changed = false
                // Cards with a null iccid are dropped here, so they can never mark a change.
                val iccidList = selectedMogosIN.map { it.iccid }.filterNotNull()
                // With equal counts, any selected iccid outside the starting set is a change. For
                // example, starting {A,B} and selecting {A,C} flags C.
                for (i in iccidList) {
                    if (!selectedIccids.contains(i)) {
                        changed = true
                    }
                }
                if (changed) {
                    onSelected?.invoke(selectedMogosIN)
                }
            } else {
                // A different count always counts as a change, including clearing every card (0
                // selected against 2 at the start).
                onSelected?.invoke(selectedMogosIN)
            }
            // Runs whether or not the callback fired.
            dismiss()
        }
    }

}
