/*
 * Shows a full-screen bottom sheet of store vouchers taken from the vouchers field, split into
 * those with receive_status 1 and all the rest, each list sorted by end_date. Tapping a row in the
 * first list asks VoucherViewModel to receive that voucher and swaps the row's button for a
 * spinner. The result then rewrites the item's receive_status, refreshes the first list and
 * reports both lists to voucherListener. The Done button sends the same report and closes the
 * sheet. Set vouchers before the view is created, because onViewCreated reads it only once.
 */
package com.zenrelor.store.view.storenew.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.ext.tcEvent
import com.zenrelor.common.pages.decoration.SpacingDecoration
import com.zenrelor.common.utils.ext.showTopErrorAlert
import com.zenrelor.mogosdk.ui.state.Status
import app.model.Resource
import com.zenrelor.mogosdk.widget.dialog.BaseFullBottomSheetFragment
import com.zenrelor.store.R
import com.zenrelor.store.adapter.StoreVoucherDetailAdapter
import com.zenrelor.store.bean.ReceiveVoucherResult
import com.zenrelor.store.bean.StoreVoucherBean
import com.zenrelor.store.databinding.StoreNewDialogPkgDetailVouchersBinding
import com.zenrelor.store.view.storenew.voucher.VoucherViewModel
import com.zenrelor.common.ext.screenView
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getDimension

class VoucherDialogFragment : BaseFullBottomSheetFragment() {

    interface VoucherListener {
        fun onVouchersChanged(vouchers: List<StoreVoucherBean>)
    }

    /**
     * Called with the first list's items followed by the second list's items. These are the same
     * objects as in vouchers, so status changes made here reach the caller.
     */
    var voucherListener: VoucherListener? = null

    /**
     * Read only in onViewCreated. If it is empty there, the sheet dismisses itself.
     */
    var vouchers: ArrayList<StoreVoucherBean> = arrayListOf()

    private var viewModel: VoucherViewModel? = null

    /**
     * Stays null when no voucher has receive_status 1, so reports fall back to an empty list for
     * this part.
     */
    private var enableAdapter: StoreVoucherDetailAdapter? = null

    private var unableAdapter: StoreVoucherDetailAdapter? = null

    /**
     * Items whose receive request has been sent and has not yet returned an error or success.
     */
    private val pendingReceives = mutableListOf<StoreVoucherBean>()

    private var _binding: StoreNewDialogPkgDetailVouchersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(): VoucherDialogFragment {
            val args = Bundle()
            val fragment = VoucherDialogFragment()
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * The view comes from the binding in onCreateView rather than from a layout id.
     */
    override fun getLayoutId(): Int = 0

    override fun shouldMeasureContent(): Boolean = false

    override fun sheetOffset(): Int {
        return R.dimen.dp_64.getDimension().toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = StoreNewDialogPkgDetailVouchersBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by this fragment.
        _binding = null
        pendingReceives.clear()
    }

    override fun onResume() {
        super.onResume()

        screenView("商城_优惠券领取")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.nsvContent.isNestedScrollingEnabled = true

        // A new instance is made each time the view is created.
        viewModel = VoucherViewModel()

        // Returning here leaves both adapters null and the Done button without a handler.
        if (vouchers.isEmpty()) {
            dismiss()
            return
        }

        // Vouchers that can still be received; the rest go to the second list
        val enableVouchers = vouchers.filter {
            it.receive_status == 1
        }.sortedWith(compareBy { it.end_date })
        // List subtraction removes every element equal to one in enableVouchers. For statuses [1,
        // 0, 2], the first list gets the status-1 item and this list gets the other two, each
        // ordered by end_date.
        val unableVouchers = (vouchers - enableVouchers).sortedWith(compareBy { it.end_date })
        if (enableVouchers.isEmpty()) {
            binding.tvTitleEnable.visibility = View.GONE
            binding.rcvEnable.visibility = View.GONE
        } else {
            binding.tvTitleEnable.visibility = View.VISIBLE
            binding.rcvEnable.visibility = View.VISIBLE
            binding.rcvEnable.layoutManager = LinearLayoutManager(
                requireActivity(), LinearLayoutManager.VERTICAL, false)
            binding.rcvEnable.addItemDecoration(
                SpacingDecoration(14f.dpToPx(), 0f.dpToPx()))
            enableAdapter = StoreVoucherDetailAdapter()
            binding.rcvEnable.adapter = enableAdapter
            enableAdapter?.setNewData(enableVouchers)
        }
        if (unableVouchers.isEmpty()) {
            binding.tvTitleUnable.visibility = View.GONE
            binding.rcvUnable.visibility = View.GONE
        } else {
            binding.tvTitleUnable.visibility = View.VISIBLE
            binding.rcvUnable.visibility = View.VISIBLE
            unableAdapter = StoreVoucherDetailAdapter()
            binding.rcvUnable.layoutManager = LinearLayoutManager(requireActivity(),
                LinearLayoutManager.VERTICAL, false)
            binding.rcvUnable.addItemDecoration(
                SpacingDecoration(14f.dpToPx(), 0f.dpToPx()))
            binding.rcvUnable.adapter = unableAdapter
            unableAdapter?.setNewData(unableVouchers)
        }

        // Only the first list reacts to taps. If it is empty, enableAdapter is null and no
        // listener is set.
        enableAdapter?.setOnItemClickListener { adapter, view, position ->
            onReceiveClick(adapter as StoreVoucherDetailAdapter, view, position)
        }

        binding.tvDone.clickWithTrigger {
            voucherListener?.let {
                val enableList = enableAdapter?.data ?: arrayListOf()
                val unableList = unableAdapter?.data ?: arrayListOf()
                // Items received during this session stay in the first list with their new status
                // and are not moved to the second.
                it.onVouchersChanged(enableList + unableList)
            }
            dismiss()
        }

    }

    private fun onReceiveClick(adapter: StoreVoucherDetailAdapter, view: View, position: Int) {
        val item = adapter.getItem(position) as StoreVoucherBean
        val tvReceive = view.findViewById<TextView>(R.id._tv_collect)
        val pbLoading = view.findViewById<ProgressBar>(R.id._loading_receive)
        // Ignores taps on items whose status has already left 1 after an earlier result.
        if (item.receive_status != 1) {
            return
        }
        if (pendingReceives.any { it === item }) {
            return
        }
        pendingReceives.add(item)

        tvReceive.visibility = View.INVISIBLE
        pbLoading.visibility = View.VISIBLE

        // Each tap creates a new observation tied to viewLifecycleOwner. The ids are passed as
        // string templates of the item's fields.
        viewModel?.receiveVoucher(
            "${item.active_id}",
            "${item.promotion_id}",
            "${item.coupon_id}"
        )?.observe(viewLifecycleOwner) {
            onReceiveResult(tvReceive, pbLoading, item, it)
        }
    }

    private fun onReceiveResult(view: TextView, bar: ProgressBar,
                                item: StoreVoucherBean, resource: Resource<ReceiveVoucherResult>) {

        // On error the item gets status 2, and both the button and the spinner are hidden, so the
        // row can no longer be tapped into a request.
        if (resource.status == Status.ERROR) {
            pendingReceives.removeAll { it === item }
            resource.message
            resource.code
            resource.data as ReceiveVoucherResult?
            showTopErrorAlert(
                requireActivity(), getString(R.string.voucher_toast_notavailable))
            view.visibility = View.GONE
            bar.visibility = View.GONE
            item.receive_status = 2
            // Rebinds every row so the adapter draws the changed receive_status.
            enableAdapter?.notifyDataSetChanged()
            voucherListener?.let {
                val enableList = enableAdapter?.data ?: arrayListOf()
                val unableList = unableAdapter?.data ?: arrayListOf()
                it.onVouchersChanged(enableList + unableList)
            }

            // The event is logged on both error and success, carrying the voucher name.
            tcEvent("优惠券_领取", "${item.name}")
        }
        // Any other status, such as loading, changes nothing, so the spinner stays until an error
        // or success arrives.
        if (resource.status == Status.SUCCESS) {
            pendingReceives.removeAll { it === item }
            val result = resource.data
            resource.message
            result as ReceiveVoucherResult?
            view.visibility = View.VISIBLE
            bar.visibility = View.GONE
            // Status 0 marks the voucher as received, and the button is shown again so it can
            // reflect that state.
            item.receive_status = 0
            enableAdapter?.notifyDataSetChanged()
            voucherListener?.let {
                val enableList = enableAdapter?.data ?: arrayListOf()
                val unableList = unableAdapter?.data ?: arrayListOf()
                // Reports after every success, so the caller sees each change without waiting for
                // Done.
                it.onVouchersChanged(enableList + unableList)
            }
            tcEvent("优惠券_领取", "${item.name}")
        }
    }

}
