/*
 * Binds a device to the account, by scanning its bar code or QR code with the camera or by typing
 * its number. A code passed in the "code" extra is filled in and submitted at once. The number
 * goes through BindScanViewModel: validateDeviceNumber first (15 digits for a MiFi, 20 for a SIM
 * card), then bindDevice, whose Resource drives the loading dialog. On success a
 * BindDeviceSuccessEvent is posted; an S2 opens its bind-success page with the Wi-Fi name and
 * password, a SIM card with a card face to choose opens the card-face page, and the screen closes
 * with RESULT_OK (a caller that did not ask for a result gets the device list instead). A failed
 * bind shows the message and lets the scanner look again.
 */
package com.zenrelor.device.ui.bind

import android.Manifest
import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.bean.BindDeviceResultBean
import com.zenrelor.common.event.BindDeviceSuccessEvent
import com.zenrelor.device.R
import com.zenrelor.device.databinding.DeviceActivityBindScanNewBinding
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseViewBindingActivity
import com.zenrelor.qrcode.core.BaseQRCodeView
import com.zenrelor.qrcode.core.CodeType
import com.zenrelor.qrcode.core.ScanResult
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions

@Route(path = "/device/bind")
class BindScanNewActivity : BaseViewBindingActivity<BindScanViewModel, DeviceActivityBindScanNewBinding>(),
    BaseQRCodeView.OnScanListener, EasyPermissions.PermissionCallbacks {

    /** A number scanned elsewhere (the home scanner); submitted as soon as the page opens. */
    @Autowired(name = "code")
    @JvmField
    var code: String = ""

    @Autowired(name = "isFromStoreMainList")
    @JvmField
    var isFromStoreMainList: Boolean = false

    /** 1 MOGO S, 2 MiFi from the store, 3 MOGO S1, 4 MOGO S2; picks the tips shown. */
    @Autowired(name = "bindType")
    @JvmField
    var bindType: Int = 0

    private var scanning = false

    override fun getPageName(): String = "绑定设备"

    override fun initViewAndEvent() {
        setToolbar(R.string.main_bind)
        binding.ivMogos1.visibility = if (bindType == 3 || bindType == 4 || bindType == 2) View.VISIBLE else View.GONE
        binding.qrcodeView.setType(CodeType.HIGH_FREQUENCY)
        binding.qrcodeView.setOnScanListener(this)
        binding.etBindEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()?.trim() ?: ""
                viewModel.deviceNumber = text
                binding.ivDeleteBindEdit.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                binding.btnBind.isEnabled = text.isNotEmpty()
                binding.ivWarning.visibility = View.GONE
                binding.tvEditBindTips.visibility = View.GONE
            }
        })
        binding.ivDeleteBindEdit.setOnClickListener { binding.etBindEdit.setText("") }
        binding.btnBind.setOnClickListener { submit(binding.etBindEdit.text?.toString() ?: "") }
        // Scan icon: back to the camera; "no bar code found": type the number instead.
        binding.ivScan.setOnClickListener { showScanner(true) }
        binding.tvNoFoundBarcode.setOnClickListener { showScanner(false) }
        binding.btnBind.isEnabled = false
        viewModel.getBindResult().observe(this) { resource ->
            when (resource?.status) {
                Status.LOADING -> showLoading("", false)
                Status.SUCCESS -> {
                    hideLoading()
                    onBound(resource.data)
                }
                Status.ERROR -> {
                    hideLoading()
                    showToast(resource.message ?: "")
                    binding.ivWarning.visibility = View.VISIBLE
                    if (scanning) binding.qrcodeView.startSpot(1000)
                }
                else -> hideLoading()
            }
        }
        if (code.isNotBlank()) {
            showScanner(false)
            binding.etBindEdit.setText(code.trim())
            submit(code)
        } else {
            showScanner(true)
        }
    }

    private fun showScanner(show: Boolean) {
        scanning = show
        binding.qrcodeView.visibility = if (show) View.VISIBLE else View.GONE
        binding.llBindEdit.visibility = if (show) View.GONE else View.VISIBLE
        binding.tvNoFoundBarcode.visibility = if (show) View.VISIBLE else View.GONE
        binding.tvBindTips.visibility = if (show) View.VISIBLE else View.GONE
        if (show) startScan() else binding.qrcodeView.stopCamera()
    }

    private fun startScan() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            binding.qrcodeView.startSpot()
        } else {
            EasyPermissions.requestPermissions(
                this, getString(R.string.i_permission_rejected_hint), REQUEST_CAMERA, Manifest.permission.CAMERA
            )
        }
    }

    private fun submit(number: String) {
        viewModel.deviceNumber = number.trim()
        val error = viewModel.validateDeviceNumber()
        if (error != null) {
            binding.tvEditBindTips.text = error
            binding.tvEditBindTips.visibility = View.VISIBLE
            binding.ivWarning.visibility = View.VISIBLE
            showToast(error)
            if (scanning) binding.qrcodeView.startSpot(1000)
            return
        }
        binding.qrcodeView.stopSpot()
        viewModel.bindDevice()
    }

    private fun onBound(result: BindDeviceResultBean?) {
        val number = viewModel.deviceNumber
        // device_type: 0 MOGO S (SIM card), 1 MOGO S1, 2 MOGO S2; a 20-digit number is a SIM card.
        val deviceType = result?.device_type ?: if (number.length == 20) 0 else 1
        EventBus.getDefault().post(BindDeviceSuccessEvent(deviceType))
        when (deviceType) {
            2 -> {
                showToast(R.string.toast_bind_successful_s2)
                navigateToActivity("/device/mogos2/bind_successful") {
                    withString("wifiName", result?.wifi_ssid ?: "")
                    withString("wifiPwd", result?.wifi_password ?: "")
                    withString("imei", number)
                }
            }
            1 -> showToast(R.string.toast_bind_successful_s1)
            else -> {
                showToast(R.string.toast_bind_successful_sim_card)
                if (result?.set_card_face == 1) {
                    navigateToActivity("/device/mogos/set-face") { withString("iccid", number) }
                }
            }
        }
        if (callingActivity == null && deviceType != 2 && !isFromStoreMainList) {
            navigateToActivity("/device/main") { withString("data", if (deviceType == 0) "sim" else "mifi") }
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onScanResult(result: ScanResult?) {
        val text = result?.result?.trim() ?: ""
        if (text.isEmpty()) {
            binding.qrcodeView.startSpot()
            return
        }
        binding.etBindEdit.setText(text)
        submit(text)
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    override fun onOpenCameraError() {
        // Without a camera the number can still be typed.
        showScanner(false)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == REQUEST_CAMERA && scanning) binding.qrcodeView.startSpot()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == REQUEST_CAMERA) showScanner(false)
    }

    override fun onResume() {
        super.onResume()
        if (scanning && EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            binding.qrcodeView.startSpot()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.qrcodeView.stopCamera()
    }

    override fun onDestroy() {
        binding.qrcodeView.onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val REQUEST_CAMERA = 204
    }
}
