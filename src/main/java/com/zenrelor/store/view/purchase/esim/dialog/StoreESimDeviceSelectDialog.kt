/*
 * Full-screen bottom sheet that lists the given eSIM entries and reports the user's pick. Callers
 * build it with newInstance, attach a callback with setOnSelectListener, then show it.
 * onCreateView inflates the layout, and onViewCreated hands the data to an adapter seeded with
 * lastSelectedId. Confirm reads the adapter's current choice, passes it to the callback and closes
 * the dialog.
 */
package com.zenrelor.store.view.purchase.esim.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.mogosdk.widget.dialog.BaseFullBottomSheetFragment
import com.zenrelor.store.databinding.StoreFragmentEsimSelectDeviceBinding
import com.zenrelor.store.view.purchase.esim.adapter.StoreESimSelectDeviceAdapter
import com.zenrelor.mogosdk.ext.clickWithTrigger

/**
 * eSIM设备选择Dialog
 */
class StoreESimDeviceSelectDialog private constructor(
    private val lastSelectedId:String,
    private val data: List<DeviceListBean.ESimData>,
) : BaseFullBottomSheetFragment() {
    /**
     * Created lazily on first use in onViewCreated, carrying lastSelectedId so the adapter can
     * preselect the matching row.
     */
    private val adapter: StoreESimSelectDeviceAdapter by lazy {
        StoreESimSelectDeviceAdapter(lastSelectedId)
    }

    private var listener: ((DeviceListBean.ESimData) -> Unit)? = null

    private lateinit var binding: StoreFragmentEsimSelectDeviceBinding

    override fun shouldMeasureContent(): Boolean = false

    override fun onCreateSheetView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = StoreFragmentEsimSelectDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.storeEsimDeviceDialogList.layoutManager = LinearLayoutManager(requireContext())
        binding.storeEsimDeviceDialogList.adapter = adapter
        adapter.setData(data)
        // Confirm does nothing when no row is selected; otherwise the callback, if set, receives
        // the choice before the dialog dismisses.
        binding.storeEsimDeviceDialogConfirm.clickWithTrigger(block = {
            val select = adapter.getSelectedData() ?: return@clickWithTrigger
            listener?.invoke(select)
            dismiss()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns this dialog so the call can be chained after newInstance.
     */
    fun setOnSelectListener(listener: (DeviceListBean.ESimData) -> Unit): StoreESimDeviceSelectDialog {
        this.listener = listener
        return this
    }

    companion object {

        private val TAG = StoreESimDeviceSelectDialog::class.java.name

        fun getTag(): String {
            return TAG
        }

        fun newInstance(
            mLastSelectedId:String,
            data: List<DeviceListBean.ESimData>,
        ): StoreESimDeviceSelectDialog {
            return StoreESimDeviceSelectDialog(mLastSelectedId,data)
        }
    }

}
