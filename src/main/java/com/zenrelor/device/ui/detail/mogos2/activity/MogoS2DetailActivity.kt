/*
 * Runs the S2 device detail screen: it hosts the main fragment, shows a connection-status banner
 * with battery, station count and a status bubble, and runs a one-time guide overlay. Route
 * arguments are filled in from stored device data before the main fragment is built from them.
 * Device-info LiveData drives the banner, package refreshes come from the package view model and
 * EventBus events, and status polling runs only between onStart and onStop. While the device is
 * connecting, a one-second ticker animates dots in the bubble, and that ticker is replaced or
 * removed whenever the connecting state changes.
 */
package com.zenrelor.device.ui.detail.mogos2.activity

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.os.Handler
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.transition.AutoTransition
import app.appsettings.MmkvStore
import app.model.Resource
import app.screen.DisplayUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.event.MogoS2WifiSettingUpdateEvent
import com.zenrelor.common.event.MogosBoostSuccessEvent
import com.zenrelor.common.event.UpdateMogos2OrderEvent
import com.zenrelor.common.model.DeviceInfoHolder
import com.zenrelor.common.model.UserDeviceManager
import com.zenrelor.device.R
import com.zenrelor.device.bean.MogoS2ConnectStatus
import com.zenrelor.device.ui.detail.mogos2.fragment.MogoS2MainFragment
import com.zenrelor.device.ui.detail.mogos2.fragment.MogoS2WifiQRCodeFragment
import com.zenrelor.device.ui.detail.mogos2.viewmodel.MogoS2DeviceInfoViewModel
import com.zenrelor.device.ui.detail.mogos2.viewmodel.MogoS2PkgDetailViewModel
import com.zenrelor.device.widget.BatteryView
import com.zenrelor.http.utils.RxUtil
import com.zenrelor.mogosdk.ext.addFragment
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import logging.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zhy.com.highlight.position.OnBottomPosCallback
import zhy.com.highlight.shape.RectLightShape
import zhy.com.highlight.HighLight
import zhy.com.highlight.view.HightLightView
import com.zenrelor.common.utils.ext.showTopNormalAlert
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToFragment
import com.zenrelor.mogosdk.util.app.NetworkUtil

/** MogoS2 Detail Page Activity */
@Route(path = "/device/mogos2/detail")
class MogoS2DetailActivity : BaseActivity<BaseViewModel>() {

    /**
     * Scoped to this activity through ViewModelProvider, so it survives configuration changes;
     * created on first access.
     */
    private val deviceInfoViewModel: MogoS2DeviceInfoViewModel by lazy {
        ViewModelProvider(this)[MogoS2DeviceInfoViewModel::class.java]
    }

    private val pkgDetailViewModel: MogoS2PkgDetailViewModel by lazy {
        ViewModelProvider(this)[MogoS2PkgDetailViewModel::class.java]
    }

    /**
     * Only when this is true does showSpeedPopupDelayed open the fragment's speed popup.
     */
    @JvmField
    @Autowired(name = "setPriorityOrder")
    var setPriorityOrder: Boolean = false

    /**
     * Built in initViewAndEvent; many callbacks use it through null-safe calls, so they do nothing
     * before it exists.
     */
    private var mainFragment: MogoS2MainFragment? = null

    private var wifiQrFragment: MogoS2WifiQRCodeFragment? = null

    @JvmField
    @Autowired(desc = "如果为true表示要在页面加载完成时显示加速包弹窗", name = "showSpeed")
    var showSpeed: Boolean = false

    @JvmField
    @Autowired(name = "isFromBindPage")
    var isFromBindPage: Boolean = false

    /**
     * Holds the current dot-animation subscription; showConnecting replaces or removes it, so only
     * one ticker runs at a time.
     */
    private var connectingDisposable: Disposable? = null

    /** 连接中... */
    @Volatile
    private var dotCount: Int = 0

    /**
     * May arrive empty; fillDeviceInfo then takes it from the stored device list or the view
     * model's S2 device.
     */
    @JvmField
    @Autowired(name = "imei")
    var imei: String? = ""

    @JvmField
    @Autowired(name = "bindTime")
    var bindTime: Int? = 0

    @JvmField
    @Autowired(name = "activeTime")
    var activeTime: Int? = 0

    @JvmField
    @Autowired(name = "wifi_ssid")
    var wifiSsid: String? = ""

    @JvmField
    @Autowired(name = "wifi_pwd")
    var wifiPwd: String? = ""

    /**
     * Readable from outside but written only here: loaded from MmkvStore and set true once the
     * guide has been scheduled.
     */
    var guideFlag = true
        private set

    /**
     * Created with no looper argument, so it posts to the thread that built the activity; used for
     * the 300 ms delays and bubble text updates.
     */
    private val handler = Handler()

    /**
     * Overwritten by updateBubble from the package data, falling back to 0 when no package is
     * loaded.
     */
    private var pkgStatus = 1

    /**
     * Needs both the route flag and a built fragment; the popup opens 300 ms later on the handler.
     */
    private fun showSpeedPopupDelayed() {
        if (setPriorityOrder && mainFragment != null) {
            handler.postDelayed({
                mainFragment?.showSpeedPopup()
            }, 300)
        }
    }

    /**
     * Both success and error reload the device by imei, with an empty string when imei is null;
     * only success also refreshes the package, and only error shows the message as a toast.
     */
    private fun onMogos2Resource(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                deviceInfoViewModel.fetchDeviceInfo(imei ?: "")
                pkgDetailViewModel.refresh()
            }

            Status.ERROR -> {
                deviceInfoViewModel.fetchDeviceInfo(imei ?: "")
                showToast(resource.message)
            }

            else -> {}
        }
    }

    private fun onConnecting(b: Boolean) {
        if (b) {
            showConnecting(true)
        } else {
            showConnecting(false)
        }
    }

    /** 显示S2页面引导 */
    private fun showGuide(skipAction: () -> Unit) {
        // Any exception while building or showing the overlay is logged and the guide is skipped;
        // skipAction then never runs.
        try {
            mainFragment?.setGuideVisible(true)
            val highLight = HighLight(this)
            // Margin provider for the skip/next layout: it writes fixed values into marginInfo,
            // with the second taken from the dp_48 dimension.
            val skipNextGuide = run() {
                object : OnBottomPosCallback() {

                    override fun getPosition(
                        rightMargin: Float,
                        bottomMargin: Float,
                        viewPosInfoRectF: RectF?,
                        marginInfo: HighLight.MarginInfo?
                    ) {
                        marginInfo?.leftMargin = 0f
                        marginInfo?.bottomMargin = R.dimen.dp_48.getDimension()
                    }
                }
            }

            // Places its layout vertically at the target's bottom edge (top + height) plus the
            // dp_8 offset passed to the constructor.
            val offsetGuide = run() {
                object : OnBottomPosCallback(R.dimen.dp_8.getDimension()) {

                    override fun getPosition(
                        rightMargin: Float,
                        bottomMargin: Float,
                        viewPosInfoRectF: RectF,
                        marginInfo: HighLight.MarginInfo
                    ) {
                        marginInfo.rightMargin = 0f
                        marginInfo.topMargin = viewPosInfoRectF.top + viewPosInfoRectF.height() + offset
                    }
                }
            }

            // Grows the highlighted rectangle by dp_4 on every side, so the cut-out frames the
            // status row with some padding.
            val paddingGuide = object : RectLightShape(
                0f, 0f, 0f,
                4f.dpToPx(),
                4f.dpToPx()
            ) {

                override fun resetRectF4Shape(viewPosInfoRectF: RectF, dx: Float, dy: Float) {
                    viewPosInfoRectF.left -= R.dimen.dp_4.getDimension()
                    viewPosInfoRectF.right += R.dimen.dp_4.getDimension()
                    viewPosInfoRectF.top -= R.dimen.dp_4.getDimension()
                    viewPosInfoRectF.bottom += R.dimen.dp_4.getDimension()
                }
            }

            // Both highlights target the same status row, _lly_status: one shows the status banner
            // layout, the other the skip/next controls.
            highLight.autoRemove(false)
                .intercept(true)
                .anchor(findViewById<LinearLayout>(R.id.m_root_view))

                // 1.S2连接状态item
                .addHighLight(
                    findViewById(R.id._lly_status),
                    R.layout.device_layout_guide_banner_connect_status,
                    offsetGuide,
                    paddingGuide
                )
                // 2.跳过和下一步item
                .addHighLight(
                    findViewById(R.id._lly_status),
                    R.layout.device_layout_guide_mogos2_skip_next,
                    skipNextGuide,
                    paddingGuide
                )

                // 显示后绑定跳过和下一步的点击
                .setOnShowCallback { view ->
                    bindGuideViews(highLight, skipAction, view)
                }
            highLight.show()
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Click handlers can only be bound once the overlay view exists, which is why this runs from
     * the show callback.
     */
    private fun bindGuideViews(
        highLight: HighLight,
        skipAction: () -> Unit,
        view: HightLightView
    ) {
        // The next button is looked up as nullable, so a layout without it simply gets no handler;
        // the skip button is expected to exist.
        view.findViewById<TextView?>(R.id._tv_next_guide)?.clickWithTrigger {
            goNextGuide(highLight, skipAction)
        }
        // Skip makes the same highLight call as next, then runs skipAction right away and clears
        // the fragment's guide state.
        view.findViewById<TextView>(R.id._tv_jump_guide).clickWithTrigger {
            highLight.remove()
            skipAction()
            mainFragment?.setGuideVisible(false)
        }
    }

    /**
     * Next does not run skipAction itself: it passes it to the main fragment's next-guide
     * callback, so the status refresh and guide hiding are left to the fragment.
     */
    private fun goNextGuide(highLight: HighLight, skipAction: () -> Unit) {
        highLight.remove()
        mainFragment?.showGuidePkgDetail {
            skipAction()
        }
    }

    /**
     * A null status falls back to the view model's current connectStatus(), so the light, text and
     * bubble always get a value.
     */
    private fun onConnectStatus(status: MogoS2ConnectStatus?) {
        val connectStatus = status ?: deviceInfoViewModel.connectStatusLiveData.value!!
        findViewById<ImageView>(R.id._iv_s2_status)
            .setColorFilter(connectStatus.lightColorRes.getColor(), PorterDuff.Mode.SRC_IN)
        findViewById<TextView>(R.id._tv_s2_status)
            .setText(connectStatus.showTextRes.getString())

        // With no S2 device info, battery and connection count are made invisible, not gone, so
        // the banner layout keeps its space.
        val device = DeviceInfoHolder.deviceInfo
        if (device == null) {
            findViewById<BatteryView>(R.id._v_battery).visibility = View.INVISIBLE
            findViewById<TextView>(R.id._tv_connect_count).visibility = View.INVISIBLE
        } else {
            findViewById<BatteryView>(R.id._v_battery).visibility = View.VISIBLE
            findViewById<TextView>(R.id._tv_connect_count).visibility = View.VISIBLE
            // An empty battery value is shown as "10"; a non-numeric value fails in toInt, and the
            // error is logged with the battery left unchanged.
            try {
                findViewById<BatteryView>(R.id._v_battery).setPercent(
                    if (device.battery_value.isNullOrEmpty()) {
                        "10"
                    } else {
                        device.battery_value!!
                    }.toInt()
                )
            } catch (exception: Exception) {
                Logger.e(exception)
            }
            findViewById<TextView>(R.id._tv_connect_count).text = R.string.device_mogo_s2_banner_connect_count.getString(device.station_num ?: ""
            )
        }
        // Runs last so the bubble reflects the status just drawn; tick may later overwrite it
        // while connecting.
        updateBubble(connectStatus)
    }

    /**
     * Observers are bound to this activity's lifecycle, so updates arrive only while it is
     * started.
     */
    private fun observeViewModels() {
        deviceInfoViewModel.mogos2DetailLiveData.observe(this) {
            onMogos2Resource(it)
        }
        deviceInfoViewModel.connectStatusLiveData.observe(this) {
            onConnectStatus(it)
        }
        deviceInfoViewModel.loading.observe(this) {
            onConnecting(it)
        }
    }

    /**
     * 填充设备信息字段
     */
    private fun fillDeviceInfo() {
        // Fields set by route arguments win; stored values fill only those that are empty, null or
        // zero.
        val deviceList = UserDeviceManager.getCurrentDeviceList()
        val mogoDevice = deviceList?.mogos2
        val s2Device = deviceInfoViewModel.s2DeviceInfo()
        // The imei comes from the device list first and falls back to the view model's S2 device
        // when the list has none.
        if (this.imei.isNullOrEmpty()) {
            this.imei = if (!mogoDevice?.imei.isNullOrEmpty()) {
                mogoDevice?.imei
            } else {
                s2Device?.imei
            }
        }
        // Wi-Fi name and password are replaced as a pair when either one is blank, so a name is
        // never matched with a password from another source.
        if (this.wifiSsid.isNullOrBlank()) {
            this.wifiSsid = mogoDevice?.wifi_ssid
            this.wifiPwd = mogoDevice?.wifi_password
        } else if (this.wifiPwd.isNullOrBlank()) {
            this.wifiSsid = mogoDevice?.wifi_ssid
            this.wifiPwd = mogoDevice?.wifi_password
        }
        // bindTime and activeTime treat 0 the same as null, and each falls back to 0 when the list
        // has no value.
        if (this.bindTime == null || this.bindTime == 0) {
            this.bindTime = mogoDevice?.bind_time ?: 0
        }
        if (this.activeTime == null || this.activeTime == 0) {
            this.activeTime = mogoDevice?.active_time ?: 0
        }
        // 取APP的wifi名称和密码最新值
        if (this.imei == s2Device?.imei) {
            // The S2 device's Wi-Fi values override only for the same imei, only when both are
            // non-empty and differ from the current pair, and only if changed within 7,200,000 ms
            // (two hours).
            val s2w = s2Device?.wifi_ssid
            val s2p = s2Device?.wifi_key
            if (!s2w.isNullOrEmpty() && !s2p.isNullOrEmpty() && (s2w != this.wifiSsid || s2p != this.wifiPwd)) {
                val timeS2 = s2Device?.lastWifiModifyTime ?: 0L
                // Example: a change one hour ago gives 3,600,000 < 7,200,000, so it applies; a
                // missing lastWifiModifyTime becomes 0, the difference is huge, and nothing
                // changes.
                if (System.currentTimeMillis() - timeS2 < 7200000) {
                    this.wifiSsid = s2w
                    this.wifiPwd = s2p
                }
            }
        }
    }

    /**
     * The listener returns true for every event, so the header consumes all touches on itself.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupHeaderTouch() {
        // 在头部滑动距离超过屏幕宽度30%时关闭页面
        findViewById<ConstraintLayout>(R.id._rl_header).setOnTouchListener(object : View.OnTouchListener {
            // Start point and finish flag live in the listener object and carry over between
            // events; the flag is never cleared.
            var startX = 0f
            var startY = 0f
            var isNeedFinishSelf = false
            override fun onTouch(p0: View?, motion: MotionEvent?): Boolean {
                // Only DOWN and UP count: DOWN stores the start, UP measures the straight-line
                // distance, and moves in between are ignored.
                when (motion!!.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = motion.x
                        startY = motion.y
                    }

                    MotionEvent.ACTION_UP -> {
                        val sX = motion.x
                        val sY = motion.y
                        // Example: on a 1080 px wide screen the threshold is 324 px; a release at
                        // dx=300, dy=150 gives 112,500 > 104,976, so the page closes.
                        val threshold =
                            (DisplayUtils.getScreenWidth(this@MogoS2DetailActivity) * 0.3).toInt()
                        val toX = sX - startX
                        val toY = sY - startY
                        // Squared lengths are compared, so no square root is needed; the direction
                        // of the swipe does not matter.
                        if (toX * toX + toY * toY > threshold * threshold) {
                            isNeedFinishSelf = true
                        }
                    }
                }
                if (isNeedFinishSelf) {
                    finish()
                }
                return true
            }
        })
    }

    /**
     * The package is read from the current pkgLive value; the bubble is hidden whenever the status
     * is NoConnected.
     */
    private fun updateBubble(connectStatus: MogoS2ConnectStatus?) {
        val pkg = pkgDetailViewModel.usingPkgLiveData.currentValue()?.data
        pkgStatus = pkg?.status ?: 0
        var result = false
        when (connectStatus) {
            is MogoS2ConnectStatus.NoConnected -> {
                result = true
            }

            else -> {
                result = false
            }
        }
        if (result) {
            findViewById<TextView>(R.id._tv_bubble).visibility = View.GONE
        } else {
            // When not NoConnected: status 1 shows the ensure-package text; 2, 3, or 4 with
            // needContactSupport true shows the contact-support text; anything else hides the
            // bubble.
            if (pkgStatus == 1) {
                findViewById<TextView>(R.id._tv_bubble).apply {
                    visibility = View.VISIBLE
                    text = R.string.device_mogo_s2_connecting_ensure_pkg.getString()
                }
            } else if (pkgStatus == 2 ||
                pkgStatus == 3 ||
                (pkgStatus == 4 &&
                        deviceInfoViewModel.isLimitedService(DeviceInfoHolder.deviceInfo))
            ) {
                findViewById<TextView>(R.id._tv_bubble).apply {
                    visibility = View.VISIBLE
                    text = R.string.device_mogo_s2_connecting_contact_support.getString()
                }
            } else {
                findViewById<TextView>(R.id._tv_bubble).visibility = View.GONE
            }
        }
    }

    /**
     * Called by the ticker; the emitted count l is not used, and the dot state comes from dotCount
     * alone.
     */
    private fun tick(txConnecting: String, l: Long?) {
        if (findViewById<TextView>(R.id._tv_bubble).visibility == View.GONE) {
            findViewById<TextView>(R.id._tv_bubble).visibility = View.VISIBLE
        }
        // dotCount cycles 0,1,2,3 and then resets, so the text shows ".", "..", "...", "..."
        // before starting again.
        val dot = when (dotCount) {
            0 -> {
                "."
            }

            1 -> {
                ".."
            }

            else -> {
                "..."
            }
        }
        dotCount++
        if (dotCount > 3) {
            dotCount = 0
        }
        // The text update is posted to the handler, so it runs on the handler's thread after the
        // direct visibility change above.
        handler.post {
            findViewById<TextView>(R.id._tv_bubble).apply {
                visibility = View.VISIBLE
                text = txConnecting + dot
            }
        }
    }

    /**
     * Only events with type 3 refresh the package; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddOnPkgUpdate(event: MogosBoostSuccessEvent) {
        if (event.type == 3) {
            pkgDetailViewModel.refresh()
            return
        }
    }

    /**
     * Back is consumed by popping the fragment back stack unless the main fragment exists and is
     * visible, in which case default handling applies.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mainFragment == null || !mainFragment!!.isVisible) {
                supportFragmentManager.popBackStack()
            } else {
                return super.onKeyDown(keyCode, event)
            }
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Polling starts before super.onStart and stops in onStop, so status requests run only while
     * the screen is visible.
     */
    override fun onStart() {
        deviceInfoViewModel.startPolling()
        super.onStart()
    }

    override fun onStop() {
        deviceInfoViewModel.stopPolling()
        super.onStop()
    }

    /**
     * The event's values are stored in wifiSsid/wifiPwd and passed to the fragment, and also
     * written into the current mogos2Live data object in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateMogos2Info(event: MogoS2WifiSettingUpdateEvent) {
        // 更新 wifi 名称 和 密码信息
        wifiSsid = event.wifiName
        wifiPwd = event.wifiPwd
        mainFragment?.setWifiSsid(wifiSsid)
        mainFragment?.setWifiPwd(wifiPwd)
        // No new value is set on the LiveData, so observers are not called for this change.
        deviceInfoViewModel.mogos2DetailLiveData.value?.data?.wifi_ssid = event.wifiName
        deviceInfoViewModel.mogos2DetailLiveData.value?.data?.wifi_password = event.wifiPwd
    }

    /**
     * fillDeviceInfo has to run first: the fragment's route arguments and Wi-Fi setters read the
     * fields it fills.
     */
    override fun initViewAndEvent() {
        fillDeviceInfo()
        setToolbar("", findViewById<Toolbar>(R.id._tool_bar).also {
            BarUtil.addStatusBarPadding(this, it)
        })
        mToolbar.setNavigationOnClickListener {
            finish()
        }
        // 初始化引导状态
        guideFlag = MmkvStore.getBoolean("app_guide_mogos2_main_flag", false)
        // Null bindTime and activeTime are sent as 0; showSpeed goes to the fragment under the key
        // "data".
        mainFragment = navigateToFragment("/device/mogos2/main") {
            withString("imei", imei)
                .withInt("bindTime", bindTime ?: 0)
                .withInt("activeTime", activeTime ?: 0)
                .withBoolean("data", showSpeed)
        } as? MogoS2MainFragment
        mainFragment?.setWifiSsid(wifiSsid)
        mainFragment?.setWifiPwd(wifiPwd)
        addFragment(mainFragment, R.id.scene_root)
        // Observers start after the fragment is added, so device updates can be passed to it.
        observeViewModels()
        // If the guide was already shown, status is refreshed at once and the speed popup may
        // follow; otherwise refreshStatus waits until the guide is skipped or finished.
        if (guideFlag) {
            deviceInfoViewModel.getMogos2Detail(imei ?: "")
            showSpeedPopupDelayed()
        } else {
            // After 300 ms the guide is shown and the flag saved as true right away, so it appears
            // only once even if the user leaves early.
            handler.postDelayed({
                showGuide() {
                    deviceInfoViewModel.getMogos2Detail(imei ?: "")
                    mainFragment?.setGuideVisible(false)
                }
                MmkvStore.putBoolean("app_guide_mogos2_main_flag", true)
                guideFlag = true
            }, 300)
        }
        // After binding, a success alert is shown on top of the page.
        if (isFromBindPage) {
            showTopNormalAlert(this, R.string.device_s2_bind_success_tip.getString())
        }
        setupHeaderTouch()

    }

    /**
     * Hiding resets dotCount so the next animation starts from a single dot; showing first removes
     * any old subscription so tickers never stack.
     */
    @SuppressLint("SetTextI18n")
    fun showConnecting(show: Boolean) {
        if (!show) {
            dotCount = 0
            findViewById<TextView>(R.id._tv_bubble).visibility = View.GONE
            connectingDisposable?.let {
                it.removeAutoDispose()
            }
        } else {
            connectingDisposable?.let {
                it.removeAutoDispose()
            }
            val txConnecting = R.string.device_mogo_s2_banner_wifi_connecting.getString()
            // interval(0, 1, SECONDS) ticks at once and then every second; the subscription is
            // passed to addDisposable below.
            connectingDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxUtil.io_main<Long>())
                .subscribe() {
                    tick(txConnecting, it)
                }
            connectingDisposable?.let {
                it.autoDispose()
            }
        }
    }

    /**
     * Each call builds a new QR-code fragment and adds it over scene_root with a back-stack entry,
     * so popBackStack removes it.
     */
    fun showWifiShareQRCode() {
        wifiQrFragment = navigateToFragment("/device/mogos2/wifi_qrcode") {
            withString("imei", imei)
        } as? MogoS2WifiQRCodeFragment
        // The AutoTransition plays as the fragment enters.
        wifiQrFragment?.enterTransition = AutoTransition()
        supportFragmentManager.beginTransaction()
            .add(R.id.scene_root, wifiQrFragment!!)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Any order update refreshes the package, which updateBubble reads on the next status change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderUpdate(event: UpdateMogos2OrderEvent) {
        pkgDetailViewModel.refresh()
    }

    /**
     * Padding is applied to the cover image so it sits correctly under the status bar.
     */
    override fun initStatusBar() {
        BarUtil.setTransparentStatusBar(this, findViewById(R.id._iv_card_cover))
    }

    /** Whether the phone is on Wi-Fi now; the main fragment shows its connect tip only then. */
    fun isWifiConnected(): Boolean = NetworkUtil.isWifiConnected(this)

    override fun getPageName(): String {
        return "S2详情"
    }

    override fun getLayoutId(): Int {
        return R.layout.device_activity_mogos2
    }

}
