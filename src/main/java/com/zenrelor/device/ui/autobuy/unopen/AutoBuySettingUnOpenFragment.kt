/*
 * Runs the screen for turning on auto-purchase, for either a SIM device (the mogo argument) or a
 * MiFi device (the mifiAutoInfo argument). initData looks up the views, builds the package grid
 * and bottom sheet, asks the view model for packages, and then observes the package and subscribe
 * results. Picking a package fills in the tariff and agreement panel and shows the subscribe bar.
 * Subscribing first checks the card expiry and the agreement checkbox. Success posts an event,
 * notifies Flutter, opens the success page and finishes the activity.
 */
package com.zenrelor.device.ui.autobuy.unopen

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.coorchice.library.SuperTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.bean.MifiStoreAutoServerBean
import com.zenrelor.common.event.AutoBuySubscribeEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.pages.web.WebActivity
import com.zenrelor.common.router.service.MogosRenewalProvider
import com.zenrelor.common.utils.ext.setHtmlStyle
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.device.R
import com.zenrelor.device.adapter.AutoBuyPkgListAdapter
import com.zenrelor.device.bean.AutoBuyPkgListBean
import com.zenrelor.device.bean.AutoBuySubscribeResultBean
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import logging.Logger
import app.model.Resource
import app.appsettings.EncodeUtils
import app.appsettings.SizeFormatter
import link.ClickableLinkSpan
import link.LinkTextHelper
import org.greenrobot.eventbus.EventBus
import com.zenrelor.common.utils.ext.setHtml
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToService

@Route(
    path = "/device/auto_buy/un_open"
)
class AutoBuySettingUnOpenFragment : BaseFragment<AutoBuySettingUnOpenViewModel>() {

    /**
     * Filled from the "mogo" argument by the injector. Exactly one of mogo and mifiAutoInfo must
     * be non-null, or initViews finishes the activity.
     */
    @Autowired(name = "mogo")
    @JvmField
    var mogo: DeviceListBean.Mogo? = null

    @Autowired(name = "mifiAutoInfo")
    @JvmField
    var mifiAutoInfo: MifiStoreAutoServerBean? = null

    /**
     * Set to 0 when mifiAutoInfo is absent and 2 when it is present. It is passed to loadPackages,
     * including retries, and any non-zero value makes subscribe send true as its second argument.
     */
    private var deviceType: Int = 0 // 默认是 sim设备类型
    private var adapter: AutoBuyPkgListAdapter? = null
    private var tvSubscribe: TextView? = null
    private var tvVbuyType: TextView? = null
    private var tvVbuyDays: TextView? = null
    private var tvVbuyHighSpeed: TextView? = null
    private var tvTitleSubscribe: TextView? = null
    private var ivPackageDown: ImageView? = null
    private var businessRulesDialog: BusinessRulesBottomDialog? = null
    private var tvAgreeContract: TextView? = null
    private var checkboxAgree: AppCompatCheckBox? = null
    private var rlBottomSheet: RelativeLayout? = null
    private var llySubscribe: LinearLayout? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Set only by the adapter's selection callback. The first package shown after loading fills
     * the panel but does not set this field, so subscribe does nothing until the user taps a
     * package.
     */
    private var selectedPackage: AutoBuyPkgListBean? = null


    override fun getLayoutId() = R.layout.device_fragment_autobuy_setting_unopen

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field means the next view lifecycle builds a new dialog on the first "view
        // more rules" click.
        businessRulesDialog = null
    }

    override fun initViewAndEvent() {
        // bindViews must run before initViews, because initBottomSheet unwraps rlBottomSheet with
        // !!.
        deviceType = if (mifiAutoInfo == null) 0 else 2
        this.bindViews()
        this.initViews()
        viewModel.getAutoPkgList(deviceType)

        this.observeData()

        trackEvent("自动订购服务页_访问")
    }



    override fun getPageName(): String {
        return if (mifiAutoInfo != null) "自动订购_S2_详情" else "自动订购_SIM_详情"
    }

    private fun initViews() {
        // When both arguments are null, or both are set, the activity is finished and the rest of
        // view setup is skipped. initData still goes on to load and observe packages.
        val isMifi: Boolean = if (mogo == null && mifiAutoInfo != null) {
            true
        } else if (mogo != null && mifiAutoInfo == null) {
            false
        } else {
            activity?.finish()
            Logger.e("传参错误数据")
            return
        }

        if (isMifi) {
            requireView().findViewById<TextView>(R.id._tv_select_period_tip)
                .setText(R.string.profile_subscriptionplan_select_guide_s2.getString())
        } else {
            requireView().findViewById<TextView>(R.id._tv_select_period_tip)
                .setText(R.string.profile_subscriptionplan_select_guide.getString())
        }

        // The packages are laid out in a three-column grid.
        requireView().findViewById<RecyclerView>(R.id._rcv_days).layoutManager = GridLayoutManager(requireActivity(), 3)
        adapter = AutoBuyPkgListAdapter(isMifi)
        requireView().findViewById<RecyclerView>(R.id._rcv_days).adapter = adapter
        initBottomSheet()


        // The subscribe bar and bottom sheet are hidden while loading, so the first selection
        // reveals them. If the agreement is still unchecked, the sheet is expanded so the checkbox
        // is in view.
        adapter?.setOnSelected { pkgBean ->
            this.selectedPackage = pkgBean
            if (llySubscribe?.visibility == View.GONE) {
                llySubscribe?.visibility = View.VISIBLE
            }
            if (rlBottomSheet?.visibility == View.GONE) {
                rlBottomSheet?.visibility = View.VISIBLE
            }
            resetAgreementDetail(selectedPackage)
            if (checkboxAgree?.isChecked == false) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        tvSubscribe?.clickWithTrigger {
            this.onSubscribeClick()
        }

        requireView().findViewById<SuperTextView>(R.id._tv_terms_conditions)
            .clickWithTrigger {
                navigateToActivity("/common/web") {
                    withString("url", R.string.i_url_subscription_plan_agreement.getString(ApiConfig.getHost()))
                }
                trackEvent("商城_自动订购_服务协议点击") { it.put("状态", "未开通") }
            }

        requireView().findViewById<SuperTextView>(R.id._tv_history)
            .clickWithTrigger {
                navigateToActivity("/device/auto_buy/history") {
                    withInt("device_type", if (isMifi) 2 else 0)
                }
                trackEvent("商城_自动订购_历史记录点击") { it.put("状态", "未开通") }
            }

        requireView().findViewById<TextView>(R.id._tv_product_intro).setHtmlStyle()
        requireView().findViewById<TextView>(R.id._tv_business_rules).setHtmlStyle()


    }

    /**
     * 初始化 折叠布局
     */
    private fun initBottomSheet() {
        // Requires bindViews to have found the bottom-sheet layout.
        bottomSheetBehavior = BottomSheetBehavior.from(rlBottomSheet!!).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float
                ) {
                    // The arrow rotates with the sheet. An offset of 1 (expanded) gives 0°, 0
                    // (collapsed) gives 180°, and 0.5 gives 90°.
                    ivPackageDown?.rotation = 180 * (1 - slideOffset)
                }
            })
        }

        // Tapping the title collapses the sheet only when it is expanded. Any other state,
        // including dragging or settling, expands it.
        tvTitleSubscribe?.clickWithTrigger {
            bottomSheetBehavior?.apply {
                if (state == BottomSheetBehavior.STATE_EXPANDED) {
                    state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        // The sheet starts expanded.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }


    private fun observeData() {
        viewModel.packageListLiveData.observe(viewLifecycleOwner) { resource ->
            handlePackageState(resource)
        }

        viewModel.subscribeLiveData.observe(viewLifecycleOwner) { resource ->
            handleSubscribeState(resource)
        }
    }

    /**
     * Loading hides the subscribe bar and the sheet until a package is selected. Success fills the
     * grid. Error offers a retry.
     */
    private fun handlePackageState(resource: Resource<ArrayList<AutoBuyPkgListBean>>) {
        when (resource.status) {
            Status.LOADING -> {
                requireView().findViewById<CommonLoadingView>(R.id._loading_view).showLoading()
                llySubscribe?.visibility = View.GONE
                rlBottomSheet?.visibility = View.GONE
            }
            Status.SUCCESS -> {
                requireView().findViewById<CommonLoadingView>(R.id._loading_view).hideWithAnimation()
                // A null or empty list counts as a failure: a toast is shown and the screen is
                // closed instead of showing an empty grid.
                if (resource.data == null || resource.data?.isEmpty() == true) {
                    requireContext().showToast(R.string.request_error)
                    activity?.finish()
                    return
                }
                adapter?.setNewData(resource.data)
                // 默认展示第一个套餐的协议详情
                resetAgreementDetail(resource.data?.get(0))
            }
            Status.ERROR -> {
                // Retrying reloads with the same deviceType that initData worked out.
                requireView().findViewById<CommonLoadingView>(R.id._loading_view).showError(
                    onError = {
                        viewModel.getAutoPkgList(deviceType)
                    }
                )
            }
            else -> { }
        }
    }

    private fun handleSubscribeState(resource: Resource<AutoBuySubscribeResultBean>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // The event is posted and Flutter is notified before finish, so listeners learn
                // about the new subscription while this screen closes.
                EventBus.getDefault().post(AutoBuySubscribeEvent(true))
                navigateToActivity("/device/auto_buy/subscribe_successful") {
                    withParcelable("subscribeResult", resource.data)
                    // The iccid is passed only for SIM devices, with an empty string when the card
                    // has none.
                    mogo?.let { withString("iccid", it.iccid.orEmpty()) }
                }

                val event = hashMapOf(
                    "notification_name" to "update_mogos2_order"
                )
                MogoFlutterBridge.instance?.sendEvent("notification", event)
                activity?.finish()
            }
            Status.ERROR -> {
                requireContext().showToast(R.string.request_error)
            }
            else -> { /* 其他状态不做处理 */ }
        }
    }


    private fun onSubscribeClick() {
        // With no mogo (MiFi), the value is Int.MAX_VALUE, so the remaining time is always large
        // and the renewal prompt never appears. exp_time is compared against the current time in
        // epoch seconds.
        val cardDate = mogo?.exp_time ?: Int.MAX_VALUE
        val packCycle = selectedPackage?.days?.toInt() ?: 0
        // 卡有效期不足30天时先提示续期
        if (cardDate - (System.currentTimeMillis() / 1000) >= 30 * 24 * 3600) {
            subscribe()
        } else {
            AppAlertDialog.Builder(activity)
                .setTitle(R.string.i_tip_text.getString())
                .setMessage(R.string.profile_subscriptionplan_card_renewal_tip.getString("30"))
                .setPositiveText(R.string.device_mogo_card_renewal_now.getString())
                .setPositiveListener {
                    onRenewalClick(it)
                }
                .setNegativeText(R.string.profile_subscriptionplan_select_popup_cancel.getString())
                .setNegativeListener {
                    it.dismiss()
                }
                .create().show()
        }
    }

    /**
     * Only reached from the renewal prompt. That prompt appears only when mogo is set, because
     * otherwise cardDate is Int.MAX_VALUE. The tip dialog is dismissed before the renewal dialog
     * opens on the activity's fragment manager.
     */
    private fun onRenewalClick(dialog: AppAlertDialog) {
        trackEvent("自动订购_开通失败_立即续期_点击")
        dialog.dismiss()
        val iccid = mogo?.iccid ?: return
        // 打开续期页面
        navigateToService<MogosRenewalProvider>("/store/mogos/renewal")?.showRenewalDialog(
            activity = requireActivity().supportFragmentManager,
            iccid = iccid,
            expireTime = mogo!!.exp_time,
            status = mogo!!.status
        )
    }

    /**
     * An unchecked agreement expands the sheet and shows a toast. A missing selection returns
     * silently. The order matters: the agreement check comes before the selection check.
     */
    private fun subscribe() {
        if (checkboxAgree?.isChecked == false) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            requireContext().showToast(R.string.device_no_agree_autobuy_agreement.getString())
            return
        }
        val curSelSetMeal = selectedPackage ?: return
        // service_id is sent as a string, and the flag is true for MiFi.
        viewModel.subscribe("${curSelSetMeal.service_id}", deviceType != 0)
    }

    /**
     * Refreshes every package-dependent field: the tariff intro, business rules, type, days,
     * traffic, agreement link and button handlers. A null package hides the intro and leaves the
     * text fields empty or zero.
     */
    private fun resetAgreementDetail(curSelDays: AutoBuyPkgListBean?) {
        if (curSelDays?.standard_tariff.isNullOrEmpty()) {
            requireView().findViewById<SuperTextView>(R.id._tv_product_intro_title).visibility = View.GONE
            requireView().findViewById<TextView>(R.id._tv_product_intro).visibility = View.GONE
        } else {
            requireView().findViewById<SuperTextView>(R.id._tv_product_intro_title).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id._tv_product_intro).visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id._tv_business_rules).setHtml(EncodeUtils.fromHtml(curSelDays?.business_rules_add).toString())
        // The tariff lines are each sanitized, then joined into one HTML block. For example,
        // ["A","B"] becomes "A<br/>B". A null list produces null.
        val tariffHtml = curSelDays?.standard_tariff?.joinToString("<br/>") {
            EncodeUtils.fromHtml(it).toString()
        }
        requireView().findViewById<TextView>(R.id._tv_product_intro).setHtml(tariffHtml)
        tvVbuyType?.text = curSelDays?.type
        val days = curSelDays?.days ?: 0
        // For example, 30 days shows "30" followed by the plural unit, and 1 shows the singular
        // unit.
        tvVbuyDays?.text = days.toString() + dayUnit(days)
        val highSpeed = curSelDays?.goods_traffic ?: 0
        tvVbuyHighSpeed?.text = SizeFormatter.format(highSpeed.toString())


        val title =
            R.string.profile_subscriptionplan_t_c.getString()
        val top = R.string.store_ipoint_order_agreement.getString(title)
        // Only the title part of the agreement sentence is clickable. It opens the same agreement
        // page and tracks the same event as the terms link.
        val clickSpan = ClickableLinkSpan(title).setOnClick {
            navigateToActivity("/common/web") {
                withString("url", R.string.i_url_subscription_plan_agreement.getString(ApiConfig.getHost()))
            }
            trackEvent("商城_自动订购_服务协议点击") { it.put("状态", "未开通") }
        }
        tvAgreeContract?.apply {
            text = top
            LinkTextHelper.setLinks(this, clickSpan)
        }

        // The listener is replaced on every refresh and captures curSelDays, so the single reused
        // dialog always shows the business rules of the package last shown.
        requireView().findViewById<TextView>(R.id._tv_view_more_rules).clickWithTrigger {
            if (businessRulesDialog == null) {
                businessRulesDialog = BusinessRulesBottomDialog(requireActivity())
            }
            businessRulesDialog!!
                .setContent(curSelDays?.business_rules ?: "")
                .show()
        }
        requireView().findViewById<SuperTextView>(R.id._tv_coverage_fee)
            .clickWithTrigger {
                // When tariff_url is null, no page opens, but the click is still tracked.
                curSelDays?.tariff_url?.let {
                    WebActivity.open(it)
                }

                trackEvent("商城_自动订购_覆盖地区点击") { it.put("状态", "未开通") }
            }

    }

    /**
     * Public entry for collapsing the sheet. It acts only when the sheet is expanded.
     */
    fun collapseBottomSheet() {
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * The views are looked up in the activity's hierarchy, not the fragment's view. When the
     * fragment has no activity, every field stays null and the later ?. calls do nothing.
     */
    private fun bindViews() {
        activity?.let {
            tvSubscribe = it.findViewById(R.id._tv_subscribe)
            tvVbuyType = it.findViewById(R.id._tv_vbuy_type)
            tvVbuyDays = it.findViewById(R.id._tv_vbuy_days)
            tvTitleSubscribe = it.findViewById(R.id._tv_title_subscribe)
            ivPackageDown = it.findViewById(R.id._iv_package_down)
            tvVbuyHighSpeed = it.findViewById(R.id._tv_vbuy_high_speed)
            tvAgreeContract = it.findViewById(R.id._tv_agree_contract)
            checkboxAgree = it.findViewById(R.id._checkbox_agree)
            rlBottomSheet = it.findViewById(R.id._rl_bottom_sheet)
            llySubscribe = it.findViewById(R.id._lly_subscribe)
        }

    }

    /**
     * Only counts above 1 take the plural unit, so 0 and 1 both use the singular.
     */
    private fun dayUnit(num: Int): String {
        return if (num > 1) R.string.i_days.getString() else R.string.i_day.getString()
    }


}
