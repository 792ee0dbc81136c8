/*
 * Shows a bottom sheet where the user picks a renewal package for one SIM, identified by iccid,
 * and then passes that choice to the store purchase sheet. onViewCreated reads the arguments first
 * and wires the views. It then observes the view model's goodsLiveData, and only after that calls
 * loadGoods, so the observer is in place before any result arrives. Loading, success and error
 * outcomes switch between the loading state, the package list, and a toast followed by dismissal.
 * Picking a package refreshes the notes, the price and the computed expiry date, while a
 * MogosRenewalSuccessEvent from the event bus closes the sheet.
 */
package com.zenrelor.store.view.mogos.renewal

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.appsettings.EncodeUtils
import app.appsettings.EventBusHelper
import app.appsettings.TimeUtils
import app.currency.CurrencyManager
import app.screen.ViewUtils
import com.zenrelor.common.event.MogosRenewalSuccessEvent
import com.zenrelor.common.utils.ext.setHtmlStyle
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.mogosdk.widget.dialog.BaseFullBottomSheetFragment
import com.zenrelor.store.R
import com.zenrelor.store.adapter.MogosRenewalGoodsListAdapter
import com.zenrelor.store.bean.MogosRenewalGoodsPurchaseParamsBean
import com.zenrelor.store.bean.PurchaseParamBean
import com.zenrelor.store.view.purchase.StorePurchaseBottomSheetDialogFragment
import org.greenrobot.eventbus.Subscribe
import kotlinx.android.synthetic.main.store_dialog_mogos_renewal_detail.*
import org.greenrobot.eventbus.ThreadMode
import com.zenrelor.common.ext.screenView
import com.zenrelor.common.utils.ext.setHtml
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getString

class MogosRenewalDialogFragment : BaseFullBottomSheetFragment() {

    /**
     * Assigned in initViewAndEvent; submit goes ahead only while its selectedIndex is above -1.
     */
    private lateinit var mogosRenewalGoodsListAdapter: MogosRenewalGoodsListAdapter

    /**
     * Built on first use from this fragment's ViewModelProvider, so the view model is scoped to
     * this fragment.
     */
    private val renewalViewModel by lazy {
        ViewModelProvider(this).get(MogosRenewalViewModel::class.java)
    }
    
    /**
     * iccid, expTime and status come from the arguments; expTime and status stay 0 when their keys
     * are absent.
     */
    private var iccid:String? = null
    private var expTime = 0
    private var status = 0

    override fun getLayoutId(): Int {
        return R.layout.store_dialog_mogos_renewal_detail
    }

    override fun sheetOffset(): Int {
        // The height is the status bar height plus 180 dp converted to pixels.
        return BarUtil.getStatusBarHeight(context) + 180f.dpToPx()
    }

    /**
     * Delivered on the main thread, so the sheet can be dismissed directly; events arrive only
     * between register in onViewCreated and unregister in onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMogosRenewalSuccsee(event: MogosRenewalSuccessEvent) {// 收到 续期成功 事件，关闭
        this.dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventBusHelper.register(this)
        // Arguments must be loaded before the views are wired, because selection and submit read
        // iccid, expTime and status.
        loadArguments()
        initViewAndEvent()
        screenView("SIM卡详情_续期")
    }


    override fun onDestroyView() {
        // Unregisters before the base teardown, pairing with the registration in onViewCreated.
        EventBusHelper.unregister(this)
        super.onDestroyView()
    }

    private fun loadArguments() {
        arguments?.let {
            iccid = it.getString("iccid")
            // getInt falls back to the field's current value, 0, when the key is missing.
            expTime = it.getInt("expTime", expTime)
            status = it.getInt("status", status)
        }

        // A null, empty or whitespace-only iccid closes the sheet; submit later dereferences iccid
        // with !!.
        if (iccid.isNullOrBlank()) {
            dismissAllowingStateLoss()
        }
    }

    private fun initViewAndEvent() {
        _rv_goods_list.layoutManager = LinearLayoutManager(context)
        mogosRenewalGoodsListAdapter = MogosRenewalGoodsListAdapter().apply {
            bindToRecyclerView(_rv_goods_list)
        }
        // Only taps on the tv_package_name child change the selection; clicks on other child views
        // are ignored.
        mogosRenewalGoodsListAdapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.tv_package_name ->{
                    selectGoods(position)
                }
            }
        }

        _tv_purchase_notes?.let {
            it.setHtmlStyle()
        }

        _tv_submit.clickWithTrigger {
            renewalViewModel.mogosRenewalGoodsData.currentValue()
                    ?.let { outcome ->
                        if (outcome.status == Status.SUCCESS && mogosRenewalGoodsListAdapter.selectedPosition > -1) {
                            outcome.data?.let {
                                val selectedList = it
                                val selectedGoods = selectedList[mogosRenewalGoodsListAdapter.selectedPosition]
                                val mogosRenewalGoodsPurchaseParamsBean =
                                        MogosRenewalGoodsPurchaseParamsBean(selectedGoods, iccid!!)//套餐参数
                                val purchaseParamBean = PurchaseParamBean(type = 7, mogosRenewalGoodsPurchaseParamsBean = mogosRenewalGoodsPurchaseParamsBean)
                                // The purchase sheet is shown on the manager that holds this
                                // fragment, so it lives on after this sheet dismisses itself.
                                StorePurchaseBottomSheetDialogFragment
                                        .newInstance(purchaseParamBean)
                                        .show(parentFragmentManager, StorePurchaseBottomSheetDialogFragment::class.java.simpleName)

                                this.dismissAllowingStateLoss()
                            }
                        }
                    }
        }

        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed.
        renewalViewModel.mogosRenewalGoodsData.observe(viewLifecycleOwner, Observer { outcome ->
            outcome?.let {
                when (outcome.status) {
                    Status.SUCCESS -> {
                        // A success with null or empty data never calls showContent, so the
                        // loading state stays on screen.
                        if (!outcome.data.isNullOrEmpty()) {
                            mogosRenewalGoodsListAdapter.setNewData(outcome.data)
                            // post defers the preselection of position 0 until after the
                            // RecyclerView has handled the new data.
                            _rv_goods_list.post {
                                selectGoods(0)
                            }
                            showContent()
                        }
                    }
                    Status.LOADING -> {
                        showLoading()
                    }
                    // On error the message is shown as a toast and the sheet closes.
                    Status.ERROR -> {
                        requireContext().showToast(outcome.message)
                        this.dismissAllowingStateLoss()
                    }
                }
            }
        })

        renewalViewModel.requestMogosRenewalGoodsData()// 获取商品列表
    }

    private fun selectGoods(position: Int) {
        // The item is read from the latest live-data value rather than from the adapter; if there
        // is no value or no data, nothing changes.
        val item = renewalViewModel.mogosRenewalGoodsData.currentValue()?.data?.get(position)
        item?.let {
            mogosRenewalGoodsListAdapter.selectItem(position)

            //刷新套餐说明UI
            this._tv_purchase_notes?.let {
                // termsConditions is decoded with EncodeUtils before being rendered as HTML.
                it.setHtml( EncodeUtils.fromHtml(item.termsConditions).toString())
            }
            this._tv_total_point?.let {
                it.text = item.ipoint.toString()
            }
            this._tv_total_money?.let {
                // ipoint divided by 100.0 gives the money amount, so 1999 shows as
                // formatMoney(19.99) beside the point count 1999.
                it.text = CurrencyManager.formatPrice(item.ipoint/100.0)
            }
            // The current expiry, the status and the package's day count produce the new expiry
            // timestamp, which is formatted into the date string.
            val expTime2 = renewalViewModel.calculateExpireTime(this.expTime,this.status,item.day)
            _tv_date_after_renewal.text = R.string.store_mogos_date_after_renewal.getString(TimeUtils.formatIsoDate(expTime2))
        }
    }

    private fun showContent() {
        _nsv_content.visibility = View.VISIBLE
        _tv_total_money.visibility = View.VISIBLE
        _tv_total_unit.visibility = View.VISIBLE
        _tv_total_point.visibility = View.VISIBLE
        _tv_price_loading.visibility = View.GONE
        // _iv_loading is handed to ViewUtils.animateLoading here instead of having its visibility
        // set, unlike showLoading.
        ViewUtils.fade(_iv_loading, 1000,null, true)
    }

    private fun showLoading() {
        _iv_loading.visibility = View.VISIBLE
        _nsv_content.visibility = View.GONE
        _tv_total_money.visibility = View.GONE
        _tv_total_unit.visibility = View.GONE
        _tv_total_point.visibility = View.GONE
        _tv_price_loading.visibility = View.VISIBLE
    }

    companion object {
        /**
         * These keys must match the ones read in loadArguments.
         */
        fun newInstance(iccid: String,expTime: Int,status: Int): MogosRenewalDialogFragment {
            val mogosRenewalDialogFragment = MogosRenewalDialogFragment()
            val args = Bundle()
            args.putString("iccid", iccid)
            args.putInt("expTime", expTime)
            args.putInt("status", status)
            mogosRenewalDialogFragment.arguments = args
            return mogosRenewalDialogFragment
        }

        private val TAG = MogosRenewalDialogFragment::class.java.simpleName

        /**
         * MogosRenewalProviderImpl uses this tag when it shows the sheet.
         */
        fun tag(): String {
            return TAG
        }
    }
}
