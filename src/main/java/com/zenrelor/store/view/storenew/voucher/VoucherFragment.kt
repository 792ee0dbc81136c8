/*
 * Shows a store's vouchers in a horizontal list. The more icon and any list item both open a
 * voucher dialog. Each of these entry points logs a click first, and a user who is not logged in
 * gets a toast and the login route instead of the dialog. The list comes in through the
 * router-filled data field and is sorted by compareVouchers. When the dialog reports loaded
 * vouchers, the list is replaced by a new sorted list.
 */
package com.zenrelor.store.view.storenew.voucher

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.R
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.pages.decoration.SpacingDecoration
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.adapter.StoreVouchersAdapter
import com.zenrelor.store.bean.StoreVoucherBean
import com.zenrelor.store.databinding.StoreNewFragmentDetailVoucherBinding
import com.zenrelor.store.view.storenew.dialog.VoucherDialogFragment
import com.zenrelor.common.ext.tcClick
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/store_new/detail/vouchers")
class VoucherFragment : BaseViewBindingFragment<BaseViewModel, StoreNewFragmentDetailVoucherBinding>() {

    @Autowired(name = "data")
    @JvmField
    var data: ArrayList<StoreVoucherBean>? = null

    @Autowired(name = "shelveId")
    @JvmField
    var shelveId = ""

    private var voucherDialog: VoucherDialogFragment? = null
    private var mAdapter: StoreVouchersAdapter? = null

    fun getAdapter(): StoreVouchersAdapter? {
        return mAdapter
    }

    // Higher receive status first, then earlier end date
    private fun compareVouchers(a: StoreVoucherBean, b: StoreVoucherBean): Int {
        // For example, with statuses 1 and 2 this gives 2.compareTo(1) = 1, so the voucher with
        // status 2 comes first. A null status or end date counts as 0, so a null date sorts ahead
        // of any positive date.
        val statusCompare = (b.receive_status ?: 0).compareTo(a.receive_status ?: 0)
        if (statusCompare != 0) return statusCompare
        return (a.end_date ?: 0).compareTo(b.end_date ?: 0)
    }

    override fun initView() {
        binding.ivMore.clickWithTrigger {
            trackEvent("优惠券_商品详情页入口_点击"){ tc ->
                tc.put("入口位置","1-右上角入口")
            }
            if(!LoginManager.isLoggedIn()){
                requireContext().showToast(R.string.please_log_in_first)
                navigateToActivity("/auth/main")
            }else{
                showVoucherDialog()
                trackEvent("优惠券_详情页预览") {}
            }
        }
        binding.rcvData.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.rcvData.addItemDecoration(SpacingDecoration(4f.dpToPx().toInt(),0,true,
            12f.dpToPx().toInt(), 0, 8f.dpToPx().toInt(), 0))
        mAdapter = StoreVouchersAdapter()
        binding.rcvData.adapter = mAdapter
        // Sorts the injected list in place, so the first display uses the same order as the later
        // dialog updates.
        data?.sortWith { a, b -> compareVouchers(a, b) }
        mAdapter?.setNewData(data)
        mAdapter?.setOnItemClickListener { adapter1, view, position ->
            trackEvent("优惠券_商品详情页入口_点击"){ tc ->
                tc.put("入口位置","0-列表")
            }
            if(!LoginManager.isLoggedIn()){
                requireContext().showToast(R.string.please_log_in_first)
                navigateToActivity("/auth/main")
            }else{
                showVoucherDialog()
                // The as? cast gives null for an item that is not a StoreVoucherBean, and the
                // event is then logged with an empty name.
                val adapterItem = adapter1.getItem(position) as? StoreVoucherBean
                val voucherName = adapterItem?.name ?: ""
                tcClick("优惠券_详情页领取", content = voucherName, position = position)
            }
        }
    }

    private fun showVoucherDialog(){
        // Only open a new dialog when none is currently showing
        if (voucherDialog?.dialog?.isShowing != true) {
            voucherDialog = VoucherDialogFragment.newInstance()
            voucherDialog?.voucherListener = object : VoucherDialogFragment.VoucherListener {
                override fun onVouchersChanged(data: List<StoreVoucherBean>) {
                    val newVouchers = data.toMutableList().sortedWith { a, b -> compareVouchers(a, b) }
                    mAdapter?.setNewData(newVouchers)
                }
            }
            // mAdapter is only set in initView, so this needs initView to have run first. The
            // dialog gets a new ArrayList copy of the current items.
            voucherDialog?.vouchers = mAdapter!!.data.toCollection(ArrayList())
            voucherDialog?.showNow(parentFragmentManager, "")
        }
    }

    override fun onDestroy() {
        // Drops the dialog reference so the destroyed fragment no longer holds it.
        voucherDialog = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {
    }
}
