/*
 * Shows the details of an auto-order that is already active, in one of two modes. S2 mode applies
 * when mifiAutoInfo is injected: it fetches the order detail, and onMifiDetailResult renders the
 * times and binds the actions to that order's id. SIM mode applies otherwise: the package comes
 * from the arguments or is fetched by iccid, and onAutoPackageLoaded then calls initAutoOrderView.
 * Every network result reaches the page through the view model's LiveData observers. A single
 * shared unsubscribe dialog sends cancelOrder, and a successful cancel broadcasts the change and
 * closes the page.
 */
package com.zenrelor.device.ui.autobuy.open

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.bean.MifiAutoOrderDetailBean
import com.zenrelor.common.bean.MifiStoreAutoServerBean
import com.zenrelor.common.bean.MogosPackageBean
import com.zenrelor.common.event.AutoBuySubscribeEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.common.router.service.MogosRenewalProvider
import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.pages.web.WebActivity
import com.zenrelor.device.R
import com.zenrelor.device.ui.autobuy.dialog.AutoBuyUnSubscribeDialog
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import app.model.Resource
import app.appsettings.TimeUtils
import org.greenrobot.eventbus.EventBus
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToService

/**
 * 自动订购详情
 */
@Route(path = "/device/auto_buy/opened")
class AutobuySettingOpenedFragment : BaseFragment<AutobuySettingOpenedViewModel>() {

    /**
     * The one unsubscribe dialog in use. Each tap in either mode replaces it after dismissing the
     * old one, and a successful cancel dismisses it.
     */
    private var unsubscribeDialog: AutoBuyUnSubscribeDialog? = null

    /**
     * Its iccid drives the SIM-mode package lookup, and its status decides whether the renewal
     * card is shown.
     */
    @JvmField
    @Autowired(name = "mogo")
    var mogo: DeviceListBean.Mogo? = null

    /**
     * 非空时为S2设备的自动订购信息
     */
    @JvmField
    @Autowired(name = "mifiAutoInfo")
    var mifiAutoInfo: MifiStoreAutoServerBean? = null

    /**
     * When null in SIM mode, the package is fetched by iccid. onAutoPackageLoaded overwrites this
     * field, so initAutoOrderView always reads the latest loaded package.
     */
    @JvmField
    @Autowired(name = "autoPackage")
    var autoPackage: MogosPackageBean.AutoPackage? = null

    private fun initView() {
        // S2 mode returns early, so neither the renewal card nor any of the SIM package logic runs
        // for it.
        if (mifiAutoInfo != null) {
            requireView().findViewById<LinearLayout>(R.id._lly_card_exp).visibility = View.GONE
            viewModel.getMifiAutoOrderDetail(mifiAutoInfo?.last_auto_order?.auto_order_id.toString())
            return
        }
        // A package passed in is pushed into the view model's LiveData instead of being rendered
        // here. That way both sources reach the UI through the same observer.
        if (autoPackage == null) {
            val iccid = mogo?.iccid
            // Without an iccid there is nothing to fetch, so the page closes.
            if (iccid.isNullOrBlank()) {
                requireContext().showToast("iccid.isNullOrBlank()")
                activity?.finish()
                return
            }
            viewModel.getAutoOrderDetail(iccid)
        } else {
            LiveDataUtils.setValueSafely(viewModel.autoPackage, autoPackage)
        }

        val mogoData = mogo
        // The renewal card is shown only when mogo exists and its status is exactly 1. Any other
        // status hides it.
        if (mogoData == null || mogoData.status != 1) {
            requireView().findViewById<LinearLayout>(R.id._lly_card_exp).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id._lly_card_exp).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id._tv_renewal_now).clickWithTrigger {
                // The renewal provider is looked up by route path on each click. If nothing
                // resolves, the dialog call is skipped.
                val iccid = mogo?.iccid ?: return@clickWithTrigger
                val mogoRenewalService = navigateToService<Any?>("/store/mogos/renewal") as MogosRenewalProvider?
                mogoRenewalService?.showRenewalDialog(
                    requireActivity().supportFragmentManager,
                    iccid,
                    mogo!!.exp_time,
                    mogo!!.status
                )
            }
        }
    }

    private fun observeViewModel() {
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.autoPackage.observe(viewLifecycleOwner) { autoPackage ->
            onAutoPackageLoaded(autoPackage)
        }
        viewModel.usingPackageResult.observe(viewLifecycleOwner) { res ->
            onErrorResult(res)
        }
        viewModel.unsubscribeResult.observe(viewLifecycleOwner, ::onUnsubscribeResult)
        viewModel.mifiAutoOrderDetail.observe(viewLifecycleOwner, ::onMifiDetailResult)
    }

    private fun initAutoOrderView() {
        // SIM mode shows the remaining days. For example, rest_day 3 becomes "3 " followed by
        // DayFormatter.format(3), and a null value renders as 0.
        val automaticOrder = autoPackage?.automatic_order
        requireView().findViewById<TextView>(R.id._tv_subscribe_day).text =
            "${automaticOrder?.rest_day ?: 0} ${DayFormatter.format(automaticOrder?.rest_day ?: 0)}"

        requireView().findViewById<LinearLayout>(R.id._lly_coverage_fee).clickWithTrigger {
            trackEvent("自动订购_SIM_资费")
            automaticOrder?.tariff_url?.let { url -> WebActivity.open(url) }
            trackEvent("商城_自动订购_覆盖地区点击") {
                it.put("状态", "已开通")
            }
        }

        requireView().findViewById<LinearLayout>(R.id._lly_terms_conditions).clickWithTrigger {
            trackEvent("自动订购_SIM_条款")
            navigateToActivity("/common/web") {
                // A blank or missing card_service_url falls back to the agreement URL resource in
                // ApiConfig.getHost().
                val url = if (autoPackage?.card_service_url.isNullOrBlank()) {
                    R.string.i_url_subscription_plan_agreement.getString(ApiConfig.getHost())
                } else {
                    autoPackage?.card_service_url
                }
                withString("url", url)
            }
            trackEvent("商城_自动订购_服务协议点击") {
                it.put("状态", "已开通")
            }
        }

        requireView().findViewById<LinearLayout>(R.id._lly_history).clickWithTrigger {
            navigateToActivity("/device/auto_buy/history") {
                // device_type 0 asks the history page for SIM records, while S2 mode passes 2.
                withInt("device_type", 0)
            }
            trackEvent("商城_自动订购_历史记录点击") {
                it.put("状态", "已开通")
            }
        }

        requireView().findViewById<TextView>(R.id._tv_unsubscribe).clickWithTrigger {
            (activity ?: return@clickWithTrigger)
            trackEvent("自动订购_已开通_退订_点击") {}
            // Dismissing any dialog still showing keeps only one unsubscribe dialog on screen.
            unsubscribeDialog?.run { if (isShowing) dismiss() }
            // The false flag marks SIM mode. Its submit sends a null order id, whereas S2 mode
            // sends one.
            unsubscribeDialog = AutoBuyUnSubscribeDialog(requireActivity(), false) { pwd, reason ->
                trackEvent("自动订购_已开通_退订_提交_点击") {}
                viewModel.unSubscribe(pwd, reason, null)
            }
            unsubscribeDialog?.show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onMifiDetailResult(res: Resource<MifiAutoOrderDetailBean>) {
        when (res.status) {
            Status.SUCCESS -> {
                if (res.data == null) {
                    requireContext().showToast(R.string.request_error)
                    return
                }
                res.data?.run {
                    // 续费方式
                    requireView().findViewById<TextView>(R.id._tv_subscribe_mode).text = service_name

                    // This is cleared because S2 mode has no remaining-days figure.
                    requireView().findViewById<TextView>(R.id._tv_subscribe_day).text = ""

                    // 订阅日期
                    requireView().findViewById<TextView>(R.id._tv_start_time).apply {
                        visibility = View.VISIBLE
                        // Each time gets the pattern yyyy/MM/dd HH:mm, with its localized title in
                        // front.
                        text =
                            R.string.profile_subscriptionplan_history_start_title.getString() + " " + TimeUtils.formatTime(
                                start_time, "yyyy/MM/dd HH:mm"
                            )
                    }
                    requireView().findViewById<TextView>(R.id._tv_end_time).apply {
                        visibility = View.VISIBLE
                        text =
                            R.string.profile_subscriptionplan_history_end_title.getString() + " " + TimeUtils.formatTime(
                                end_time, "yyyy/MM/dd HH:mm"
                            )
                    }
                    // 覆盖地区费用
                    requireView().findViewById<LinearLayout>(R.id._lly_coverage_fee).clickWithTrigger {
                        trackEvent("自动订购_S2_资费")
                        tariff_url?.let { url -> WebActivity.open(url) }
                        trackEvent("S2自动订购_覆盖范围页_访问") {
                            it.put("状态", "已开通")
                        }
                    }
                    // 条款条件
                    requireView().findViewById<LinearLayout>(R.id._lly_terms_conditions).clickWithTrigger {
                        trackEvent("自动订购_S2_条款")
                        navigateToActivity("/common/web") {
                            // S2 mode always uses the agreement resource and has no per-order URL.
                            withString(
                                "url",
                                R.string.i_url_subscription_plan_agreement.getString(ApiConfig.getHost())
                            )
                        }
                        trackEvent("S2自动订购_服务协议点击") {
                            it.put("状态", "已开通")
                        }
                    }
                    // 历史订阅记录
                    requireView().findViewById<LinearLayout>(R.id._lly_history).clickWithTrigger {
                        navigateToActivity("/device/auto_buy/history") {
                            withInt("device_type", 2)
                        }
                        trackEvent("S2自动订购_历史记录点击") {
                            it.put("状态", "已开通")
                        }
                    }
                    // 退订
                    requireView().findViewById<TextView>(R.id._tv_unsubscribe).clickWithTrigger {
                        (activity ?: return@clickWithTrigger)
                        trackEvent("S2自动订购_已开通_退订_点击") {}
                        unsubscribeDialog?.run {
                            if (isShowing) {
                                dismiss()
                            }
                        }
                        unsubscribeDialog = AutoBuyUnSubscribeDialog(requireActivity(), true) { pwd, reason ->
                            trackEvent("S2自动订购_已开通_退订_提交_点击") {}
                            // The order id is taken from the injected mifiAutoInfo, not from the
                            // fetched detail.
                            viewModel.unSubscribe(
                                pwd, reason, mifiAutoInfo?.last_auto_order?.auto_order_id?.toString()
                            )
                        }
                        unsubscribeDialog?.show()
                    }
                }
            }

            Status.ERROR -> {
                requireContext().showToast(res.message)
                activity?.finish()
            }

            else -> Unit
        }
    }

    private fun onErrorResult(res: Resource<*>?) {
        // A null result is ignored. Any ERROR on the view model's error channel shows its message
        // and ends the page.
        res ?: return
        when (res.status) {
            Status.ERROR -> {
                requireContext().showToast(res.message)
                activity?.finish()
            }

            else -> Unit
        }
    }

    private fun onUnsubscribeResult(res: Resource<Any>) {
        when (res.status) {
            // The order of steps is toast, dismiss the dialog, post AutoBuySubscribeEvent(false)
            // so subscribers learn auto-buy is off, notify Flutter, then close.
            Status.SUCCESS -> {
                requireContext().showToast(R.string.device_auto_service_unsubscribe_success.getString())
                unsubscribeDialog?.dismiss()
                EventBus.getDefault().post(AutoBuySubscribeEvent(false))
                // 通知Flutter端刷新配置
                val updateParam = hashMapOf<String, Any>(
                    "notification_name" to "update_mogos2_config"
                )
                // When no bridge exists, the Flutter notification is skipped.
                MogoFlutterBridge.instance?.sendEvent("notification", updateParam)
                activity?.finish()
            }

            // On error the page and dialog stay open, so the user can submit again.
            Status.ERROR -> {
                requireContext().showToast(R.string.request_error)
            }

            else -> Unit
        }
    }

    private fun onAutoPackageLoaded(autoPackage: MogosPackageBean.AutoPackage?) {
        // Null results are ignored, so the previous package and views remain.
        if (autoPackage != null) {
            this.autoPackage = autoPackage
            initAutoOrderView()
        }
    }

    override fun getLayoutId() = R.layout.device_fragment_autobuy_setting_opened

    override fun initViewAndEvent() {
        // initView can set a LiveData value before any observer exists. LiveData hands its latest
        // value to an observer once it is active, so a package passed in still renders.
        initView()
        observeViewModel()
        trackEvent("自动订购服务页_访问") {}
        if (mifiAutoInfo == null) {
            trackEvent("自动订购_已开通_访问") {}
        } else {
            trackEvent("S2自动订购_已开通_访问") {}
        }
    }

    override fun onDestroyView() {
        unsubscribeDialog?.run { if (isShowing) dismiss() }
        unsubscribeDialog = null
        super.onDestroyView()
    }

    override fun getPageName(): String {
        // The page name is picked by the same mode test that initData uses for its visit event.
        return if (mifiAutoInfo == null) {
            "自动订购_SIM_已开通"
        } else {
            "自动订购_S2_已开通"
        }
    }

}
