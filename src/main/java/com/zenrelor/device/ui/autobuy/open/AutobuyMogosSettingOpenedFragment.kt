/*
 * Shows an automatic ordering service that is already enabled for one SIM device and lets the user
 * switch it off or back on. initData checks the device's iccid and asks the view model to load the
 * subscription; a successful load reaches initAutoOrderView through the observer, which fills the
 * screen and wires the switch and the links. Turning the switch on or off sends a request through
 * updateAutoService. The request's result comes back on serviceStatusData, where the switch, the
 * tips row and the open unsubscribe dialog are brought in line with it. initAutoOrderView reads
 * autoSubscribeData directly, so it must only run after a successful load.
 */
package com.zenrelor.device.ui.autobuy.open

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.event.AutomaticServiceStatusEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.device.R
import com.zenrelor.device.databinding.DeviceFragmentAutobuyMogosSettingOpenedBinding
import com.zenrelor.device.ui.autobuy.dialog.AutoBuyUnSubscribeDialog
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import app.appsettings.EventBusHelper
import router.UrlRouter
import com.zenrelor.common.ext.screenView
import com.zenrelor.common.utils.ext.showTopErrorAlert
import com.zenrelor.common.utils.ext.showTopSuccessAlert
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity

@Route(path = "/device/auto_buy/opened-mogos")
class AutobuyMogosSettingOpenedFragment :
    BaseViewBindingFragment<AutobuyMogosSettingOpenedViewModel, DeviceFragmentAutobuyMogosSettingOpenedBinding>() {
    override fun getPageName(): String {
        return "自动订购_SIM_已开通"
    }

    /**
     * Keeps the last unsubscribe dialog so that a second switch-off can close an old one and a
     * successful status change can dismiss it.
     */
    private var unSubscribeDialog: AutoBuyUnSubscribeDialog? = null

    @JvmField
    @Autowired(name = "mogo")
    var mogo: DeviceListBean.Mogo? = null

    private fun initAutoOrderView() {
        // The loaded data is a pair: first holds the package and status objects, and second is the
        // list of package entries.
        val item = viewModel.detailData.value?.data?.first?.auto_package
        val autoStatus = viewModel.detailData.value?.data?.first?.auto_status

        // Without a package, a status or at least one package entry the screen cannot be filled,
        // so the host activity is closed.
        if (item == null || autoStatus == null || viewModel.detailData.value?.data?.second.isNullOrEmpty()) {
            activity?.finish()
            return
        }
        // The `!!` and index 0 cannot fail here, because the check above returned on a null or
        // empty list.
        val packageInfo = viewModel.detailData.value?.data?.second!![0]
        binding.tvPackageName.text = packageInfo.goods_traffic_dec ?: ""
        // A service_status of 1 counts as enabled here: the tips row is shown and the switch
        // starts checked.
        if (autoStatus?.service_status == 1) {
            binding.llyTips.visibility = View.VISIBLE
        } else {
            binding.llyTips.visibility = View.GONE
        }
        val autoOrderItem = item?.automatic_order
        // The switch is set before the listener below is attached, so showing the loaded state
        // does not itself start a request.
        binding.switchServiceStatus.setChecked(autoStatus?.service_status == 1)
        binding.switchServiceStatus.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                //开关开启
                openService(autoOrderItem?.automatic_order_id)
            } else {
                // 开关关闭
                if (unSubscribeDialog?.isShowing == true) unSubscribeDialog?.dismiss()
                // Confirming the dialog passes the chosen reason and remark to updateAutoService
                // to close the service.
                val dialog = AutoBuyUnSubscribeDialog(requireActivity(), false) { reason, remark ->
                    viewModel.changeAutomaticStatic(autoOrderItem?.automatic_order_id, reason, remark)
                }
                // On cancel the switch is reset when it disagrees with the last loaded status. For
                // example, the switch is off (isChecked false) while service_status is still 1, so
                // it is set back to checked.
                dialog.setOnCancelListener {
                    val serviceStatus =
                        viewModel.detailData.value?.data?.first?.auto_status?.service_status
                        if (isChecked != (serviceStatus == 1)){
                            binding.switchServiceStatus.setChecked(!isChecked)
                        }
                }
                dialog.show()
                unSubscribeDialog = dialog
            }
        }

        //服务覆盖地区
        binding.stvCoverage.clickWithTrigger {
            screenView("自动订购_SIM_资费")
            // The coverage page opens only when an automatic order exists; a null service_id is
            // sent as an empty string.
            autoOrderItem?.let {
                UrlRouter.openFlutter(
                    requireContext(),
                    "mogos_auto_service_coverage_fee",
                    mapOf("serviceID" to (autoOrderItem.service_id?.toString() ?: ""))
                )
                screenView("elitedataservice_coverage_pageview")
            }
            trackEvent("商城_自动订购_覆盖地区点击") { it.put("状态", "已开通") }
        }

        //服务协议
        binding.stvTermsConditions.clickWithTrigger {
            screenView("自动订购_SIM_条款")
            navigateToActivity("/common/web") {
                // A blank card_service_url falls back to the agreement URL built from a string
                // resource and ApiConfig.baseUrl.
                val url = if (item?.card_service_url.isNullOrBlank()) {
                    R.string.i_url_subscription_plan_agreement.getString(ApiConfig.getBaseUrl())
                } else {
                    item?.card_service_url
                }
                withString("url", url)
            }
            trackEvent("商城_自动订购_服务协议点击") { it.put("状态", "已开通") }
        }

        // 查看历史抵扣记录
        binding.stvHistory.clickWithTrigger {
            navigateToActivity("/device/auto_buy/deduction_history") {
                // The history page receives device type 0 and the order id, which may be null.
                withInt("device_type", 0)
                    .withString("orderId", autoOrderItem?.automatic_order_id)
            }
            trackEvent("商城_自动订购_历史记录点击") { it.put("状态", "已开通") }
        }
    }


    private fun openService(orderId: String?) {
        // The price comes from the first package entry. When open_service_points is null, no
        // request is sent and the switch goes back off.
        val points = viewModel.detailData.value?.data?.second?.get(0)?.open_service_points?.toInt()
        if (points != null) {
            // If the cost is 100 points and the balance is 80, the switch goes back off and a
            // top-up prompt appears instead of a request.
            if (UserManager.getIpoints() < points) {
                binding.switchServiceStatus.setChecked(false)
                AppAlertDialog.Builder(requireActivity())
                    .setMessage(R.string.i_profile_automatic_open_ipoint_tip.getString(points))
                    .setPositiveText(R.string.store_top_up_ipoint.getString())
                    .setPositiveListener {
                        navigateToFragmentWithActivity("/store/display", "/topup/frg")
                        trackEvent("商城_充值iPoint页_访问") { map ->
                            map.put("上一级页面", "自动订购")
                        }
                    }
                    .setNegativeText(R.string.profile_subscriptionplan_select_popup_cancel.getString())
                    .setNegativeListener {}
                    .create()
                    .show()
            } else {
                // Opening the service sends no reason or remark, unlike closing.
                viewModel.changeAutomaticStatic(orderId, null, null)
            }
        } else binding.switchServiceStatus.setChecked(false)
    }

    override fun observeViewModel(vm: AutobuyMogosSettingOpenedViewModel) {
        viewModel.detailData.observe(viewLifecycleOwner) {
            // Loading and other states are ignored. An error shows its message and closes the
            // page.
            when (it?.status) {
                Status.ERROR -> {
                    requireContext().showToast(it?.message)
                    activity?.finish()
                }
                Status.SUCCESS -> {
                    initAutoOrderView()
                }
                else -> {}
            }
        }
        viewModel.statusData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.ERROR -> {
                    showTopErrorAlert(requireActivity(), it.message ?: R.string.request_error.getString())
                    // The switch flips back to its position before the failed request; setChecked,
                    // unlike toggle, does not tell the listener, so no new request or dialog starts.
                    binding.switchServiceStatus.setChecked(!binding.switchServiceStatus.isChecked)
                }
                Status.SUCCESS -> {
                    showTopSuccessAlert(requireActivity(), (if (it.data == 1) {
                                R.string.i_profile_automatic_open_success
                            } else {
                                R.string.i_profile_automatic_colse_success
                            }).getString())
                    binding.switchServiceStatus.setChecked(it.data == 1)
                    binding.llyTips.visibility = if (it.data == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    unSubscribeDialog?.dismiss()
                    // A null result is posted as 1.
                    EventBusHelper.post(AutomaticServiceStatusEvent(it.data?: 1))
                    // The Flutter side is told to refresh the user info and is sent the
                    // "update_mogos_order" notification.
                    MogoFlutterBridge.instance?.sendEvent("update_user_info")
                    val msg = HashMap<String, Any>()
                    msg["notification_name"] = "update_mogos_order"
                    MogoFlutterBridge.instance?.sendEvent("notification", msg)
                }
                else -> {}
            }
        }
    }

    override fun initData() {
        // A blank or missing iccid closes the page with a toast before any request is made.
        if (mogo?.iccid.isNullOrBlank()) {
            requireContext().showToast("iccid.isNullOrBlank()")
            activity?.finish()
            return
        }
        // The result of this load arrives through the autoSubscribeData observer in
        // observeViewModel.
        viewModel.initData(mogo?.iccid ?: "")
        screenView("自动订购服务页_访问")
        screenView("自动订购_已开通_访问")
    }

    /**
     * Dismisses an unsubscribe dialog still showing, so its window does not outlive the view.
     */
    override fun onDestroyView() {
        unSubscribeDialog?.run { if (isShowing) dismiss() }
        unSubscribeDialog = null
        super.onDestroyView()
    }

}
