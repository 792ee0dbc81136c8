/*
 * Shows a mobile-network status page for a device: operator, APN, network mode, live upload and
 * download rates, and a Wi-Fi manage button. All data comes from a view model owned by the host
 * activity; its connectStatus LiveData drives updateConnectStatus, which enables or greys out
 * every row at once. The operatorDialog field is shared between the operator click handler and the
 * observers: providerList feeds it, loadingFinished can close it, and operatorSelectResult and
 * switchResult close it on success. Everything touches views through requireView, so the calls
 * must run only while the fragment's view exists.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.model.DeviceInfoHolder
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.device.R
import com.zenrelor.device.bean.MogoS2ConnectStatus
import com.zenrelor.device.bean.S2ProviderListResult
import com.zenrelor.device.ui.detail.mogos2.dialog.MogoS2SelectOperatorDialog
import com.zenrelor.device.ui.detail.mogos2.viewmodel.MogoS2DeviceInfoViewModel
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.model.Resource
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString

/**
 * Registered with ARouter under this path so other modules can open the page by the path string
 * alone.
 */
@Route(path = "/device/mogos2/net_status")
class NetStatusFragment: BaseFragment<BaseViewModel>() {
    /**
     * Scoped to the activity's ViewModelProvider, so it is the same instance the host activity and
     * its other fragments use. lazy caches the first result, so if the fragment is detached at
     * first access, the value stays null for good.
     */
    private val mainViewModel: MogoS2DeviceInfoViewModel? by lazy {
        activity?.let { ViewModelProvider(it)[MogoS2DeviceInfoViewModel::class.java] }
    }

    /**
     * Set only by the operator selector click and cleared on a successful select or switch, or in
     * onDestroy. Handlers check isShowing before acting on it.
     */
    private var operatorDialog: MogoS2SelectOperatorDialog? = null

    override fun getPageName(): String {
        return "S2详情_网络状态"
    }

    override fun getLayoutId(): Int {
        return R.layout.device_scene_mogos2_wifi_status
    }

    /**
     * Click listeners are wired before the observers are registered; both look views up through
     * requireView.
     */
    override fun initViewAndEvent() {
        initView()
        observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Bound to viewLifecycleOwner, so callbacks stop once the view is destroyed and never reach
     * requireView without a view.
     */
    private fun observeData() {
        mainViewModel?.connectStatusLiveData?.observe(viewLifecycleOwner) {
            updateConnectStatus(it)
        }
        mainViewModel?.setProviderResult?.observe(viewLifecycleOwner) {
            handleSelectResult(it)
        }
        mainViewModel?.providerList?.observe(viewLifecycleOwner) {
            handleProviderList(it)
        }
        mainViewModel?.bindSuccess?.observe(viewLifecycleOwner) { handleSwitchResult(it) }
        mainViewModel?.netSelecting?.observe(viewLifecycleOwner) { handleLoading(it) }
    }

    /**
     * On success the dialog is closed and forgotten. On failure it stays open with a toast, so the
     * user can pick again.
     */
    private fun handleSwitchResult(result: Boolean) {
        if (result) {
            operatorDialog?.dismiss()
            operatorDialog = null
        } else {
            requireActivity().showToast(R.string.request_error)
        }
    }

    /**
     * Only a false value matters; it closes an open operator dialog through dismiss. A
     * true value is ignored.
     */
    private fun handleLoading(result: Boolean) {
        if (!result) {
            if (operatorDialog != null && operatorDialog?.isShowing == true) {
                operatorDialog?.dismiss()
            }
        }
    }

    /**
     * A null result or an empty m_netselect_contents closes an open dialog. Otherwise the whole
     * result is handed to the open dialog, where the !! cannot throw because the non-empty check
     * already proved data non-null.
     */
    private fun handleProviderList(data: Resource<S2ProviderListResult>) {
        val list: S2ProviderListResult? = data.data
        if (list?.m_netselect_contents.isNullOrEmpty()) {
            if (operatorDialog != null && operatorDialog?.isShowing == true) {
                operatorDialog?.dismiss()
            }
        } else {
            if (operatorDialog != null && operatorDialog?.isShowing == true) {
                operatorDialog?.showProviderList(data.data!!)
            }
        }
    }

    private fun handleSelectResult(result: Boolean) {
        if (result) {
            operatorDialog?.dismiss()
            operatorDialog = null
        } else {
            requireActivity().showToast(R.string.request_error)
        }
    }

    /**
     * Connected: all rows active, live traffic, and the manage button visible with a red
     * disconnect label. CheckingConnect: operator row reads connecting, other rows "--", and the
     * button hidden. Any other status checks isNoService first, then NoNetWork. Missing device
     * fields show as "--".
     */
    private fun updateConnectStatus(status: MogoS2ConnectStatus) {
        val deviceInfo = DeviceInfoHolder.deviceInfo
        if (status is MogoS2ConnectStatus.Connected) {
            updateOperator(true, deviceInfo?.network_provider ?: "--")
            updateApn(true, deviceInfo?.net_apn ?: "--")
            updateNetMode(true, deviceInfo?.network_type ?: "--")
            updateTraffic(true)
            updateWifiManage(true, false, R.string.device_mogo_s2_wifi_status_disconnect.getString())
        } else if (status is MogoS2ConnectStatus.CheckingConnect) {
            updateOperator(false, R.string.device_mogo_s2_wifi_status_connecting.getString())
            updateApn(false, "--")
            updateNetMode(false, "--")
            updateTraffic(false)
            updateWifiManage(false, false, R.string.device_mogo_s2_wifi_status_reconnect.getString())
        } else {
            // This no-service check takes precedence over NoNetWork, so a no-service device always
            // shows the greyed no-service layout.
            if (mainViewModel?.isLimitedService(DeviceInfoHolder.deviceInfo) == true) {
                updateOperator(false, R.string.device_mogo_s2_wifi_status_no_service.getString())
                updateApn(false, "--")
                updateNetMode(false, "--")
                updateTraffic(false)
                updateWifiManage(false, false, R.string.device_mogo_s2_wifi_status_reconnect.getString())
            }  else {
                // NoNetWork keeps the last known info readable and shows the button in theme
                // colour as a reconnect action. Any other status hides the button.
                if (status is MogoS2ConnectStatus.NoNetWork) {
                    updateOperator(true, deviceInfo?.network_provider ?: "--")
                    updateApn(true, deviceInfo?.net_apn ?: "--")
                    updateNetMode(true, deviceInfo?.network_type ?: "--")
                    updateTraffic(false)
                    updateWifiManage(true, true, R.string.device_mogo_s2_wifi_status_reconnect.getString())
                } else {
                    updateOperator(true, deviceInfo?.network_provider ?: "--")
                    updateApn(true, deviceInfo?.net_apn ?: "--")
                    updateNetMode(true, deviceInfo?.network_type ?: "--")
                    updateTraffic(false)
                    updateWifiManage(false, false, R.string.device_mogo_s2_wifi_status_reconnect.getString())
                }
            }
        }
    }

    /**
     * 设置流量数据
     */
    @SuppressLint("SetTextI18n")
    private fun updateTraffic(enable: Boolean) {
        // Reads the latest holder snapshot. Each value string is parsed to Int and integer-divided
        // by 1024: "2560" gives "2 K/s" and "1000" gives "0 K/s". A missing value counts as "0".
        // The disabled branch tints the icons grey and shows "0 K/s" on both rows.
        if (enable) {
            val info = DeviceInfoHolder.deviceInfo
            requireView().findViewById<ImageView>(R.id._iv_download).clearColorFilter()
            requireView().findViewById<ImageView>(R.id._iv_upload).clearColorFilter()
            requireView().findViewById<TextView>(R.id._tv_download_value).let {
                it.setTextColor(R.color.grey_001E32.getColor())
                it.text = "${((info?.realtime_tx_thrpt ?: "0").toInt()) / 1024} K/s"
            }
            requireView().findViewById<TextView>(R.id._tv_upload_value).let {
                it.setTextColor(R.color.grey_001E32.getColor())
                it.text = "${((info?.realtime_rx_thrpt ?: "0").toInt()) / 1024} K/s"
            }
        } else {
            requireView().findViewById<ImageView>(R.id._iv_download)
                .setColorFilter(R.color.grey_8791AA.getColor())
            requireView().findViewById<ImageView>(R.id._iv_upload)
                .setColorFilter(R.color.grey_8791AA.getColor())
            requireView().findViewById<TextView>(R.id._tv_download_value).let {
                it.setTextColor(R.color.grey_8791AA.getColor())
                it.text = "0 K/s"
            }
            requireView().findViewById<TextView>(R.id._tv_upload_value).let {
                it.setTextColor(R.color.grey_8791AA.getColor())
                it.text = "0 K/s"
            }
        }
    }

    /**
     * 设置 wifi 管理按钮
     */
    private fun updateWifiManage(enable: Boolean, reconnect: Boolean, text: String) {
        // enable decides whether the card is shown at all. reconnect only picks the text colour:
        // theme colour for the reconnect action, red otherwise, as in the Connected disconnect
        // label.
        if (enable) {
            requireView().findViewById<CardView>(R.id._cv_wifi_manage).visibility = View.VISIBLE
        } else {
            requireView().findViewById<CardView>(R.id._cv_wifi_manage).visibility = View.GONE
        }

        if (reconnect) {
            requireView().findViewById<TextView>(R.id._tv_wifi_manage)
                .setTextColor(R.color.theme_color.getColor())
        } else {
            requireView().findViewById<TextView>(R.id._tv_wifi_manage)
                .setTextColor(R.color.red_FF4B55.getColor())
        }
        requireView().findViewById<TextView>(R.id._tv_wifi_manage).text = text
    }

    /**
     * 设置 apn
     */
    private fun updateApn(enable: Boolean, text: String) {
        // Only the text colour changes: dark when enabled, grey when disabled. The text is always
        // replaced.
        if (enable) {
            requireView().findViewById<TextView>(R.id._tv_apn_name)
                .setTextColor(R.color.grey_001E32.getColor())
        } else {
            requireView().findViewById<TextView>(R.id._tv_apn_name)
                .setTextColor(R.color.grey_8791AA.getColor())
        }
        requireView().findViewById<TextView>(R.id._tv_apn_name).text = text
    }

    /**
     * 设置 运营商
     */
    private fun updateOperator(enable: Boolean, text: String) {
        // Besides the colour, this toggles the operator selector link, so the operator dialog can
        // only be opened while the row is enabled.
        if (enable) {
            requireView().findViewById<TextView>(R.id._tv_operator_name)
                .setTextColor(R.color.grey_001E32.getColor())
            requireView().findViewById<TextView>(R.id._tv_operator_sel).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id._tv_operator_name)
                .setTextColor(R.color.grey_8791AA.getColor())
            requireView().findViewById<TextView>(R.id._tv_operator_sel).visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id._tv_operator_name).text = text
    }

    /**
     *  设置 网络模式
     */
    private fun updateNetMode(enable: Boolean, text: String) {
        // Same dark-or-grey colouring as updateApn, applied to the network mode row.
        if (enable) {
            requireView().findViewById<TextView>(R.id._tv_net_mode_name)
                .setTextColor(R.color.grey_001E32.getColor())
        } else {
            requireView().findViewById<TextView>(R.id._tv_net_mode_name)
                .setTextColor(R.color.grey_8791AA.getColor())
        }
        requireView().findViewById<TextView>(R.id._tv_net_mode_name).text = text
    }

    private fun initView() {
        // Minimize delegates to the activity's back handling rather than closing the fragment
        // itself.
        requireView().findViewById<ImageView>(R.id._iv_wifi_status_minimize).clickWithTrigger {
            activity?.onBackPressed()
        }

        // Each click builds a new dialog and overwrites the field. It requires the view model to
        // be present because it is passed with !!.
        requireView().findViewById<TextView>(R.id._tv_operator_sel).clickWithTrigger {
            operatorDialog = MogoS2SelectOperatorDialog(
                requireActivity(),
                mainViewModel!!
            )
            operatorDialog?.show()
        }

        // The action depends on the status at click time: Connected asks for confirmation before
        // disconnecting. Any other status immediately shows a theme-coloured connecting label and
        // calls connectWifi. The next connectStatus update then redraws the button from the real
        // state.
        requireView().findViewById<CardView>(R.id._cv_wifi_manage).clickWithTrigger {
            val status = mainViewModel?.connectStatusLiveData?.currentValue()
            if (status is MogoS2ConnectStatus.Connected) {
                showDisconnectWifiDialog()
            } else {
                requireView().findViewById<TextView>(R.id._tv_wifi_manage)?.let {
                    it.text = R.string.device_mogo_s2_wifi_status_connecting.getString()
                }
                requireView().findViewById<TextView>(R.id._tv_wifi_manage)
                    .setTextColor(R.color.theme_color.getColor())
                mainViewModel?.refreshNetStatus()
            }
        }
    }

    /**
     * 显示断开wifi
     */
    private fun showDisconnectWifiDialog() {
        // The dialog is not cancelable, so the user must choose. Confirming only calls
        // disconnectWifi; the visible result arrives later through connectStatus.
        AppAlertDialog.Builder(activity)
            .setTitle(R.string.device_mogo_s2_wifi_status_disconnect.getString())
            .setMessage(R.string.device_mogo_s2_tip_diconnect_wifi.getString())
            .setPositiveText(R.string.device_mogo_s2_confirm_to_disconnect_wifi.getString())
            .setPositiveListener {
                mainViewModel?.resetNetwork()
            }
            .setNegativeText(R.string.device_mogo_s2_cancel.getString())
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * The dialog is dismissed before the fragment goes away so its window does not outlive the
     * fragment. The field is also cleared.
     */
    override fun onDestroy() {
        operatorDialog?.dismiss()
        operatorDialog = null
        super.onDestroy()
    }
}
