/*
 * Shows an S2 device's detail screen: bind and activation times, IMEI, MAC, firmware and software
 * versions and SIM codes, plus actions to refresh, restart, copy the IMEI and contact support. It
 * shares an activity-scoped view model with its host. Times are read once from that view model's
 * latest data at setup, while the info fields are redrawn on every connection-status emission.
 * onFragmentReady runs initView and then initData, which registers the observers. A true value on
 * any of the finish, restart or reboot events closes the screen by pressing back.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.S2DeviceInfoResult
import com.zenrelor.common.model.DeviceInfoHolder
import com.zenrelor.device.R
import com.zenrelor.device.bean.MogoS2ConnectStatus
import com.zenrelor.device.ui.detail.mogos2.viewmodel.MogoS2DeviceInfoViewModel
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.appsettings.ClipboardUtils
import app.appsettings.MmkvStore
import app.appsettings.TimeUtils
import app.support.CsChatManager
import kotlinx.android.synthetic.main.device_scene_mogos2_device_info.*
import kotlin.jvm.JvmField
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getString

@Route(path = "/device/mogos2/device_info")
class DeviceInfoFragment : BaseFragment<BaseViewModel>() {

    /**
     * Scoped to the activity, so it is the host's instance rather than a fragment-private one;
     * because it is lazy, a null from a detached first access stays cached.
     */
    private val _mMainViewModel: MogoS2DeviceInfoViewModel? by lazy {
        activity?.let { acty ->
            ViewModelProvider(acty).get(MogoS2DeviceInfoViewModel::class.java)
        }
    }

    /**
     * Filled from the route argument "imei"; it defaults to an empty string, not null.
     */
    @JvmField
    @Autowired(name = "imei")
    var imei: String? = ""

    /**
     * A fallback from the route, used only when the view model's data has no bind time.
     */
    @Autowired(name = "bindTime")
    @JvmField
    var bindTime: Int? = 0

    @Autowired(name = "activeTime")
    @JvmField
    var activeTime: Int? = 0

    private var cachedDeviceInfo: S2DeviceInfoResult? = null

    override fun getLayoutId(): Int {
        return R.layout.device_scene_mogos2_device_info
    }

    override fun getPageName(): String {
        return "S2详情_设备信息"
    }

    override fun initViewAndEvent() {
        initView()
        initData()
    }

    fun initView() {
        _iv_device_info_minimize.clickWithTrigger {
            activity?.onBackPressed()
        }

        // The view model's current value is taken once with no observer, so later changes to it do
        // not update the two time fields.
        val mogos = _mMainViewModel?.mogos2DetailLiveData?.currentValue()?.data
        // Precedence is view model value, then route value, then "--". For example, a view model
        // bind_time of null becomes 0, and a route bindTime of 0 then shows "--".
        val bindTime = mogos?.bind_time ?: 0
        if (bindTime == 0) {
            if (this.bindTime == 0) {
                _tv_bind_time_value.apply {
                    setText("--")
                }
            } else {
                _tv_bind_time_value.apply {
                    setText(TimeUtils.formatTime(this@DeviceInfoFragment.bindTime, "yyyy/MM/dd HH:mm"))
                }
            }
        } else {
            _tv_bind_time_value.apply {
                setText(
                    TimeUtils.formatTime(
                        mogos?.bind_time, "yyyy/MM/dd HH:mm"
                    )
                )
            }
        }

        // Activation time follows the same precedence as bind time.
        val activeTime = mogos?.active_time ?: 0
        if (activeTime == 0) {
            if (this.activeTime == 0) {
                _tv_active_time_value.apply {
                    setText("--")
                }
            } else {
                _tv_active_time_value.apply {
                    setText(TimeUtils.formatTime(this@DeviceInfoFragment.activeTime, "yyyy/MM/dd HH:mm"))
                }
            }
        } else {
            _tv_active_time_value.apply {
                setText(
                    TimeUtils.formatTime(
                        mogos?.active_time, "yyyy/MM/dd HH:mm"
                    )
                )
            }
        }

        _tv_imei_code_value.apply {
            // Only null falls back to "--", so an empty IMEI shows blank text.
            text = imei ?: "--"
        }

        _tv_refresh_device.clickWithTrigger {
            showRefreshDeviceDialog()
        }

        _ly_contact_support.clickWithTrigger {
            // Tags the support chat with the page it was opened from.
            val customKeys = hashMapOf(
                "客服入口" to "S2_设备信息_详情页_客服反馈"
            )
            CsChatManager.instance.startChat(customKeys)
        }

        _tv_restart.clickWithTrigger {
            showRestartDeviceDialog()
        }

        _tv_copy.clickWithTrigger {
            // Copies the shown IMEI text; updateDeviceInfo hides this button whenever the IMEI is
            // null or empty.
            ClipboardUtils.copyToClipboard(activity, _tv_imei_code_value.text.toString())
            requireActivity().showToast(R.string.im_copy_text_success)
        }
    }

    fun initData() {
        cachedDeviceInfo = MmkvStore.getObject(
            "mogos2_device_info_cache",
            S2DeviceInfoResult::class.java
        )
        observeViewModel()
    }

    private fun observeViewModel() {
        // The emitted status value is ignored; each emission re-reads DeviceInfoHolder and
        // repaints, and LiveData also delivers any current value when registered.
        _mMainViewModel?.connectStatusLiveData?.observe(viewLifecycleOwner) {
            updateDeviceInfo(DeviceInfoHolder.deviceInfo)
        }

        // The finish, restart and reboot events all react the same way, and a false value is
        // ignored.
        _mMainViewModel?.optionResult?.observe(viewLifecycleOwner) {
            if (it) {
                activity?.onBackPressed()
            }
        }

        _mMainViewModel?.connectSuccess?.observe(viewLifecycleOwner) {
            if (it) {
                activity?.onBackPressed()
            }
        }

        _mMainViewModel?.selectSuccess?.observe(viewLifecycleOwner) {
            if (it) {
                activity?.onBackPressed()
            }
        }
    }

    fun updateDeviceInfo(deviceInfo: S2DeviceInfoResult?) {
        // fall back to the view model's cached info only when it belongs to this device
        val info = deviceInfo ?: _mMainViewModel?.cachedDeviceInfo?.takeIf {
            it.imei == imei
        }
        // The five text fields below use info, which may be the IMEI-matched cached copy, and each
        // shows "--" when its value is null.
        _tv_mac_addr_value.apply {
            text = info?.mifi_mac ?: "--"
        }

        _tv_firmware_version_value.apply {
            text = info?.firmware_version ?: "--"
        }

        _tv_software_version_value.apply {
            text = info?.software_version ?: "--"
        }

        _tv_main_code_value.apply {
            text = info?.vsim_g_iccid ?: "--"
        }

        _tv_sub_code_value.apply {
            text = info?.vsim_l_iccid ?: "--"
        }

        // This check uses deviceInfo, not the cached fallback, so the "in use" badge is hidden
        // when only cached info is shown. For example, use and g ICCIDs both "A" show it, while an
        // empty use ICCID hides it.
        if (!deviceInfo?.vsim_use_iccid.isNullOrEmpty()
            && deviceInfo?.vsim_use_iccid == deviceInfo?.vsim_g_iccid
        ) {
            _tv_cur_using.apply {
                visibility = View.VISIBLE
            }
        } else {
            _tv_cur_using.apply {
                visibility = View.GONE
            }
        }

        // Only NoConnected hides the refresh button and function group; every other status,
        // including none yet, shows them.
        val connectStatus = _mMainViewModel?.connectStatusLiveData?.currentValue()
        if (connectStatus is MogoS2ConnectStatus.NoConnected) {
            _tv_refresh_device.apply {
                visibility = View.GONE
            }
            _group_s2_func.apply {
                visibility = View.GONE
            }
        } else {
            _tv_refresh_device.apply {
                visibility = View.VISIBLE
            }
            _group_s2_func.apply {
                visibility = View.VISIBLE
            }
        }

        if (imei.isNullOrEmpty()) {
            _tv_copy.visibility = View.GONE
        } else {
            _tv_copy.visibility = View.VISIBLE
        }
    }

    private fun showRefreshDeviceDialog() {
        // The dialog is not cancelable; confirming calls refreshDevice, and no result is handled
        // here beyond the event observers.
        com.zenrelor.common.widget.dialog.AppAlertDialog.Builder(activity)
            .setTitle(R.string.device_mogo_s2_refresh_device.getString())
            .setMessage(R.string.device_mogo_s2_tip_refresh_device_will_disconnect.getString())
            .setPositiveText(R.string.device_mogo_s2_confirm_refresh_device.getString())
            .setPositiveListener {
                _mMainViewModel?.syncNetwork()
            }
            .setNegativeText(R.string.device_mogo_s2_cancel.getString())
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Same confirmation flow as refresh, but it calls restartDevice.
     */
    private fun showRestartDeviceDialog() {
        com.zenrelor.common.widget.dialog.AppAlertDialog.Builder(activity)
            .setTitle(R.string.device_mogo_s2_restart_device.getString())
            .setMessage(R.string.device_mogo_s2_tip_confirm_to_restart_device.getString())
            .setPositiveText(R.string.device_mogo_s2_confirm.getString())
            .setPositiveListener {
                _mMainViewModel?.verifyDevice()
            }
            .setNegativeText(R.string.device_mogo_s2_cancel.getString())
            .setCancelable(false)
            .create()
            .show()
    }
}
