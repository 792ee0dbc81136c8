/*
 * Drives the main screen for one S2 device: Wi-Fi status and credentials, the current package
 * card, remaining traffic, and entry cards that swap in detail fragments with shared-element
 * transitions. Two activity-scoped view models feed LiveData into observers, which render the
 * package, the residual traffic and the connect tip, while device details come from
 * DeviceInfoHolder. Wi-Fi credentials arrive from device-info results or from the setters and are
 * used for automatic connection below API 29 or for a copy-and-open-settings dialog. A first-time
 * guide runs three highlight steps in a chain, and the final or jump action stores an MMKV flag so
 * it is not shown again. initView must run first, since it registers the EventBus subscriber and
 * sets up observers; onDestroy undoes both and drops pending handler posts.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.RectF
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.transition.ChangeBounds
import app.AppHolder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.bean.S2DeviceInfoResult
import com.zenrelor.common.event.MogoS2WifiSettingUpdateEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.DeviceInfoHolder
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.device.R
import com.zenrelor.device.bean.MogoS2ConnectStatus
import com.zenrelor.device.bean.MogoS2ResidualBean
import com.zenrelor.device.bean.MogoS2UsingPkgBean
import com.zenrelor.device.ui.detail.mogos2.activity.MogoS2DetailActivity
import com.zenrelor.device.ui.detail.mogos2.viewmodel.MogoS2DeviceInfoViewModel
import com.zenrelor.device.ui.detail.mogos2.viewmodel.MogoS2PkgDetailViewModel
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.wifiutil.WifiUtil
import org.greenrobot.eventbus.Subscribe
import zhy.com.highlight.position.OnLeftPosCallback
import zhy.com.highlight.position.OnBaseCallback
import zhy.com.highlight.shape.RectLightShape
import kotlinx.android.synthetic.main.device_scene_mogos2_main.view.*
import link.ClickableLinkSpan
import link.LinkTextHelper
import logging.Logger
import org.greenrobot.eventbus.ThreadMode
import app.model.Resource
import app.appsettings.ClipboardUtils
import app.appsettings.EventBusHelper
import app.appsettings.MmkvStore
import app.appsettings.SizeFormatter
import app.appsettings.TimeUtils
import wifi.state.WifiActionCallback
import wifi.state.WifiActionState
import zhy.com.highlight.HighLight
import zhy.com.highlight.view.HightLightView
import com.zenrelor.common.utils.ext.showTopSuccessAlert
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.isNullOrEmptyList
import com.zenrelor.mogosdk.ext.navigateToFragment
import com.zenrelor.mogosdk.ext.showToast

/**
 * Routed by ARouter; the Autowired fields below are filled from route extras. Also the callback
 * for WifiUtil connection attempts.
 */
@Route(path = "/device/mogos2/main")
class MogoS2MainFragment : BaseFragment<BaseViewModel>(), WifiActionCallback {

    /**
     * The five detail fragments below are created on each click and kept only so the transaction
     * and transition setup can refer to them.
     */
    private var netStatusFragment: Fragment? = null
    private var wifiSettingFragment: Fragment? = null
    private var pkgHistoryFragment: Fragment? = null
    private var deviceInfoFragment: Fragment? = null
    private var pkgDetailFragment: Fragment? = null

    /**
     * Read once: initDetailView opens the package detail when it is true on the first load, and
     * onPkgDetailCardClick clears it after forwarding it.
     */
    @JvmField
    @Autowired(desc = "如果为true表示要在页面加载完成时显示加速包弹窗", name = "data")
    var showPkgDialogOnLoad = false

    /**
     * Null until a connection attempt reports; set to true on success, and updateConnectTip resets
     * it to false after one pass so the tip stays hidden only once.
     */
    private var wifiConnectSuccess: Boolean? = null
    /**
     * Seconds since the epoch of the last residual result, forwarded to the package detail
     * fragment. For example 1700000000123 ms becomes 1700000000.
     */
    private var residualRefreshTime = 0
    /**
     * Set by updateDeviceInfo; while null, the network status, Wi-Fi setting and share clicks
     * return early.
     */
    private var deviceInfo: S2DeviceInfoResult? = null

    /**
     * Passed along as an extra to the device info fragment and added as a property of the network
     * status tracking event.
     */
    @JvmField
    @Autowired(name = "imei")
    var imei = ""

    /**
     * Null from the route is sent on as 0 when the device info fragment is built.
     */
    @JvmField
    @Autowired(name = "bindTime")
    var bindTime: Int? = 0

    @JvmField
    @Autowired(name = "activeTime")
    var activeTime: Int? = 0

    /**
     * Credentials for connecting and for the manual-connect dialog, set from a successful
     * device-info result or from setWifiSsid/setWifiPwd. Both start as empty strings, not
     * null.
     */
    private var wifiName: String? = ""
    private var wifiPassword: String? = ""
    /**
     * True until the first initDetailView finishes, so later view rebuilds neither show the
     * loading view nor reopen the package detail.
     */
    private var firstLoad = true
    /**
     * Carries the delayed connect, the delayed guide and showLoading posts; all are cleared in
     * onDestroy.
     */
    private val handler = Handler()
    /**
     * Starts as true and is replaced by the stored flag in initMainView, so no guide can start
     * before that read.
     */
    private var pkgGuideShown = true

    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance.
     * lazy keeps its first result, so the first access must happen while attached or the value
     * stays null.
     */
    internal val deviceViewModelHolder by lazy {
        activity?.let {
            ViewModelProvider(it).get(MogoS2DeviceInfoViewModel::class.java)
        }
    }

    private val pkgDetailViewModel by lazy {
        activity?.let { ViewModelProvider(it).get(MogoS2PkgDetailViewModel::class.java) }
    }

    override fun getLayoutId() = R.layout.device_scene_mogos2_main

    /**
     * Registration happens before the views are bound, so a MogoS2WifiSettingUpdateEvent can
     * arrive once initMainView has set the share icon.
     */
    override fun initViewAndEvent() {
        EventBusHelper.register(this)
        initAllViews()
        observeAll()
    }

    fun initAllViews() {
        initMainView()
        initDetailView()
    }

    fun observeAll() {
        observeConnectStatus()
        observeDetailView()
    }

    private fun initMainView() {
        // The stored flag is true once any guide path has ended through its skip action, so
        // showResidual will not start the guide again.
        pkgGuideShown = MmkvStore.getBoolean("app_guide_mogos2_pkg_detail_flag", false)

        // The elvis only replaces null, so the starting empty credentials show as blank text
        // rather than "--".
        requireView()._tv_wifi_name_value.text = wifiName ?: "--"
        requireView()._tv_wifi_pwd_value.text = wifiPassword ?: "--"
        requireView()._tv_go_system_setting.clickWithTrigger {
            trackEvent("S2_未连接_立即连接_点击")
            onConnectWifiClick()
        }

        // Makes the underlined part of the cannot-connect text clickable; it opens the same manual
        // dialog used on API 29 and above.
        val linkSpan = ClickableLinkSpan(R.string.device_mogos2_manual_connect_wifi_underline_tip.getString())
        linkSpan.setOnClick {
            trackEvent("S2_未连接_手动连接_点击")
            showConnectDialog()
        }
        LinkTextHelper.setLinks(requireView()._tv_cannot_connect, linkSpan)

        // The tracking event fires before the deviceInfo check, so it is counted even when
        // navigation is blocked.
        requireView()._cv_wifi_status.clickWithTrigger {
            trackEvent("S2_网络状态_点击") { it.put("imei", imei) }
            if (deviceInfo == null) return@clickWithTrigger
            netStatusFragment = navigateToFragment("/device/mogos2/net_status")
            // Both enter and return use ChangeBounds, so the two shared cards animate in each
            // direction; the names given to addSharedElement must match transition names in the
            // target layout.
            netStatusFragment!!.sharedElementEnterTransition = ChangeBounds()
            netStatusFragment!!.sharedElementReturnTransition = ChangeBounds()
            parentFragmentManager.beginTransaction()
                .replace(R.id.scene_root, netStatusFragment!!)
                .addToBackStack(null)
                .addSharedElement(requireView()._cv_wifi_status, "_cv_wifi_status")
                .addSharedElement(requireView()._cv_wifi_manage, "_cv_wifi_manage")
                .commit()
        }

        //wifi
        requireView()._cv_wifi_setting.clickWithTrigger {
            trackEvent("S2_WiFi设置_点击")
            // Blocked until updateDeviceInfo has stored a non-null deviceInfo.
            if (deviceInfo == null) return@clickWithTrigger
            wifiSettingFragment = navigateToFragment("/device/mogos2/wifi_setting")
            wifiSettingFragment!!.sharedElementEnterTransition = ChangeBounds()
            wifiSettingFragment!!.sharedElementReturnTransition = ChangeBounds()
            parentFragmentManager.beginTransaction()
                .replace(R.id.scene_root, wifiSettingFragment!!)
                .addToBackStack(null)
                .addSharedElement(requireView()._cv_wifi_setting, "_cv_wifi_setting")
                .addSharedElement(requireView()._cv_connect_device_list, "_cv_connect_device_list")
                .commit()
        }
        requireView()._iv_share_wifi.clickWithTrigger {
            // Sharing depends on the host being MogoS2DetailActivity; with another host the safe
            // cast yields null and nothing happens.
            if (deviceInfo == null) return@clickWithTrigger
            trackEvent("2_WiFi设置_二维码分享_点击")
            (activity as? MogoS2DetailActivity)?.showWifiShareQRCode()
        }
        requireView()._cv_pkg_history.clickWithTrigger {
            trackEvent("S2_套餐记录_点击")
            pkgHistoryFragment = navigateToFragment("/device/mogos2/pkg_history")
            pkgHistoryFragment!!.sharedElementEnterTransition = ChangeBounds()
            pkgHistoryFragment!!.sharedElementReturnTransition = ChangeBounds()
            // commitAllowingStateLoss lets this replace go through even after the activity state
            // is saved, unlike the plain commit used by the other cards.
            parentFragmentManager.beginTransaction()
                .replace(R.id.scene_root, pkgHistoryFragment!!)
                .addToBackStack(null)
                .addSharedElement(requireView()._cv_pkg_history, "_cv_pkg_history")
                .commitAllowingStateLoss()
        }

        //设备信息
        requireView()._cv_device_info.clickWithTrigger {
            trackEvent("S2_设备信息_点击")
            // The route extras carry imei and the two timestamps, with null times sent as 0.
            deviceInfoFragment = navigateToFragment("/device/mogos2/device_info") {
                withString("imei", imei)
                    .withInt("bindTime", bindTime ?: 0)
                    .withInt("activeTime", activeTime ?: 0)
            }
            deviceInfoFragment!!.sharedElementEnterTransition = ChangeBounds()
            deviceInfoFragment!!.sharedElementReturnTransition = ChangeBounds()
            parentFragmentManager.beginTransaction()
                .replace(R.id.scene_root, deviceInfoFragment!!)
                .addToBackStack(null)
                .addSharedElement(requireView()._cv_device_info, "_cv_device_info")
                .addSharedElement(requireView()._cv_support, "_cv_support")
                .commit()
        }
        // Sets the QR icon once at build time; the EventBus handler repeats it when Wi-Fi settings
        // change.
        updateShareIcon()
    }

    /**
     * Starts a WifiUtil connect task with the stored credentials (it turns Wi-Fi on first);
     * its steps report to onResult. The non-null assertions rely on onConnectWifiClick
     * having checked both values.
     */
    private fun connectWifi() {
        WifiUtil
            .create(requireActivity())
            .connect(wifiName!!, wifiPassword!!)
            .setCallback(this)
            .execute()
    }

    /**
     * Draws whatever the two LiveData hold through latest before the observers run, so a rebuilt
     * view is not blank while waiting for new emissions.
     */
    private fun initDetailView() {
        showPkgDetail(pkgDetailViewModel?.usingPkgLiveData?.currentValue())
        showResidual(pkgDetailViewModel?.residualLiveData?.currentValue())
        requireView()._cv_pkg.clickWithTrigger {
            onPkgDetailCardClick(true)
        }
        // performClick runs the card handler while firstLoad is still true, so
        // onPkgDetailCardClick forwards data=true; setting firstLoad false first would lose that.
        if (firstLoad && showPkgDialogOnLoad) {
            requireView()._cv_pkg?.performClick()
        }
        if (firstLoad) {
            requireView()._loading_view.visibility = View.VISIBLE
            firstLoad = false
        } else {
            requireView()._loading_view.visibility = View.INVISIBLE
        }
    }

    /**
     * Missing credentials send the user to the system Wi-Fi settings. On API 29 and above the
     * manual dialog is shown; below that, after a Wi-Fi refresh, the tip is hidden and connectWifi
     * runs 3600 ms later through the handler.
     */
    private fun onConnectWifiClick() {
        if (wifiName.isNullOrEmpty() || wifiPassword.isNullOrEmpty()) {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            return
        }
        if (Build.VERSION.SDK_INT >= 29) {
            showConnectDialog()
        } else {
            deviceViewModelHolder?.resetConnectStatus()
            requireView()._ly_tip_connect.visibility = View.GONE
            handler.postDelayed({ connectWifi() }, 3600)
        }
    }

    private fun observeConnectStatus() {
        // A null status is replaced by the view model's noConnectedStatus, so updateConnectTip
        // always gets a value when the view model exists.
        deviceViewModelHolder?.connectStatusLiveData?.observe(
            viewLifecycleOwner,
            { status -> updateConnectTip(status ?: deviceViewModelHolder?.noConnected) }
        )
    }

    private fun observeDetailView() {
        deviceViewModelHolder?.mogos2DetailLiveData?.observe(
            viewLifecycleOwner,
            { handleDeviceInfo(it) }
        )
        pkgDetailViewModel?.usingPkgLiveData?.observe(
            viewLifecycleOwner,
            { handlePkgStatus(it) }
        )
        pkgDetailViewModel?.residualLiveData?.observe(
            viewLifecycleOwner,
            { handleResidualStatus(it) }
        )
    }

    /**
     * Only stores credentials on success and does not render them; showLoading(false) and the
     * connect paths read them later. LOADING and other states are ignored.
     */
    private fun handleDeviceInfo(res: Resource<DeviceListBean.Mogos2>) {
        when (res.status) {
            Status.SUCCESS -> {
                wifiName = res.data?.wifi_ssid
                wifiPassword = res.data?.wifi_password
            }
            Status.ERROR -> {
                // The retry action here refreshes the package view model, not the device-info
                // source.
                requireView()._loading_view.showError(onError = {
                    pkgDetailViewModel?.refresh()
                })
            }
            else -> {
            }
        }
    }

    private fun handlePkgStatus(res: Resource<MogoS2UsingPkgBean>) {
        showPkgDetail(res)
    }

    /**
     * The refresh time is stamped for every status, including LOADING and ERROR, not just on
     * success.
     */
    private fun handleResidualStatus(res: Resource<MogoS2ResidualBean>) {
        showResidual(res)
        residualRefreshTime = (System.currentTimeMillis() / 1000).toInt()
    }

    override fun onResult(state: WifiActionState) {
        if (state == WifiActionState.WifiEnabled || state is WifiActionState.ScanSuccess) return
        // A success marks the one-shot flag and tells the view model it is connected; every other
        // state marks it not connected and copies the password to the clipboard for a manual
        // paste.
        if (state == WifiActionState.Connected) {
            wifiConnectSuccess = true
            deviceViewModelHolder?.setConnected(true)
            activity?.let { showTopSuccessAlert(it, R.string.homepage_scanning_wifi_connect_success.getString()) }
        } else {
            deviceViewModelHolder?.setConnected(false)
            ClipboardUtils.copyToClipboard(activity, wifiPassword ?: "")
            // PasswordError, NotFound and the fallback branch show the connect tip again, while
            // Connected and Timeout only toast.
            when (state) {
                WifiActionState.AuthFailed -> {
                    view?._ly_tip_connect?.visibility = View.VISIBLE
                    AppHolder.context.showToast(R.string.homepage_scanning_wifi_failed_psw_error)
                }
                WifiActionState.NotFound -> {
                    view?._ly_tip_connect?.visibility = View.VISIBLE
                    AppHolder.context.showToast(R.string.homepage_scanning_wifi_failed_not_found.getString() + ": " + wifiName + " ")
                }
                WifiActionState.AlreadyConnected -> {
                    AppHolder.context.showToast(R.string.homepage_scanning_wifi_connected)
                }
                WifiActionState.Timeout -> {
                    AppHolder.context.showToast(R.string.homepage_scanning_wifi_time_out)
                }
                else -> {
                    view?._ly_tip_connect?.visibility = View.VISIBLE
                    AppHolder.context.showToast(R.string.homepage_scanning_wifi_failed_turn_off)
                }
            }
        }
    }

    /**
     * Delivered on the main thread by EventBus, so it may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateMogos2Info(event: MogoS2WifiSettingUpdateEvent) {
        if (view == null) return
        updateShareIcon()
    }

    /**
     * Greys the QR icon when station_num equals wifi_max_access_num, for example 8 of 8. Both
     * values null also count as equal, so a missing deviceInfo shows the grey icon too.
     */
    private fun updateShareIcon() {
        if (DeviceInfoHolder.deviceInfo?.station_num ==
            DeviceInfoHolder.deviceInfo?.wifi_max_access_num
        ) {
            requireView()._iv_share_wifi.setImageResource(R.drawable.device_s2_ic_btn_qr_code_grey)
        } else {
            requireView()._iv_share_wifi.setImageResource(R.drawable.device_s2_ic_btn_qr_code)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showPkgDetail(it: Resource<MogoS2UsingPkgBean>?) {
        // A null resource matches no branch and leaves the card unchanged.
        when (it?.status) {
            Status.LOADING -> {
                requireView()._loading_view.showLoading()
            }
            Status.SUCCESS -> {
                // For status 4 the loading view stays up; showResidual hides it once its SUCCESS
                // arrives.
                if (it.data?.status != 4)
                    requireView()._loading_view.hideWithAnimation()
                // The four optional cards are hidden on every success, including for status values
                // not matched below, which change nothing else.
                requireView()._lly_recommend.visibility = View.GONE
                requireView()._cv_auto_buy_ad.visibility = View.GONE
                requireView()._cv_pkg_un_used.visibility = View.GONE
                requireView()._cv_auto_buy_status.visibility = View.GONE
                when (it.data?.status) {
                    1 -> {
                        requireView()._ly_enable.visibility = View.GONE
                        requireView()._ly_unable.visibility = View.VISIBLE
                        requireView()._ly_no_arrival.visibility = View.GONE
                        // Without a location name the generic empty state is shown; with one, the
                        // area name goes into the no-package layout. Both buy buttons only send a
                        // tracking event.
                        if (it.data?.location_name.isNullOrEmpty()) {
                            //没地区名没包
                            requireView()._lly_no_location.visibility = View.VISIBLE
                            requireView()._lly_no_pkg.visibility = View.GONE
                            requireView()._tv_gobuy_no_location.clickWithTrigger {
                                trackEvent("S2_当前套餐_空态_立即购买_点击")
                            }
                        } else {
                            //有地区名没包
                            requireView()._lly_no_location.visibility = View.GONE
                            requireView()._lly_no_pkg.visibility = View.VISIBLE
                            requireView()._tv_area_no_pkg.text = it.data?.location_name
                            requireView()._tv_gobuy_no_pkg.clickWithTrigger {
                                trackEvent("S2_当前套餐_空态_立即购买_点击")
                            }
                        }
                    }
                    // Statuses 2 and 3 share the not-arrived layout, with the disabled section
                    // visible and both empty-state variants hidden.
                    2, 3 -> {
                        requireView()._ly_enable.visibility = View.GONE
                        requireView()._ly_unable.visibility = View.VISIBLE
                        requireView()._ly_no_arrival.visibility = View.VISIBLE
                        requireView()._lly_no_pkg.visibility = View.GONE
                        requireView()._lly_no_location.visibility = View.GONE
                    }
                    4 -> {
                        requireView()._ly_enable.visibility = View.VISIBLE
                        requireView()._ly_unable.visibility = View.GONE
                        // Shows the goods name with the tips text on a second line; a null tips
                        // value is rendered as the text "null".
                        requireView()._tv_pkg_name.text =
                            (it.data?.using_order?.goods_name ?: "") + "\n" + it.data?.using_order?.tips
                        requireView()._tv_order_end_time.text =
                            R.string.device_mogo_s2_pkg_detail_end_time.getString() +
                                    TimeUtils.formatTime(it.data?.using_order?.order_end_date, "yyyy/MM/dd HH:mm")
                    }
                }
            }
            // Retry refreshes the whole package view model and logs the no-network refresh tap.
            Status.ERROR -> {
                requireView()._loading_view.showError(onError = {
                    trackEvent("S2_无网络_刷新_点击")
                    pkgDetailViewModel?.refresh()
                })
            }
            else -> {
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showResidual(it: Resource<MogoS2ResidualBean>?) {
        // As with showPkgDetail, null and LOADING fall through without changing views.
        when (it?.status) {
            Status.SUCCESS -> {
                requireView()._loading_view.hideWithAnimation()
                // Null total and used both become 0, so null data takes the used-up path. For
                // example total 1024 and used 1024 also go here.
                if ((it.data?.total ?: 0F) <= (it.data?.used ?: 0F)) {
                    //套餐用完了, 检查有没有叠加包
                    val region = it.data?.speed_list
                        ?.filter { it?.status == 3 || it?.status == 2 } //可用
                        ?.sortedWith(Comparator { left, right -> compareValues(left?.end_time, right?.end_time) })
                    // Among add-on packs with status 2 or 3, sorted ascending by end_time, the
                    // first is the one ending soonest; compareValues puts null end times first. A
                    // null speed_list gives null and the unlimited layout.
                    val speed = if (region.isNullOrEmptyList() || region == null) null else region[0]
                    if (speed != null) {
                        //档期有套餐可用
                        requireView()._tv_pkg_name.text =
                            speed.name + "\n" + R.string.profile_myorder_s2_addpack.getString() + " " +
                                    (speed.total ?: 0F).toInt() + " MB"
                        requireView()._tv_order_end_time.text =
                            R.string.device_mogo_s2_pkg_detail_end_time.getString() +
                                    TimeUtils.formatTime(speed.end_time, "yyyy/MM/dd HH:mm")
                        showResidualFlux(speed.used, speed.total)
                    } else {
                        //无限流量
                        requireView()._csly_residual.visibility = View.GONE
                        requireView()._lly_unlimited.visibility = View.VISIBLE
                        requireView()._tv_unlimited1.visibility = View.GONE
                        requireView()._tv_unlimited2.visibility = View.GONE
                    }
                } else {   //套餐没有用完
                    showResidualFlux(it.data?.used, it.data?.total)
                }

                // The guide runs only when add-on packs exist and the stored flag is unset. If the
                // connect tip is visible, the scroll view first moves by its height, since
                // showGuidePkgDetail hides that tip and the card would shift.
                if (!it.data?.speed_list.isNullOrEmptyList()) {
                    if (!pkgGuideShown) {
                        pkgGuideShown = true
                        if (requireView()._ly_tip_connect.visibility == View.VISIBLE) {
                            requireView()._sv_main.scrollBy(0, requireView()._ly_tip_connect.height)
                        }
                        showGuidePkgDetail {
                            MmkvStore.putBoolean("app_guide_mogos2_pkg_detail_flag", true)
                            pkgGuideShown = true
                        }
                    }
                } else {
                    // Without add-ons the connect tip is re-evaluated from the latest connect
                    // status, because this success may have followed a hidden tip.
                    updateConnectTip(deviceViewModelHolder?.connectStatusLiveData?.currentValue())
                }
            }
            Status.ERROR -> {
                requireView()._loading_view.showError(onError = {
                    trackEvent("S2_无网络_刷新_点击")
                    pkgDetailViewModel?.refreshResidual(null)
                })
            }
            else -> {
            }
        }
    }

    /**
     * Draws the remaining-traffic block from used and total, with null treated as 0.
     */
    @SuppressLint("SetTextI18n")
    private fun showResidualFlux(used: Float?, total: Float?) {
        requireView()._csly_residual.visibility = View.VISIBLE
        requireView()._lly_unlimited.visibility = View.GONE
        requireView()._tv_refresh_time.visibility = View.GONE
        // Each value is truncated before subtracting, so total 1024.7 and used 100.9 give 924. If
        // used exceeds total the result is negative.
        val remainFlux = (total ?: 0F).toInt() - (used ?: 0F).toInt()
        val s = SizeFormatter.format(remainFlux.toString())
        // Requires the formatted string to be at least two characters long: all but the last two
        // go to _tv_flux and the last two to _tv_mb.
        requireView()._tv_flux.text = s.substring(0, s.length - 2)
        requireView()._tv_mb?.text = s.substring(s.length - 2)
        requireView()._tv_flux_used.text = SizeFormatter.format((total ?: 0F).toString())
        // The bar's maximum is the truncated total and its current value is the remainder, so it
        // fills by what is left, not by what is used.
        requireView()._traffic_bar.maxValue = (total ?: 0F).toLong()
        requireView()._traffic_bar.currentValue = remainFlux.toLong()

        // Ten or less, including negatives, uses the same red at both ends; above that, two blues
        // are used.
        val isRemainFluxLessEqual10 = remainFlux <= 10
        val startColor: Int
        val endColor =
            if (isRemainFluxLessEqual10) {
                startColor = R.color.red_f44321.getColor()
                R.color.red_f44321.getColor()
            } else {
                startColor = R.color.blue_4FACFE.getColor()
                R.color.blue_00F2FE.getColor()
            }
        val tvFlux = requireView()._tv_flux

        // Called with true only above 10; in that case the start and end colors go through `setTextShaderStartColor`
        // and `setTextShaderEndColor`, otherwise a single red text color is set.
        tvFlux.setTextShaderEnable(!isRemainFluxLessEqual10)
        if (isRemainFluxLessEqual10) {
            tvFlux.setTextColor(startColor)
        } else {
            tvFlux.setTextShaderStartColor(startColor)
            tvFlux.setTextShaderEndColor(endColor)
        }
        // The bar gets the same start and end colors as the text, so both turn red together.
        requireView()._traffic_bar.setPrgColor(startColor)
        requireView()._traffic_bar.setPrgEndColor(endColor)
    }

    /**
     * 连接 Wi-Fi 的提示卡片显示逻辑
     */
    private fun updateConnectTip(status: MogoS2ConnectStatus?) {
        // The tip shows only when disconnected, the view model's wifiTipVisible is not true, no
        // success has just been reported, and the host activity reports a Wi-Fi connection.
        // Otherwise it is hidden.
        if (status is MogoS2ConnectStatus.NoConnected) {
            //显示连接提示
            //没连接
            val connectedWifi = deviceViewModelHolder?.wifiTipVisible?.value == true
            if (!connectedWifi && wifiConnectSuccess != true) {
                // Unchecked cast: this fragment must be hosted by MogoS2DetailActivity or this
                // line throws.
                if ((activity as MogoS2DetailActivity).isWifiConnected()) {
                    requireView()._ly_tip_connect.visibility = View.VISIBLE
                } else {
                    requireView()._ly_tip_connect.visibility = View.GONE
                }
            } else {
                requireView()._ly_tip_connect.visibility = View.GONE
            }
        } else {
            //隐藏连接提示
            requireView()._ly_tip_connect.visibility = View.GONE
        }
        // Clears the success flag after one evaluation, so the next status update can show the tip
        // again.
        if (wifiConnectSuccess == true) {
            wifiConnectSuccess = false
        }
        // The device panel always uses the shared DeviceInfoHolder snapshot, whatever the source
        // of the status.
        updateDeviceInfo(status, DeviceInfoHolder.deviceInfo)
    }

    @SuppressLint("SetTextI18n")
    private fun updateDeviceInfo(
        connectStatus: MogoS2ConnectStatus?,
        deviceInfo: S2DeviceInfoResult?
    ) {
        // Stores the snapshot that gates the card clicks. The credential text shown here comes
        // from the device snapshot, separate from the wifiName/wifiPassword fields used to
        // connect.
        this.deviceInfo = deviceInfo
        requireView()._tv_wifi_name_value.text = deviceInfo?.wifi_ssid ?: "--"
        requireView()._tv_wifi_pwd_value.text = deviceInfo?.wifi_key ?: "--"

        // Three states: no snapshot greys everything and shows a connect hint, a connected status
        // shows live black values, and any other status greys the panel with 0 K/s.
        if (deviceInfo == null) {
            val greyColor = R.color.grey_8791AA.getColor()
            requireView()._tv_net_provider.setTextColor(greyColor)
            requireView()._iv_upload.setColorFilter(greyColor)
            requireView()._iv_download.setColorFilter(greyColor)
            requireView()._tv_upload_data.setTextColor(greyColor)
            requireView()._tv_download_data.setTextColor(greyColor)
            requireView()._tv_net_provider.text = R.string.device_connect_s2_wifi_tip.getString()
            requireView()._tv_upload_data.text = "--"
            requireView()._tv_download_data.text = "--"
            requireView()._tv_wifi_name_value.text = "--"
            requireView()._tv_wifi_pwd_value.text = "--"
        } else if (connectStatus is MogoS2ConnectStatus.Connected) {
            val blackColor = R.color.grey_001E32.getColor()
            requireView()._tv_net_provider.setTextColor(blackColor)
            requireView()._iv_upload.clearColorFilter()
            requireView()._iv_download.clearColorFilter()
            requireView()._tv_upload_data.setTextColor(blackColor)
            requireView()._tv_download_data.setTextColor(blackColor)
            //数据为每秒
            requireView()._tv_upload_data.text =
                "${Integer.parseInt(deviceInfo.realtime_tx_thrpt ?: "0") / 1024} K/s"
            requireView()._tv_download_data.text =
                "${Integer.parseInt(deviceInfo.realtime_rx_thrpt ?: "0") / 1024} K/s"
            requireView()._tv_net_provider.text = deviceInfo.network_provider ?: "--"
        } else {
            val greyColor = R.color.grey_8791AA.getColor()
            requireView()._tv_net_provider.setTextColor(greyColor)
            requireView()._iv_upload.setColorFilter(greyColor)
            requireView()._iv_download.setColorFilter(greyColor)
            requireView()._tv_upload_data.setTextColor(greyColor)
            requireView()._tv_download_data.setTextColor(greyColor)
            requireView()._tv_upload_data.text = "0 K/s"
            requireView()._tv_download_data.text = "0 K/s"
            // While a connection check is running the provider line shows the connecting text;
            // otherwise it shows the no-service text when the view model reports that, or the
            // provider name, falling back to the connecting text.
            when (connectStatus) {
                is MogoS2ConnectStatus.CheckingConnect -> {
                    requireView()._tv_net_provider.text = R.string.device_mogo_s2_wifi_status_try_connecting2.getString()
                }
                else -> {
                    //非连接中状态
                    requireView()._tv_net_provider.text =
                        if (deviceViewModelHolder?.isLimitedService(deviceInfo) == true) {
                            R.string.device_mogo_s2_wifi_status_no_service.getString()
                        } else {
                            deviceInfo.network_provider ?: R.string.device_mogo_s2_wifi_status_try_connecting2.getString()
                        }
                }
            }
        }
    }

    /**
     * Non-cancelable dialog showing the credentials in its message; the positive button runs
     * onCopyPasswordClick and the negative handler is empty.
     */
    private fun showConnectDialog() {
        AppAlertDialog.Builder(requireActivity())
            .setTitle(R.string.device_connect_wifi_to_setting_title.getString())
            .setMessage(
                R.string.device_connect_wifi_to_setting_tip.getString(wifiName ?: "", wifiPassword ?: "")
            )
            .setPositiveText(R.string.device_connect_wifi_copy_password_tip.getString())
            .setNegativeText(R.string.i_cancel.getString())
            .setCancelable(false)
            .setPositiveListener {
                onCopyPasswordClick()
            }
            .setNegativeListener {
            }
            .create()
            .show()
    }

    /**
     * Copies the password, or an empty string when it is null, and then opens the system Wi-Fi
     * settings page.
     */
    private fun onCopyPasswordClick() {
        trackEvent("S2_WiFi设置_详情页_弹窗_修改WiFi设置_手动连接_弹窗_复制密码并去设置")
        ClipboardUtils.copyToClipboard(activity, wifiPassword ?: "")
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    /**
     * The only caller passes true. The data extra is true only on the first load with the route
     * flag set, and the flag is then cleared so later taps do not ask for the dialog.
     */
    private fun onPkgDetailCardClick(hasShowPkgDetailGuide: Boolean) {
        trackEvent("S2_当前套餐_点击")
        pkgDetailFragment = navigateToFragment("/device/mogos2/pkg_detail") {
            withInt("residual_refresh_time", residualRefreshTime)
                .withBoolean("has_show_add_on_guide", hasShowPkgDetailGuide)
                .withBoolean("data", showPkgDialogOnLoad && firstLoad)
        }
        showPkgDialogOnLoad = false
        pkgDetailFragment!!.sharedElementEnterTransition = ChangeBounds()
        pkgDetailFragment!!.sharedElementReturnTransition = ChangeBounds()
        parentFragmentManager.beginTransaction()
            .replace(R.id.scene_root, pkgDetailFragment!!)
            .addSharedElement(requireView()._cv_pkg, "_cv_pkg")
            .addToBackStack(null)
            .commit()
    }

    /**
     * Asked by the detail activity once its guide is over and the route asked for the speed
     * (add-on) popup: opens the package detail with its data flag set, as a first load would.
     */
    fun showSpeedPopup() {
        if (view == null) return
        showPkgDialogOnLoad = true
        val wasFirstLoad = firstLoad
        firstLoad = true
        onPkgDetailCardClick(true)
        firstLoad = wasFirstLoad
    }

    /** Set by setGuideVisible while the detail activity's guide overlay is up. */
    var isGuideShowing = false

    /**
     * While the activity's guide is showing, the connect tip stays hidden; updateConnectTip reads
     * the same flag from the view model.
     */
    fun setGuideVisible(visible: Boolean) {
        isGuideShowing = visible
        deviceViewModelHolder?.wifiTipVisible?.value = visible
        if (visible) view?._ly_tip_connect?.visibility = View.GONE
    }

    /**
     * First guide step. It hides the connect tip at once, then builds the highlight 1000 ms later.
     * Any exception is logged, so the guide is skipped without marking it as shown.
     */
    fun showGuidePkgDetail(skipAction: () -> Unit) {
        requireView()._ly_tip_connect.visibility = View.GONE
        handler.postDelayed({
            try {
                val highLight = HighLight(activity)
                val skipNextPos = object : OnBaseCallback() {
                    override fun getPosition(
                        rightMargin: Float,
                        bottomMargin: Float,
                        rectF: RectF?,
                        marginInfo: HighLight.MarginInfo?
                    ) {
                        marginInfo?.leftMargin = 0.0f
                        // Space is the distance from the root view's bottom to the card's bottom,
                        // compared with a 48dp guide height g. For example with g=144 px, space
                        // 400 gives 144, space 200 gives 56, and space 100 gives 0.
                        val space = (this@MogoS2MainFragment.rootView?.bottom ?: 0).toFloat() -
                                requireView()._cv_pkg.bottom
                        val guideHeight = R.dimen.dp_48.getDimension()
                        if (space > 2 * guideHeight) {
                            marginInfo?.bottomMargin = guideHeight
                        } else if (space > guideHeight) {
                            marginInfo?.bottomMargin = space - guideHeight
                        } else {
                            marginInfo?.bottomMargin = 0.0f
                        }
                    }
                }
                val pkgDetailPos = object : OnBaseCallback(-R.dimen.dp_20.getDimension()) {
                    override fun getPosition(
                        rightMargin: Float,
                        bottomMargin: Float,
                        rectF: RectF?,
                        marginInfo: HighLight.MarginInfo?
                    ) {
                        // Places the guide layout so its `topMargin` value equals the card rect's bottom
                        // minus 24dp, with `rightMargin` at 0.
                        marginInfo!!.rightMargin = 0.0f
                        marginInfo.topMargin = rectF!!.top + rectF.height() - R.dimen.dp_24.getDimension()
                    }
                }
                // Both highlights share this shape, rounded by 10dp, and resetRectF4Shape grows the
                // highlighted rect by 4dp on every side.
                val cardShape = object : RectLightShape(0.0f, 0.0f, 0.0f, 10.0f.dpToPx(), 10.0f.dpToPx()) {
                    override fun resetRectF4Shape(viewPosInfoRectF: RectF, dx: Float, dy: Float) {
                        val padding = R.dimen.dp_4
                        viewPosInfoRectF.left = viewPosInfoRectF.left - padding.getDimension()
                        viewPosInfoRectF.right += padding.getDimension()
                        viewPosInfoRectF.top -= padding.getDimension()
                        viewPosInfoRectF.bottom += padding.getDimension()
                    }
                }
                // Anchored to the activity's m_root_view. Two overlays target the package card,
                // one with the explanation and one with the skip/next row; the show callback wires
                // their buttons.
                highLight.autoRemove(false).intercept(true)
                    .anchor(activity?.findViewById<View>(R.id.m_root_view))
                    .addHighLight(
                        requireView()._cv_pkg,
                        R.layout.device_layout_guide_mogos2_pkg_detail,
                        pkgDetailPos,
                        cardShape
                    )
                    .addHighLight(
                        requireView()._cv_pkg,
                        R.layout.device_layout_guide_mogos2_skip_next,
                        skipNextPos,
                        cardShape
                    )
                    .setOnShowCallback { bindPkgDetailGuide(highLight, this, skipAction, it) }
                highLight.show()
            } catch (e: Exception) {
                Logger.e(e)
            }
        }, 1000)
    }

    /**
     * Next calls `remove` and moves to the QR code step, passing the same skip action along; jump
     * calls `remove` and runs the skip action, which stores the flag.
     */
    private fun bindPkgDetailGuide(
        highLight: HighLight,
        fragment: MogoS2MainFragment,
        function: () -> Unit,
        view: HightLightView
    ) {
        view.findViewById<TextView>(R.id._tv_next_guide)?.clickWithTrigger {
            highLight.remove()
            fragment.showWifiQrCodeGuide(function)
        }
        view.findViewById<TextView>(R.id._tv_jump_guide).clickWithTrigger {
            highLight.remove()
            function()
        }
    }

    /**
     * Second step, run directly without a delay. Three overlays point at the share icon: the
     * skip/next row placed against the Wi-Fi setting card's bottom space, a tip 16dp below the
     * icon, and a pointer 8dp to its left.
     */
    fun showWifiQrCodeGuide(skipAction: () -> Unit) {
        try {
            val highLight = HighLight(activity)
            val skipNextPos = object : OnBaseCallback() {
                override fun getPosition(
                    rightMargin: Float,
                    bottomMargin: Float,
                    rectF: RectF?,
                    marginInfo: HighLight.MarginInfo?
                ) {
                    marginInfo?.leftMargin = 0.0f
                    val space = (this@MogoS2MainFragment.rootView?.bottom ?: 0).toFloat() -
                            requireView()._cv_wifi_setting.bottom
                    val guideHeight = R.dimen.dp_48.getDimension()
                    if (space > 2 * guideHeight) {
                        marginInfo?.bottomMargin = guideHeight
                    } else if (space > guideHeight) {
                        marginInfo?.bottomMargin = space - guideHeight
                    } else {
                        marginInfo?.bottomMargin = 0.0f
                    }
                }
            }
            val tipOffset = R.dimen.dp_16.getDimension()
            val tipPos = object : OnBaseCallback(tipOffset) {
                override fun getPosition(
                    rightMargin: Float,
                    bottomMargin: Float,
                    rectF: RectF?,
                    marginInfo: HighLight.MarginInfo?
                ) {
                    marginInfo!!.rightMargin = rightMargin
                    // The tip's `topMargin` value is the icon rect's bottom plus 16dp, and `rightMargin` takes
                    // the supplied right margin.
                    marginInfo.topMargin = rectF!!.top + rectF.height() + tipOffset
                }
            }
            val cornerRadiusX = 10.0f.dpToPx()
            val cornerRadiusY = 10.0f.dpToPx()
            val iconShape = object : RectLightShape(0.0f, 0.0f, 0.0f, cornerRadiusX, cornerRadiusY) {
                override fun resetRectF4Shape(viewPosInfoRectF: RectF, dx: Float, dy: Float) {
                    val padding = R.dimen.dp_4
                    viewPosInfoRectF.left = viewPosInfoRectF.left - padding.getDimension()
                    viewPosInfoRectF.right += padding.getDimension()
                    viewPosInfoRectF.top -= padding.getDimension()
                    viewPosInfoRectF.bottom += padding.getDimension()
                }
            }
            highLight.autoRemove(false).intercept(true)
                .anchor(activity?.findViewById<View>(R.id.m_root_view))
                .addHighLight(
                    requireView()._iv_share_wifi,
                    R.layout.device_layout_guide_mogos2_skip_next,
                    skipNextPos,
                    iconShape
                )
                .addHighLight(
                    requireView()._iv_share_wifi,
                    R.layout.device_layout_guide_mogos2_tip,
                    tipPos,
                    iconShape
                )
                .addHighLight(
                    requireView()._iv_share_wifi,
                    R.layout.device_layout_guide_mogos2_point_right,
                    OnLeftPosCallback(R.dimen.dp_8.getDimension()),
                    iconShape
                )
                .setOnShowCallback { bindWifiQrCodeGuide(highLight, this, skipAction, it) }
                .show()
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Puts the QR text into the shared tip layout; next moves to the Wi-Fi setting step and jump
     * ends the guide through the skip action.
     */
    private fun bindWifiQrCodeGuide(
        highLight: HighLight,
        fragment: MogoS2MainFragment,
        function: () -> Unit,
        view: HightLightView
    ) {
        view.findViewById<TextView>(R.id._tv_guide_tip_content).text =
            R.string.device_mogo_s2_guide_wifi_qrcode.getString()
        view.findViewById<TextView>(R.id._tv_next_guide)?.clickWithTrigger {
            highLight.remove()
            fragment.showWifiSettingCardGuide(function)
        }
        view.findViewById<TextView>(R.id._tv_jump_guide)?.clickWithTrigger {
            highLight.remove()
            function()
        }
    }

    /**
     * Last step. It uses the ok layout instead of skip/next, so its only button ends the guide by
     * running the skip action.
     */
    private fun showWifiSettingCardGuide(skipAction: () -> Unit) {
        try {
            val highLight = HighLight(activity)
            val skipNextPos = object : OnBaseCallback() {
                override fun getPosition(
                    rightMargin: Float,
                    bottomMargin: Float,
                    rectF: RectF?,
                    marginInfo: HighLight.MarginInfo?
                ) {
                    marginInfo?.leftMargin = 0.0f
                    val space = (this@MogoS2MainFragment.rootView?.bottom ?: 0).toFloat() -
                            requireView()._cv_wifi_setting.bottom
                    val guideHeight = R.dimen.dp_48.getDimension()
                    if (space > 2 * guideHeight) {
                        marginInfo?.bottomMargin = guideHeight
                    } else if (space > guideHeight) {
                        marginInfo?.bottomMargin = space - guideHeight
                    } else {
                        marginInfo?.bottomMargin = 0.0f
                    }
                }
            }
            val tipOffset = R.dimen.dp_16.getDimension()
            val tipPos = object : OnBaseCallback(tipOffset) {
                override fun getPosition(
                    rightMargin: Float,
                    bottomMargin: Float,
                    rectF: RectF?,
                    marginInfo: HighLight.MarginInfo?
                ) {
                    marginInfo!!.rightMargin = rightMargin
                    marginInfo.topMargin = rectF!!.top + rectF.height() + tipOffset
                }
            }
            val pointOffset = R.dimen.dp_8.getDimension()
            val pointRightPos = object : OnLeftPosCallback(pointOffset) {
                override fun getPosition(
                    rightMargin: Float,
                    bottomMargin: Float,
                    rectF: RectF?,
                    marginInfo: HighLight.MarginInfo?
                ) {
                    val info = marginInfo!!
                    val rect = rectF!!
                    // `rightMargin` is the right margin plus the rect width plus the offset from
                    // OnLeftPosCallback, and `topMargin` centers the pointer against the card's height.
                    info.rightMargin = rightMargin + rect.width() + offset
                    info.topMargin = rect.top +
                            (requireView()._cv_wifi_setting.height - rect.height()) / 2
                }
            }
            val cornerRadiusX = 10.0f.dpToPx()
            val cornerRadiusY = 10.0f.dpToPx()
            val cardShape = object : RectLightShape(0.0f, 0.0f, 0.0f, cornerRadiusX, cornerRadiusY) {
                override fun resetRectF4Shape(viewPosInfoRectF: RectF, dx: Float, dy: Float) {
                    val padding = R.dimen.dp_4
                    viewPosInfoRectF.left = viewPosInfoRectF.left - padding.getDimension()
                    viewPosInfoRectF.right += padding.getDimension()
                    viewPosInfoRectF.top -= padding.getDimension()
                    viewPosInfoRectF.bottom += padding.getDimension()
                }
            }
            highLight.autoRemove(false).intercept(true)
                .anchor(activity?.findViewById<View>(R.id.m_root_view))
                .addHighLight(
                    requireView()._cv_wifi_setting,
                    R.layout.device_layout_guide_mogos2_ok,
                    skipNextPos,
                    cardShape
                )
                .addHighLight(
                    requireView()._cv_wifi_setting,
                    R.layout.device_layout_guide_mogos2_tip,
                    tipPos,
                    cardShape
                )
                .addHighLight(
                    requireView()._cv_wifi_setting,
                    R.layout.device_layout_guide_mogos2_point_right,
                    pointRightPos,
                    cardShape
                )
                .setOnShowCallback { bindWifiSettingGuide(highLight, skipAction, it) }
                .show()
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * The ok button calls `remove` and then the skip action, which stores the flag and marks the
     * guide as shown.
     */
    private fun bindWifiSettingGuide(
        highLight: HighLight,
        function: () -> Unit,
        view: HightLightView
    ) {
        view.findViewById<TextView>(R.id._tv_guide_tip_content).text =
            R.string.device_mogo_s2_guide_wifi_setting.getString()
        view.findViewById<TextView>(R.id._tv_ok_guide)?.clickWithTrigger {
            highLight.remove()
            function()
        }
    }

    /**
     * Same navigation as the package history card, but with no tracking event; it can be called
     * from outside this fragment.
     */
    fun showPkgHistory() {
        pkgHistoryFragment = navigateToFragment("/device/mogos2/pkg_history")
        pkgHistoryFragment?.sharedElementEnterTransition = ChangeBounds()
        pkgHistoryFragment?.sharedElementReturnTransition = ChangeBounds()
        parentFragmentManager.beginTransaction()
            .replace(R.id.scene_root, pkgHistoryFragment!!)
            .addToBackStack(null)
            .addSharedElement(requireView()._cv_pkg_history, "_cv_pkg_history")
            .commitAllowingStateLoss()
    }

    /**
     * Posted through the handler, so it runs after the current message, and onDestroy can still
     * cancel it. true shows the holder image with fixed sample credentials; false restores the
     * loading view, the real credentials and, when disconnected, the connect tip.
     */
    fun showLoading(show: Boolean) {
        handler.post {
            if (show) {
                requireView()._loading_view.visibility = View.INVISIBLE
                requireView()._iv_holder_pkg.visibility = View.VISIBLE
                requireView()._tv_wifi_name_value.text = "Mock-123456"
                requireView()._tv_wifi_pwd_value.text = "Demo-123456"
            } else {
                requireView()._loading_view.visibility = View.VISIBLE
                requireView()._iv_holder_pkg.visibility = View.GONE
                requireView()._tv_wifi_name_value.text = wifiName ?: "--"
                requireView()._tv_wifi_pwd_value.text = wifiPassword ?: "--"
                // Checks the LiveData's current value against noConnectedStatus, so the tip
                // returns only in the disconnected state.
                if (deviceViewModelHolder?.noConnected ==
                    deviceViewModelHolder?.connectStatusLiveData?.value
                ) {
                    requireView()._ly_tip_connect.visibility = View.VISIBLE
                }
            }
        }
    }

    fun setWifiSsid(wifiName: String?) {
        this.wifiName = wifiName
    }

    fun setWifiPwd(wifiPassword: String?) {
        this.wifiPassword = wifiPassword
    }

    /**
     * Removing all handler callbacks stops the delayed connect and the guide from calling
     * requireView after the fragment is gone.
     */
    override fun onDestroy() {
        EventBusHelper.unregister(this)
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
