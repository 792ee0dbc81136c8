/*
 * Shows the screen reached after an eSIM purchase and lets the user either install the purchased
 * eSIM profile or activate a purchased package, then hands off to the Flutter order detail page.
 * The router fills packageInfo, esimData and purchaseCard, and initView then picks the visible
 * panel from whichever of the two objects is present. Installing goes through ESimManager; the
 * activity-scoped StoreCommonViewModel then reports the order, and showInstallResult either
 * reveals the activation controls or navigates away. Activation observes the view model's
 * activateEsimStatus result and calls itself again with a changed method code when the server asks
 * the user to confirm.
 */
package com.zenrelor.store.view.purchase.esim.success

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.event.StoreBuyESIMDoneEvent
import com.zenrelor.common.event.UpdateESIMData
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.common.model.UserDeviceManager
import com.zenrelor.common.utils.JsonHelper
import com.zenrelor.common.utils.esim.ESimCallback
import com.zenrelor.common.utils.esim.ESimManager
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreESimPurchasePackageResultBean
import com.zenrelor.store.common.StoreCommonViewModel
import com.zenrelor.store.databinding.StoreFragmentEsimPurchaseSuccessBinding
import com.zenrelor.store.view.purchase.esim.dialog.StoreESimSelectTimeDialog
import app.appsettings.EventBusHelper
import app.appsettings.TimeUtils
import router.UrlRouter
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString

/**
 * The router opens this fragment by this path and injects the fields below by the given argument
 * names.
 */
@Route(path = "/store/esim/purchase_success")
class StoreESimPurchaseSuccessFragment :
    BaseViewBindingFragment<StoreESimPurchaseSuccessViewModel, StoreFragmentEsimPurchaseSuccessBinding>() {

    /**
     * Set when a package was bought; it supplies the order number used for activation and the
     * expiration time shown by setTimeEnd.
     */
    @Autowired(desc = "购买成功返回的套餐信息", name = "data1")
    @JvmField
    var packageInfo: StoreESimPurchasePackageResultBean.PackageInfo? = null

    /**
     * Set when an eSIM card was bought; it carries the iccid and activation code for installation
     * and is serialized for the detail page. It can also be filled later from purchaseCard.
     */
    @Autowired(desc = "购买成功返回的eSIM信息", name = "data")
    @JvmField
    var esimData: DeviceListBean.ESimData? = null

    /**
     * Card identifier passed to viewModel.findEsimData when esimData was not supplied.
     */
    @Autowired(desc = "单买套餐时为哪个卡购买的", name = "data2")
    @JvmField
    var purchaseCard: String = ""

    override fun getPageName(): String {
        return "eSIM_购买成功"
    }

    override fun initView() {
        // With neither argument there is nothing to show, so the host activity closes. Otherwise
        // the device list is refreshed and a purchase-done event is posted before any view is set
        // up.
        if (esimData == null && packageInfo == null) {
            requireActivity().finish()
            return
        } else {
            UserDeviceManager.requestUserDevices()
            EventBusHelper.post(StoreBuyESIMDoneEvent())
        }

        // The title bar is an included layout, so its views are looked up by id instead of through
        // the binding.
        val titleView = binding.storeEsimPurchaseSuccessTitle.findViewById<TextView>(R.id.tv_toolbar_title)
        titleView.visibility = View.VISIBLE
        titleView.text = R.string.store_paysucess_title.getString()

        val toolbar = binding.storeEsimPurchaseSuccessTitle.findViewById<Toolbar>(R.id.toolbar_custom)
        // Clearing the icon hides the back arrow, although a listener is still attached.
        toolbar.navigationIcon = null
        toolbar.setNavigationOnClickListener { onNavigationClick(it) }

        // Package-only purchase: the install card is hidden and the activation controls are shown.
        // The toolbar action reuses the not-now handler through performClick, so both follow one
        // path.
        if (esimData == null && packageInfo != null) {
            //只展示激活板块
            val view = binding.storeEsimPurchaseSuccessTitle.findViewById<TextView>(R.id.tv_toolbar_fun)
            view.visibility = View.VISIBLE
            view.text = R.string.esim_install_skip.getString()
            view.clickWithTrigger {
                binding.storeEsimPurchaseSuccessNotNow.performClick()
            }
            binding.storeEsimPurchaseSuccessCard.visibility = View.GONE
            binding.storeEsimPurchaseSuccessActiveTitle.visibility = View.VISIBLE
            binding.storeEsimPurchaseSuccessActiveLayout.visibility = View.VISIBLE
            binding.storeEsimPurchaseSuccessActiveNow.visibility = View.VISIBLE
            setTimeEnd()
        } else {
            //展示安装卡片板块
            binding.storeEsimPurchaseSuccessCard.visibility = View.VISIBLE
            binding.storeEsimPurchaseSuccessActiveTitle.visibility = View.GONE
            binding.storeEsimPurchaseSuccessActiveLayout.visibility = View.GONE
            binding.storeEsimPurchaseSuccessActiveNow.visibility = View.GONE
        }
        // The timing hint is blanked only when the flag is 0; a null esimData leaves it unchanged,
        // since null is not equal to 0.
        if (esimData?.isTimedActivation == 0) {
            binding.esimPurchaseSuccessfulTimeTip.text = ""
        }
        //暂不激活：跳转eSIM激活页并关闭当前页
        binding.storeEsimPurchaseSuccessNotNow.clickWithTrigger {
            // In the package-only case esimData starts null and is looked up from purchaseCard; if
            // it is still null, the click does nothing.
            if (esimData == null) {
                esimData = viewModel.findEsimData(purchaseCard)
            }
            if (esimData == null)  return@clickWithTrigger
            val map = hashMapOf<String, Any>()
            map["notification_name"] = "bind_card"
            // The Flutter side is notified under bind_card first, and the same map later carries
            // the JSON to the detail page.
            MogoFlutterBridge.instance?.sendEvent("notification", map)
            // A blank or "0" orderSource becomes "1", and any other value is kept. For example,
            // null gives "1", "0" gives "1" and "2" stays "2". The shared esimData object is
            // changed before it is serialized.
            if(esimData!!.orderSource.isNullOrBlank()){
                esimData!!.orderSource = "1"
            }else{
                if(esimData!!.orderSource=="0"){
                    esimData!!.orderSource = "1"
                }
            }
            map["eSimDataJson"] = JsonHelper.toJson(esimData!!)
            UrlRouter.openFlutter(
                requireActivity(), "esim_order_detail_active_page", map
            )
            // The activity closes after the hand-off, so going back does not return to this page.
            requireActivity().finish()
        }
        binding.storeEsimPurchaseSuccessActiveLayout.clickWithTrigger {
            trackEvent("eSIM_定时激活")
            // The dialog gives 0 for immediate activation, which maps to method 5 with time 0. Any
            // other selected value maps to method 3, with that value as the time.
            StoreESimSelectTimeDialog.show(requireActivity()) { selectTime ->
                if (selectTime == 0) {
                    activateESIM(5, 0)//立即激活
                } else {
                    activateESIM(3, selectTime)//定时激活
                }
            }
        }
        binding.storeEsimPurchaseSuccessActiveNow.clickWithTrigger {
            // Method 1, with the current time from TimeUtils.now().
            activateESIM(1, TimeUtils.nowSeconds())//立即激活
        }

        binding.storeEsimPurchaseSuccessInstall.clickWithTrigger {
            // The install button sits in the card panel, which is shown only when esimData is
            // non-null.
            installESIM(esimData!!)
        }
    }

    fun setTimeEnd() {
        // The expiration time is formatted by TimeUtils.formatDate and passed as the argument of
        // the end-time string resource.
        val endTime = TimeUtils.formatDate(packageInfo?.expirationTime)
        binding.storeEsimPurchaseSuccessActiveTimeEnd.text =
            R.string.esim_install_set_end_time.getString(endTime)
    }

    private fun onNavigationClick(view: View) {

    }

    /**
     * The view model's loading flag stays true for the whole install, and every callback clears
     * it. On success it is cleared only once the order report completes. Null card fields become
     * empty strings.
     */
    private fun installESIM(esimData: DeviceListBean.ESimData) = with(viewModel) {
        LiveDataUtils.setValueSafely(loading, true)
        val iccid = esimData.iccid ?: ""
        val activationCode = esimData.activationCode ?: ""
        val orderSn = esimData.orderSn ?: ""
        ESimManager.getInstance().install(
            requireActivity(), iccid, activationCode,
            callback = object : ESimCallback {
                override fun onInstallSuccess() {
                    // The view model is scoped to the activity, so fragments of the same activity
                    // share it.
                    val storeCommonViewModel =
                        ViewModelProvider(requireActivity()).get(StoreCommonViewModel::class.java)
                    // Once the profile is on the device, the order is reported as active. Its
                    // completion marks local status 1, refreshes devices, broadcasts
                    // UpdateESIMData and shows the result.
                    storeCommonViewModel.reportInstall(orderSn, true) {
                        LiveDataUtils.setValueSafely(loading, false)
                        esimData.esimStatus = 1 //改变状态为安装成功
                        UserDeviceManager.requestUserDevices()
                        EventBusHelper.post(UpdateESIMData())
                        showInstallResult()
                    }
                }

                override fun onFailure() {
                    LiveDataUtils.setValueSafely(loading, false)
                }

                override fun onUnsupported() {
                    LiveDataUtils.setValueSafely(loading, false)
                }
            })
    }

    private fun showInstallResult() {
        // Flag 1 means the card still needs activating here, so the title switches to install
        // success and the activation controls replace the card. Otherwise the bind_card
        // notification and orderSource rule match the not-now handler, and the detail page opens
        // without finishing this activity.
        if (esimData?.isTimedActivation == 1){//预激活
            val titleView = binding.storeEsimPurchaseSuccessTitle.findViewById<TextView>(R.id.tv_toolbar_title)
                titleView.text = R.string.esim_install_success.getString()
            trackEvent("eSIM_安装成功")
                val view = binding.storeEsimPurchaseSuccessTitle.findViewById<TextView>(R.id.tv_toolbar_fun)
                view.clickWithTrigger {
                    binding.storeEsimPurchaseSuccessNotNow.performClick()
                }
                view.visibility = View.VISIBLE
                binding.storeEsimPurchaseSuccessCard.visibility = View.GONE
                binding.storeEsimPurchaseSuccessActiveTitle.visibility = View.VISIBLE
                binding.storeEsimPurchaseSuccessActiveNow.visibility = View.VISIBLE
        }else{//跳转eSIM激活页
            val map = hashMapOf<String, Any>()
            map["notification_name"] = "bind_card"
            MogoFlutterBridge.instance?.sendEvent("notification", map)
            if(esimData!!.orderSource.isNullOrBlank()){
                esimData!!.orderSource = "1"
            }else{
                if(esimData!!.orderSource=="0"){
                    esimData!!.orderSource = "1"
                }
            }
            map["eSimDataJson"] = JsonHelper.toJson(esimData!!)
            UrlRouter.openFlutter(
                requireActivity(),
                "esim_order_detail_active_page",
                map,
            )
        }
    }
    /**
     * Method codes used here: 1 is the immediate button, 5 is immediate from the dialog, 3 is
     * timed, and 2 and 4 are retries after confirmation. A spinner replaces the activate button
     * while the request runs, and the order number falls back to empty when packageInfo is null.
     */
    private fun activateESIM(method: Int, time: Int): Unit = with(viewModel) {
        binding.storeEsimPurchaseSuccessActiveLoading.visibility = View.VISIBLE
        binding.storeEsimPurchaseSuccessActiveNow.visibility = View.GONE
        val orderSn = packageInfo?.orderSn ?: ""
        // Each call observes the returned LiveData on viewLifecycleOwner, so a retry adds another
        // observer.
        activateEsimStatus(method, time, orderSn).observe(viewLifecycleOwner) res@{
            if(it.status == Status.SUCCESS){
                val successTips = it.message
                val success = it.data
                binding.storeEsimPurchaseSuccessActiveLoading.visibility = View.GONE
                binding.storeEsimPurchaseSuccessActiveNow.visibility = View.VISIBLE
                // On success, the not-now handler runs, which navigates to the detail page and
                // finishes the activity.
                binding.storeEsimPurchaseSuccessNotNow.performClick()//离开页
            }
            if (it.status == Status.ERROR){
                val errorMessage = it.message //提示信息
                val errorCode = it.code //错误码相关
                // On error, data is read as a nullable Int package id, which becomes the time
                // argument of a retry.
                val customerHomePackageId = it.data as Int?
                if (!errorCode.isNullOrBlank()) {
                    when (errorCode) {
                        "active_package_error_continue" -> {//用户选择“继续激活”或“重置”
                            // Confirmation case: method 1 retries as 2 and any other method
                            // retries as 4; for example, timed method 3 retries as 4. Continue
                            // calls activateESIM again, while reset only restores the button.
                            val changeMethod = if (method == 1) 2 else 4
                            var dialog: AppAlertDialog? = null
                            dialog = AppAlertDialog.Builder(requireActivity())
                                .setTitle(errorMessage)
                                .setMessage(R.string.esim_my_esim_activate_time_confirm.getString())
                                .setPositiveText(R.string.esim_my_esim_continue_button_text.getString())
                                .setNegativeText(R.string.esim_my_esim_reset_button_text.getString())
                                .setCancelable(false)
                                .setPositiveListener {
                                    activateESIM(changeMethod, customerHomePackageId!!)
                                }
                                .setNegativeListener {
                                    binding.storeEsimPurchaseSuccessActiveLoading.visibility = View.GONE
                                    binding.storeEsimPurchaseSuccessActiveNow.visibility = View.VISIBLE
                                }.create()
                            dialog.show()
                        }

                        "active_package_error_back" -> {
                            // Blocking case: the negative text is empty and the dialog cannot be
                            // cancelled, and its positive action restores the activate button.
                            AppAlertDialog.Builder(requireActivity())
                                .setTitle(errorMessage)
                                .setMessage(R.string.esim_my_esim_activate_time_exist.getString())
                                .setNegativeText("")
                                .setCancelable(false)
                                .setPositiveListener {
                                    binding.storeEsimPurchaseSuccessActiveLoading.visibility = View.GONE
                                    binding.storeEsimPurchaseSuccessActiveNow.visibility = View.VISIBLE
                                }.create().show()
                        }
                        else -> {}
                    }
                }else{
                    // An error without a code simply hides the spinner and restores the activate
                    // button.
                    binding.storeEsimPurchaseSuccessActiveLoading.visibility = View.GONE
                    binding.storeEsimPurchaseSuccessActiveNow.visibility = View.VISIBLE
                }
            }
        }
   }
}
