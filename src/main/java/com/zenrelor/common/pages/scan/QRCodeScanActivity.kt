/*
 * Runs a QR code scanning screen that takes codes from the live camera or from a picked local
 * image and sends each result to one action. onResume checks the camera permission and starts
 * scanning, and onPause stops the camera. Both the camera listener and the image result path feed
 * handleScanResult. It tests the text against prefixes and patterns in a fixed order and picks the
 * first match: MOGO binding, friend share, group share, Wi-Fi, URL routing, 20-digit or 15-digit
 * device binding, or returning the raw text to the caller. targetType is shared state, written by
 * the binding dialogs and read when the bind page returns.
 */
package com.zenrelor.common.pages.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import app.AppHolder
import com.zenrelor.common.R
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.http.DownloadConfig
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.common.router.service.IMObserverService
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.imagepicker.MatisseImagePicker
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.qrcode.QRCodeDecoder
import com.zenrelor.qrcode.QRCodeView
import com.zenrelor.qrcode.core.BaseQRCodeView
import com.zenrelor.qrcode.core.ScanResult
import com.zenrelor.wifiutil.WifiUtil
import logging.Logger
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import router.UrlRouter
import app.appsettings.ClipboardUtils
import app.appsettings.EncodeUtils
import wifi.state.WifiActionCallback
import wifi.state.WifiActionState
import app.wifi.WifiResultParser
import kotlin.LazyThreadSafetyMode
import android.widget.Toast
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToService
import com.zenrelor.mogosdk.ext.showToast

/**
 * 二维码扫描页面
 */

class QRCodeScanActivity : BaseActivity<QRCodeScanViewModel>(),
    BaseQRCodeView.OnScanListener, EasyPermissions.PermissionCallbacks {

    companion object {
        /**
         * With no activity, the page starts from the application context, which needs
         * FLAG_ACTIVITY_NEW_TASK, and no result can come back. With an activity, it starts for
         * result with request code 251. The target value goes in as an extra and is read back in
         * initViewAndEvent.
         */
        fun start(activity: Activity? = null, target: Int = 161) {
            val intent = Intent(AppHolder.context, QRCodeScanActivity::class.java)
            intent.putExtra("extra_target_key", target)
            if (activity == null) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                AppHolder.context.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, 251)
            }
        }

        /**
         * Reads the text stored under the same key that the fallback branch of handleScanResult
         * sets. It returns an empty string when the intent has no extras or no such entry.
         */
        fun getScanResult(intent: Intent): String {
            return intent.extras?.getString("extra_scan_result") ?: ""
        }
    }

    /**
     * Defaults to 161, the same default as start() and initViewAndEvent. getPageName depends on
     * it.
     */
    private var targetKey = 161
    /**
     * Holds -1 until a binding dialog sets it: 0 for a 20-digit code and 1 for a 15-digit code.
     * The 252 result branch maps 0 to "sim" and every other value, -1 included, to "mifi".
     */
    private var targetType = -1
    /**
     * Gives a page name only for the 161 target and an empty string for any other target.
     */
    override fun getPageName(): String =
        if (targetKey == 161) "首页_扫码" else ""

    override fun getLayoutId(): Int = R.layout.activity_qrcode

    /**
     * Built on first use: either the first tap on the local-image button or the first image result
     * handled in onActivityResult.
     */
    private val imageSelector by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MatisseImagePicker(
            this
        )
    }

    override fun initStatusBar() {
        BarUtil.setTransparentStatusBar(this)
    }

    override fun initViewAndEvent() {
        setToolbar(R.string.store_payment_vouchercode_scan.getString())
        BarUtil.addStatusBarPadding(this, findViewById<LinearLayout>(R.id.lly_toolbar_common))

        // Read here rather than at construction because the intent is only available once the
        // activity exists.
        targetKey = intent.getIntExtra(
            "extra_target_key",
            161
        )
        findViewById<QRCodeView>(R.id._qrcode_view).setType(3)
        findViewById<QRCodeView>(R.id._qrcode_view).setOnScanListener(this)
        // The click is routed through onClickWithDelay, and each tap records a tracking event
        // before opening the image picker.
        findViewById<Button>(R.id._btn_select_local).clickWithTrigger {
            trackEvent("扫码_本地图片")
            imageSelector.selectType(0)
        }
        findViewById<ImageView>(R.id._iv_toolbar_fun).clickWithTrigger {
            trackEvent("扫码_提示")
            ActionUtil.handleAction("faq", activity = this@QRCodeScanActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so scanning restarts after returning from the picker, a dialog or
        // system settings, and the permission is checked again each time.
        checkCameraPermission()
    }

    @AfterPermissionGranted(204)
    private fun checkCameraPermission() {
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.CAMERA
            )
        ) {
            // Failures while starting the preview are logged and not rethrown, so resuming still
            // completes.
            try {
                findViewById<QRCodeView>(R.id._qrcode_view)?.startSpot()
            } catch (e: Exception) {
                val error: Any = e
                if (error is String) {
                    Logger.w(error)
                } else {
                    Logger.e(e)
                }
            }
        } else {
            // Asks for the camera permission under request code 204, showing the rejection hint as
            // the explanation.
            EasyPermissions.requestPermissions(
                this,
                R.string.i_permission_rejected_hint.getString(),
                204,
                Manifest.permission.CAMERA
            )
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial opens the app-settings dialog. Any other denial does nothing
        // here, and the check runs again on the next onResume.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * Left empty because scanning is started by checkCameraPermission, which onResume calls.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 16061 the camera permission is checked again. If granted, scanning
        // restarts with 500 passed to startSpot; if not, the page closes.
        if (requestCode == 16061) {
            if (EasyPermissions.hasPermissions(
                    this,
                    Manifest.permission.CAMERA
                )
            ) {
                findViewById<QRCodeView>(R.id._qrcode_view).startSpot(500)
            } else {
                finish()
            }
        } else if (Activity.RESULT_OK == resultCode && 262 == requestCode) {
            //选择本地照片
            imageSelector.onActivityResult(
                requestCode, resultCode, data,
                object : MatisseImagePicker.ResultListener {
                    override fun onResult(
                        list: List<Uri?>,
                        pathList: List<String?>,
                        isOriginal: Boolean,
                        isVisibleAlways: Boolean
                    ) {
                        // Only the first selected path is decoded. If decoding returns null or
                        // blank text, the miss is logged and nothing else happens, and the early
                        // return skips that log on success.
                        if (pathList.isNotEmpty()) {
                            QRCodeDecoder.decodeQRCode(pathList[0])?.let {
                                if (it.result.isNotBlank()) {
                                    Logger.i("扫描结果为 ${it.result}")
                                    handleScanResult(it)
                                    return
                                }
                            }
                            Logger.i("${pathList[0]} 扫描结果为  没有识别到")
                        }
                    }
                }
            )
        } else if (Activity.RESULT_OK == resultCode && 252 == requestCode) {
            // The device type comes from targetType. For example, a 20-digit code sets it to 0, so
            // "sim" is passed to the device home page. A 15-digit code, or none, gives "mifi".
            val targetDevice = if (targetType == 0) {
                "sim"
            } else {
                "mifi"
            }
            //跳转设备首页
            navigateToActivity("/device/main") {
                withString("data", targetDevice)
            }
            // The scan page closes once the device page has been opened.
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the scan view when the activity is destroyed. It pairs with stopCamera in
        // onPause and startSpot in onResume.
        findViewById<QRCodeView>(R.id._qrcode_view)?.onDestroy()
    }

    override fun onScanResult(result: ScanResult?) {
        // A null or blank result does not end the page; scanning simply restarts.
        if (null == result || result.result.isBlank()) {
            Logger.i("扫描结果莫名其妙的为空，重新进行扫描")
            findViewById<QRCodeView>(R.id._qrcode_view)?.startSpot()
            return
        }
        //扫描结果文本内容
        Logger.i("扫描结果为 ${result.result}")
        handleScanResult(result)
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    /**
     * Without a working camera the page cannot do anything, so it closes after logging.
     */
    override fun onOpenCameraError() {
        Logger.i("打开相机失败，请检查权限后重试")
        finish()
    }

    override fun onPause() {
        super.onPause()
        findViewById<QRCodeView>(R.id._qrcode_view)?.stopCamera()
    }

    /**
     * Branches are tested in order and only the first match runs. The two share-link prefixes are
     * tested before the generic URL check, so those links are handled here before UrlRouter sees
     * them.
     */
    private fun handleScanResult(result: ScanResult) {
        val scanContent = result.result
        if (scanContent.startsWith("MOGO")) {
            // Observes the bindability check. Scanning restarts only when the emitted value is
            // true.
            viewModel.exchangeCoupon(this, scanContent).observe(this) {
                if (it) {
                    findViewById<QRCodeView>(R.id._qrcode_view)?.startSpot()
                }
            }
        } else if (scanContent.indexOf(DownloadConfig.downloadUrl + "uid/") == 0) {
            //IM好友扫码分享：解码二维码内的uid后打开对应的好友详情页面
            if (LoginManager.isLoggedIn()) {
                // The account is the text after the base URL plus "uid/", base64-decoded. If that
                // remainder is blank, nothing happens and the page stays open.
                var accid = scanContent.substring((DownloadConfig.downloadUrl + "uid/").length)
                if (accid.isNotBlank()) {
                    accid = EncodeUtils.base64Decode(accid)
                    navigateToActivity("/im/friend/detail") {
                        withString("account", accid)
                    }
                    finish()
                }
            } else {
                AppHolder.context.showToast(R.string.please_log_in_first)
                navigateToActivity("/auth/main")
                finish()
            }
        } else if (scanContent.indexOf(DownloadConfig.downloadUrl + "tid/") == 0) {
            //IM群组扫码分享：解码二维码内的tid后交给IM状态服务处理
            if (LoginManager.isLoggedIn()) {
                // Same prefix-stripping as the friend branch but for "tid/". The decoded team ID
                // goes to the status observer service, with the loading state raised first.
                val tid: String = scanContent.substring(
                    (DownloadConfig.downloadUrl + "tid/").length
                )
                if (tid.isNotBlank()) {
                    val teamID = EncodeUtils.base64Decode(tid)
                    // Set before the service call, which receives this viewModel.
                    LiveDataUtils.setValueSafely(viewModel.loading, true)
                    (navigateToService<Any?>("/im_service/status_observer") as IMObserverService?)?.scanTeamQRCode(
                        this,
                        viewModel,
                        teamID
                    )
                }
            } else {
                AppHolder.context.showToast(R.string.please_log_in_first)
                navigateToActivity("/auth/main")
                finish()
            }
        } else if (scanContent.startsWith("WIFI:")) {
            //公共WIFI二维码
            //Android Q及以上的系统：复制密码后跳转WIFI设置界面
            //Android Q以下的系统：自动连接指定的WIFI
            val wifiParsedResult = WifiResultParser.parse(scanContent) ?: return
            // On Android Q and above, the camera is stopped and a dialog shown. Confirming copies
            // the password and opens the system Wi-Fi settings. Either button closes the page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //先停止相机，确认后将密码复制到剪切板并跳转WIFI设置界面
                findViewById<QRCodeView>(R.id._qrcode_view)?.stopCamera()
                AppAlertDialog.Builder(this@QRCodeScanActivity)
                    .setTitle(R.string.homepage_scanning_wifi_to_setting_tip.getString())
                    .setMessage(R.string.homepage_scanning_wifi_copy_psw_success.getString())
                    .setPositiveText(R.string.confirm.getString())
                    .setNegativeText(R.string.cancel.getString())
                    .setPositiveListener {
                        ClipboardUtils.copyToClipboard(applicationContext, wifiParsedResult.password)
                        //跳转无线网络设置界面
                        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                        finish()
                    }
                    .setNegativeListener {
                        finish()
                    }
                    .create().show()
            } else {
                //Android Q以下，尝试自动连接WIFI，并给予反馈结果
                AppHolder.context.showToast(R.string.homepage_scanning_wifi_connecting, Toast.LENGTH_LONG)
                WifiUtil.create(applicationContext)
                    .connect(wifiParsedResult)
                    .setCallback(object : WifiActionCallback {
                        override fun onResult(status: WifiActionState) {
                            Logger.i("外部状态：$status")
                            // Each connection state maps to its own message. EnableFailed and
                            // WifiDisabled share the same text, Timeout uses a short toast, and any
                            // other state shows nothing.
                            if (status == WifiActionState.AlreadyConnected) {
                                AppHolder.context.showToast(R.string.homepage_scanning_wifi_connected, Toast.LENGTH_LONG)
                            } else if (status == WifiActionState.Connected) {
                                AppHolder.context.showToast(R.string.homepage_scanning_wifi_connect_success, Toast.LENGTH_LONG)
                            } else if (status == WifiActionState.EnableFailed) {
                                AppHolder.context.showToast(R.string.homepage_scanning_wifi_failed_turn_off, Toast.LENGTH_LONG)
                            } else if (status == WifiActionState.NotFound) {
                                AppHolder.context.showToast(R.string.homepage_scanning_wifi_failed_not_found, Toast.LENGTH_LONG)
                            } else if (status == WifiActionState.AuthFailed) {
                                AppHolder.context.showToast(R.string.homepage_scanning_wifi_failed_psw_error, Toast.LENGTH_LONG)
                            } else if (status == WifiActionState.Timeout) {
                                AppHolder.context.showToast( R.string.homepage_scanning_wifi_time_out)
                            } else if (status == WifiActionState.WifiDisabled) {
                                AppHolder.context.showToast(R.string.homepage_scanning_wifi_failed_turn_off, Toast.LENGTH_LONG)
                            }
                        }
                    }).execute()
                finish()
            }
        } else if (UrlRouter.isRouteUrl(scanContent)) {
            // Any text that UrlRouter treats as a URL is handed to it, and the scan page closes.
            UrlRouter.openUrl(scanContent)
            finish()
        } else if (scanContent.isTwentyDigits()) {
            // A 20-digit code leads to the MOGOS binding dialog. It cannot be cancelled by back or
            // outside touch, and the dismiss listener closes the page unless the bind page was
            // opened.
            targetType = -1
            AppAlertDialog.Builder(this)
                .setTitle(R.string.scan_bind_mogos_title.getString())
                .setMessage(R.string.homepage_bind_mogos_content.getString())
                .setPositiveText(R.string.home_page_scan_bind_device_confirm.getString())
                .setNegativeText(R.string.i_cancel.getString())
                .setCancelable(false)
                .setPositiveListener {
                    // Binding requires a login. If logged in, targetType is set to 0 and the bind
                    // page opens for result 252 with the scanned code. Otherwise the user is sent
                    // to the login page.
                    if (LoginManager.isLoggedIn()) {
                        trackEvent("扫码_MOGOS绑定弹窗_绑定")
                        targetType = 0
                        //扫码绑定mogos
                        navigateToActivity("/device/bind", this, 252) {
                            withString("code", scanContent)
                        }
                    } else {
                        AppHolder.context.showToast(R.string.please_log_in_first)
                        navigateToActivity("/auth/main")
                        finish()
                    }
                }
                .setNegativeListener {
                    trackEvent("扫码_MOGOS绑定弹窗_取消")
                }
                .setPositiveTextColor(R.color.white_1000.getColor()).create().apply {
                    this.setOnDismissListener {
                        if (targetType == -1) finish()
                    }
                }
                .show()
        } else if (scanContent.isFifteenDigits()) {
            // Same flow as the 20-digit branch but for MiFi. Here targetType becomes 1, so a
            // successful bind later opens the device page with "mifi".
            targetType = -1
            AppAlertDialog.Builder(this)
                .setTitle(R.string.scan_bind_mifi_title.getString())
                .setMessage(R.string.homepage_bind_mifi_content.getString())
                .setPositiveText(R.string.home_page_scan_bind_device_confirm.getString())
                .setNegativeText(R.string.i_cancel.getString())
                .setCancelable(false)
                .setPositiveListener {
                    if (LoginManager.isLoggedIn()) {
                        trackEvent("扫码_MiFi绑定弹窗_绑定")
                        targetType = 1
                        //扫码绑定mifi
                        navigateToActivity("/device/bind", this, 252) {
                            withString("code", scanContent)
                        }
                    } else {
                        AppHolder.context.showToast(R.string.please_log_in_first)
                        navigateToActivity("/auth/main")
                        finish()
                    }
                }
                .setNegativeListener {
                    trackEvent("扫码_MiFi绑定弹窗_取消")
                }
                .setPositiveTextColor(R.color.white_1000.getColor()).create().apply {
                    this.setOnDismissListener {
                        if (targetType == -1) finish()
                    }
                }
                .show()
        } else {
            //其他来源的二维码
            val intent = Intent()
            val bundle = Bundle()
            bundle.putString("extra_scan_result", scanContent)
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            AppHolder.context.showToast(R.string.scan_code_error_msg)
            finish()
        }
    }

    /**
     * 判断是否是15位数字
     */
    private fun String?.isFifteenDigits(): Boolean {
        if (this == null) {
            return false
        }
        // The text is trimmed before the anchored match, so "123456789012345" with spaces around
        // it passes. "1234567890123456" (16 digits) and any text with letters fail.
        val numberRegex = Regex(pattern = "^\\d{15}$")
        return numberRegex.matches(this.trim())
    }

    /**
     * 判断是否是20位数字
     */
    private fun String?.isTwentyDigits(): Boolean {
        if (this == null) {
            return false
        }
        // Same check with exactly 20 digits after trimming. A 15-digit code fails here and falls
        // through to isFifteenDigits, since the 20-digit branch is tested first.
        val numberRegex = Regex(pattern = "^\\d{20}$")
        return numberRegex.matches(this.trim())
    }

}
