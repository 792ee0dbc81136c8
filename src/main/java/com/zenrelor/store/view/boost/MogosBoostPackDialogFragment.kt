/*
 * Shows a bottom sheet that lets the user pick a boost pack for one order and go on to pay for it.
 * initArguments reads the order number, type and current-package details from the arguments, and
 * initViews runs after it because the view setup and the load call use those fields. The view
 * model's boostPackResult LiveData drives the screen: LOADING shows the spinner, ERROR closes the
 * sheet, and SUCCESS fills the list and selects the first entry. Tapping an entry's name, or that
 * first selection, updates the notes and price. Submit reads the same LiveData value to build the
 * purchase parameters, opens the purchase sheet and closes this one.
 */
package com.zenrelor.store.view.boost

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.appsettings.TimeUtils
import app.appsettings.EncodeUtils
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.mogosdk.widget.dialog.BaseFullBottomSheetFragment
import com.zenrelor.store.R
import com.zenrelor.store.adapter.MogosBoostPackListAdapter
import com.zenrelor.store.bean.MogosBoostPackPurchaseParamsBean
import com.zenrelor.store.bean.PurchaseParamBean
import com.zenrelor.store.view.purchase.StorePurchaseBottomSheetDialogFragment
import app.currency.CurrencyManager
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.store_dialog_mogos_boost_pack_detail.*
import logging.Logger
import com.zenrelor.common.ext.screenView
import com.zenrelor.common.utils.ext.setTextSafe
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getString

class MogosBoostPackDialogFragment : BaseFullBottomSheetFragment() {

    private var orderSn: String? = null
    private var iccid: String? = null
    /**
     * Stays 5 when the argument is missing, and only type 5 shows the current-package panel in
     * initViews.
     */
    private var type: Int = 5
    private var pkgName: String? = null
    private var pkgDetail: String? = null
    private var endTime: String? = null

    /**
     * Built lazily on first access and scoped to this fragment through ViewModelProvider, so later
     * calls return the same instance.
     */
    private val viewModel: MogosBoostPackViewModel by lazy {
        ViewModelProvider(this).get(MogosBoostPackViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.store_dialog_mogos_boost_pack_detail
    /**
     * Offset in pixels is the status bar height plus 180dp converted to pixels. For example, a
     * 72px bar at density 3 gives 72 + 540 = 612.
     */
    override fun sheetOffset(): Int {
        return BarUtil.getStatusBarHeight(context) + 180f.dpToPx()
    }

    private lateinit var speedListAdapter: MogosBoostPackListAdapter

    private fun initArguments() {
        arguments?.let {
            // A missing order_sn becomes an empty string, which the blank check below treats the
            // same as no order.
            orderSn = it.getString("order_sn", "")
            iccid = it.getString("iccid")
            type = it.getInt("type", type)
            pkgName = it.getString("pkgName", "")
            pkgDetail = it.getString("pkgDetail", "")
            endTime = it.getString("endTime", "")
        }

        // Without an order number there is nothing to load, so the sheet closes; allowing state
        // loss avoids an exception if the state is already saved.
        if (orderSn.isNullOrBlank())
            dismissAllowingStateLoss()
    }

    private fun initViews() {
        // 流量包信息处理
        if (type == 5) {
            _tv_cur_pkg.visibility = View.VISIBLE
            _ly_pkg_detail.visibility = View.VISIBLE
            _tv_cur_pkg_name.text = pkgName
            _tv_cur_pkg_desc.text = pkgDetail

            // An empty end time or "0" clears the expiry text. Otherwise the string is parsed as
            // an Int and formatted as yyyy/MM/dd into the expiry template.
            if (!endTime.isNullOrEmpty() && endTime != "0") {
                _tv_cur_pkg_exp_time.text = R.string.store_boost_pack_exp_time.getString(
                    TimeUtils.formatTime(endTime?.toInt() ?: 0, "yyyy/MM/dd")
                )
            } else {
                _tv_cur_pkg_exp_time.text = ""
            }
        } else {
            _tv_cur_pkg.visibility = View.GONE
            _ly_pkg_detail.visibility = View.GONE
        }

        // 列表处理
        _rv_speed_list.layoutManager = LinearLayoutManager(context)
        // Only clicks on an item's package-name view change the selection; the position passed on
        // is the adapter index into speed_list.
        speedListAdapter = MogosBoostPackListAdapter().apply {
            bindToRecyclerView(_rv_speed_list)
            setOnItemChildClickListener { _, view, position ->
                trackEvent("个人中心_我的设备_卡片_选择加速包_点击")
                when (view.id) {
                    R.id.tv_package_name -> {
                        updateSpeedSelection(position)
                    }

                }

            }
        }

        //底部说明
        _tv_purchase_notes?.setTextSafe(null)

        _tv_submit.clickWithTrigger {
            onSubmit()
        }

        // Bound to the view's lifecycle, so updates stop once the view is destroyed, and null
        // values are ignored.
        viewModel.liveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            when (it.status) {
                Status.LOADING -> {
                    showLoading()
                }

                Status.ERROR -> {
                    // Any load failure shows its message and closes the sheet, so the user cannot
                    // retry from here.
                    requireContext().showToast(it.message)
                    dismissAllowingStateLoss()
                }

                Status.SUCCESS -> {
                    // A successful result with an empty list leaves the loading state on screen.
                    // Selecting index 0 is posted so it runs after the RecyclerView has taken the
                    // new data.
                    if (it.data?.speed_list?.isNotEmpty() == true) {
                        speedListAdapter.setNewData(it.data?.speed_list)
                        _rv_speed_list.post {
                            updateSpeedSelection(0)
                        }
                        showContent()
                    }

                }
            }
        }

        // Called after the observer is registered, so the LOADING state it emits is seen and the
        // spinner appears.
        viewModel.requestBoostPackData(type, orderSn!!)

    }

    private fun showContent() {
        _nsv_content.visibility = View.VISIBLE
        _tv_total_money.visibility = View.VISIBLE
        _tv_total_unit.visibility = View.VISIBLE
        _tv_total_point.visibility = View.VISIBLE
        _tv_price_loading.visibility = View.GONE
        _iv_loading.clearAnimation()
        _iv_loading.visibility = View.GONE
    }

    private fun onSubmit() {
        // Submit does nothing unless the latest result is SUCCESS and a pack is selected; a
        // selectedPosition of -1 means no selection.
        val result = viewModel.liveData.currentValue()
        if (result?.status == Status.SUCCESS) {
            if (speedListAdapter.selectedPosition > -1) {
                val data = result.data

                if (data != null) {
                    val speedPackage = data.speed_list[speedListAdapter.selectedPosition]
                    // True when the pack's mb_price is below the remaining data_flow, with both
                    // parsed as doubles and a missing value counted as 0. For example, "500"
                    // against "1024" gives true. A parse failure is logged and gives false, and
                    // the value is passed on as canPayByFlow.
                    val flus = try {
                        (speedPackage.mb_price?.toDouble() ?: 0.0) < (data.data_flow?.toDouble() ?: 0.0)
                    } catch (e: Exception) {
                        Logger.e(e)
                        false
                    }

                    //打开付款界面
                    StorePurchaseBottomSheetDialogFragment.newInstance(
                        PurchaseParamBean(
                            type, mogosBoostPackPurchaseParamsBean = MogosBoostPackPurchaseParamsBean(
                                orderSn = orderSn!!,
                                imsi = data.imsi,
                                operator = data.imsi_operator,
                                data = speedPackage,
                                iccid = iccid,
                                canPayByFlow = flus,
                                canUseFlow = data.data_flow ?: "0",
                                pkgEndTime = endTime,
                            )
                        )
                    ).show(
                        parentFragmentManager,
                        StorePurchaseBottomSheetDialogFragment::class.java.simpleName
                    )
                    // The purchase sheet is shown on the parent fragment manager, so it stays open
                    // after this sheet is dismissed.
                    dismissAllowingStateLoss()

                    // The tracking parameters read the selected pack again from the same list that
                    // was used for the purchase.
                    trackEvent("个人中心_我的设备_卡片_加速包_提交订单_点击") {
                        it.put("业务类型", data.speed_list[speedListAdapter.selectedPosition].speed_name)
                        it.put(
                            "加速包流量",
                            data.speed_list[speedListAdapter.selectedPosition].capacity.toString()
                        )
                    }
                }
            }
        }
    }

    private fun updateSpeedSelection(position: Int) {
        // Nothing changes when no loaded data is available. Otherwise the adapter's selection, the
        // decoded notes and both price texts are updated together.
        viewModel.liveData.currentValue()?.data?.speed_list?.get(position)?.let {
            speedListAdapter.select(position)

            _tv_purchase_notes?.setTextSafe(EncodeUtils.fromHtml(it.speed_des).toString())
            _tv_total_point?.visibility = View.VISIBLE
            _tv_total_money?.visibility = View.VISIBLE
            _tv_total_unit?.visibility = View.GONE
            // speed_price is shown as iPoint at 100 times the price, rounded. For example, "9.99"
            // gives " =999 iPoint". Next to it, the price is formatted by CurrencyManager, and the
            // unit label is hidden.
            _tv_total_money?.text = " =${(100 * it.speed_price.toDouble()).roundToInt()} iPoint"
            _tv_total_point?.text = CurrencyManager.formatPrice(it.speed_price.toDouble())
        }
    }


    /**
     * Only types 1 and 2 report a page view here; any other type, including the default 5, reports
     * nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initArguments()
        initViews()
        when (type) {
            1 -> {
                screenView("SIM卡详情_加速包")
            }

            2 -> {
                screenView("S1详情_加速包")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The reverse of showContent: it hides the content and totals and shows the loading icon and
     * the price-loading text.
     */
    private fun showLoading() {
        _iv_loading.visibility = View.VISIBLE
        _nsv_content.visibility = View.GONE
        _tv_total_money.visibility = View.GONE
        _tv_total_unit.visibility = View.GONE
        _tv_total_point.visibility = View.GONE
        _tv_price_loading.visibility = View.VISIBLE
    }

    companion object {
        private val TAG = MogosBoostPackDialogFragment::class.java.simpleName

        val tag: String
            get() = TAG

        /**
         * The keys written here are the ones initArguments reads; endDay is stored under
         * "endTime".
         */
        fun newInstance(
            type: Int,
            sn: String,
            iccid: String?,
            pkgName: String?,
            pkgDetail: String?,
            endDay: String?,
        ): MogosBoostPackDialogFragment {
            val fragment = MogosBoostPackDialogFragment()
            val bundle = Bundle()
                .apply {
                    putString("order_sn", sn)
                    putString("iccid", iccid)
                    putString("pkgName", pkgName)
                    putString("pkgDetail", pkgDetail)
                    putString("endTime", endDay)
                    putInt("type", type)
                }
            fragment.arguments = bundle
            return fragment
        }
    }
}
