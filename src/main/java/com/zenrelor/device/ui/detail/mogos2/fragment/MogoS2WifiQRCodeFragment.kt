/*
 * Shows the Wi-Fi sharing screen for an S2 device, built from the shared DeviceInfoHolder
 * snapshot. If connection slots remain, it shows a QR code, the SSID, the password and the slot
 * count; if all slots are taken, it shows a notice linking to a dialog for choosing the allowed
 * count. Each connectStatus emission from the activity-scoped device view model re-reads that
 * snapshot. A chosen count is sent to the setting view model, and a true saveResult closes the
 * dialog.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.model.DeviceInfoHolder
import com.zenrelor.device.R
import com.zenrelor.device.ui.detail.mogos2.dialog.MogoS2SelectedConnectCountDialog
import com.zenrelor.device.ui.detail.mogos2.viewmodel.MogoS2DeviceInfoViewModel
import com.zenrelor.device.ui.detail.mogos2.viewmodel.MogoS2WifiSettingViewModel
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import glide.GlideImageRequest
import app.image.QrCodeUtils
import logging.Logger
import kotlin.jvm.JvmField
import com.zenrelor.mogosdk.ext.getString

@Route(path = "/device/mogos2/wifi_qrcode")
class MogoS2WifiQRCodeFragment : BaseFragment<MogoS2WifiSettingViewModel>() {
    override fun getPageName(): String {
        return "S2详情_WiFi共享"
    }


    /**
     * Injected by ARouter under the "imei" key; when null it is sent as an empty string.
     */
    @JvmField
    @Autowired(name = "imei")
    var imei: String? = ""
    /**
     * Lazy, so requireActivity runs only on first use, after the fragment is attached; the
     * callback routes the chosen count to updateWifiSetting.
     */
    private val modifySettingDialog: MogoS2SelectedConnectCountDialog by lazy {
        val dialog = MogoS2SelectedConnectCountDialog(requireActivity())
        dialog.setOnCountSelected {
            updateWifiSetting(it)
        }

        dialog
    }
    /**
     * Only the count changes: SSID and key are resent unchanged from the cached snapshot, and the
     * count goes as a string.
     */
    private fun updateWifiSetting(connectCount: Int) {

        val s2Device = DeviceInfoHolder.deviceInfo
        viewModel.setWifi(
            imei ?: "",
            s2Device?.wifi_ssid ?: "",
            s2Device?.wifi_key ?: "",
            "$connectCount"
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.device_scene_mogos2_wifi_qrcode;
    }

    override fun initViewAndEvent() {
        requireView().findViewById<ImageView>(R.id._iv_close).clickWithTrigger {

            activity?.onBackPressed()
        }

        // If the fragment has no activity, mainViewModel is null, nothing is observed and the
        // screen never fills in.
        mainViewModel?.connectStatusLiveData?.observe(viewLifecycleOwner, Observer {
            refreshWifiInfo()
        })
        viewModel.success.observe(viewLifecycleOwner, Observer {
            // Reading modifySettingDialog here creates the dialog if it does not exist yet;
            // isShowing keeps a result that arrives while it is closed from touching it.
            if (it && modifySettingDialog.isShowing) {
                modifySettingDialog.dismiss()
            }
        })

    }



    /**
     * Scoped to the host activity, so this is the same instance the activity updates.
     */
    private val mainViewModel by lazy {
        activity?.run {
            ViewModelProvider(this).get(MogoS2DeviceInfoViewModel::class.java)
        }

    }


    @SuppressLint("SetTextI18n")
    private fun refreshWifiInfo() {
        try {
            val s2Device = DeviceInfoHolder.deviceInfo
            // Missing counts default to "0", so an empty snapshot gives 0 >= 0 and shows the full
            // notice; station_num "2" of max "5" shows the QR code instead. A non-numeric value
            // throws and falls to the catch below.
            val currentStationNum = (s2Device?.station_num ?: "0").toInt()
            val maxStaionNum = (s2Device?.wifi_max_access_num ?: "0").toInt()
            // All connection slots taken: offer to change the allowed count instead of the QR code
            if (currentStationNum >= maxStaionNum) {
                requireView().findViewById<LinearLayout>(R.id._ly_connected_max).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id._tv_modify_setting).clickWithTrigger {
                    modifySettingDialog.show()
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id._ly_connected_max).visibility =
                    View.GONE

                // Wi-Fi network QR payload; an open network is written without its key.
                val qrcodeContent = QrCodeUtils.wifiText(s2Device?.wifi_ssid,
                    s2Device?.wifi_key.takeIf { s2Device?.wifi_security_mode != "OPEN" })

                val requestBuilder =
                    GlideImageRequest.of(requireView().findViewById(R.id._iv_wifi_qrcode))
                        .forFragment(this@MogoS2WifiQRCodeFragment)
                        .load(QrCodeUtils.createQrCode(activity, qrcodeContent))
                requestBuilder.execute()


                requireView().findViewById<TextView>(R.id._tv_wifi_name).text =
                    s2Device?.wifi_ssid
                requireView().findViewById<TextView>(R.id._tv_wifi_pwd).text =
                    s2Device?.wifi_key

                // Reads as the label followed by free slots/wifi_max_access_num, e.g. "3/5".
                requireView().findViewById<TextView>(R.id._tv_remain_connectable_count).text =
                    "${R.string.device_mogo_s2_remain_connectable_count.getString()}: ${maxStaionNum - currentStationNum}/${s2Device?.wifi_max_access_num}"

            }
        } catch (e: Exception) {
            // On failure the error is logged and the views keep their previous state.
            Logger.e(e)
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
