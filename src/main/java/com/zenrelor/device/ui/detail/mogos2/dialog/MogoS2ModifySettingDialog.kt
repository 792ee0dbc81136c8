/*
 * Shows a bottom sheet for editing the S2's Wi-Fi name and password. On every start it refills
 * both fields from the stored S2 info and opens the keyboard on the field chosen through
 * show(Boolean). The enter key on the password field and the confirm button both run the same
 * validation. If it passes, a restart warning dialog appears, and only its positive button passes
 * the current text to onConfirm.
 */
package com.zenrelor.device.ui.detail.mogos2.dialog

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import app.appsettings.KeyboardUtils
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.DeviceInfoHolder
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.common.widget.input.AppInputLayout
import com.zenrelor.device.R
import com.zenrelor.mogosdk.ext.onEditorAction
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import java.util.regex.Pattern
import com.zenrelor.mogosdk.ext.afterTextChanged
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString

/**
 * 设置 S2的名字和密码
 */
class MogoS2ModifySettingDialog(private val activity: Activity) :
    BaseBottomSheetDialog(activity) {

    /**
     * Read in onStart. show(Boolean) must set it before super.show() so the keyboard opens on the
     * right field. A plain show() keeps the previous value, which starts as true.
     */
    var focusOnSsid = true

    /**
     * Gets the SSID and password only after validation passes and the restart dialog is confirmed.
     * If it is null, confirming does nothing.
     */
    var onConfirm: ((String, String) -> Unit)? = null

    override fun getLayoutId() = R.layout.device_dialog_mogos2_modify_wifi_setting

    override fun onStart() {
        super.onStart()
        //设置名字和密码
        val deviceInfo = DeviceInfoHolder.deviceInfo
        // onStart runs on every showing, so earlier unsaved edits are overwritten by the stored
        // values. Missing S2 info leaves both fields empty.
        findViewById<EditText>(R.id._et_wifi_ssid).setText(deviceInfo?.wifi_ssid ?: "")
        findViewById<EditText>(R.id._et_wifi_pwd).setText(deviceInfo?.wifi_key ?: "")
        if (focusOnSsid) {
            KeyboardUtils.showKeyboard(
                findViewById<EditText>(R.id._et_wifi_ssid)
            )
        } else {
            KeyboardUtils.showKeyboard(
                findViewById<EditText>(R.id._et_wifi_pwd)
            )
        }
    }

    override fun initView() {
        trackEvent("S2详情_WiFi设置_修改")
        findViewById<EditText>(R.id._et_wifi_pwd).onEditorAction {
            val b = validateInputs()
            if (b) showRestartDialog()
        }  //键盘回车事件
        // Typing only clears an existing error once the text matches. Errors themselves are shown
        // only by validateInputs.
        findViewById<EditText>(R.id._et_wifi_ssid).afterTextChanged {
            if (Pattern.matches(
                    ssidRegex,
                    findViewById<EditText>(R.id._et_wifi_ssid).text
                )
            ) findViewById<AppInputLayout>(R.id._ly_ssid).clearError()
        }
        findViewById<EditText>(R.id._et_wifi_pwd).afterTextChanged {
            if (Pattern.matches(
                    pwdRegex,
                    findViewById<EditText>(R.id._et_wifi_pwd).text
                )
            ) findViewById<AppInputLayout>(R.id._ly_pwd).clearError()
        }
        //确定 设置信息
        findViewById<Button>(R.id._btn_confirm_modify).clickWithTrigger {
            val b = validateInputs()
            if (b) showRestartDialog()
        }
    }

    /**
     * Pattern.matches must match the whole text. The SSID is checked first, and the check stops at
     * the first failure, so only one error shows at a time. For example, an SSID of "my_wifi"
     * passes, but a password of "abc123" has 6 characters, fewer than 8, so the password error is
     * shown and false is returned.
     */
    private fun validateInputs(): Boolean {
        if (!Pattern.matches(
                ssidRegex,
                findViewById<EditText>(R.id._et_wifi_ssid).text
            )
        ) {
            findViewById<AppInputLayout>(R.id._ly_ssid).showError(
                context.getString(R.string.device_wifi_ssid_format_error)
            )
            return false
        }
        if (!Pattern.matches(
                pwdRegex,
                findViewById<EditText>(R.id._et_wifi_pwd).text
            )
        ) {
            findViewById<AppInputLayout>(R.id._ly_pwd).showError(
                context.getString(R.string.device_wifi_pwd_format_error)
            )
            return false
        }
        return true
    }

    private fun showRestartDialog() {
        // The dialog cannot be cancelled, so the user must choose confirm or cancel. The field
        // text is read when confirm is clicked, not when this dialog is built.
        AppAlertDialog.Builder(activity)
            .setMessage(R.string.device_mogo_s2_modify_setting_need_restart.getString())
            .setPositiveText(R.string.device_mogo_s2_confirm.getString())
            .setPositiveListener {
                val ssid = findViewById<EditText>(R.id._et_wifi_ssid).text.toString()
                val pwd = findViewById<EditText>(R.id._et_wifi_pwd).text.toString()
                onConfirm?.invoke(ssid,pwd)
            }
            .setNegativeText(R.string.device_mogo_s2_cancel.getString())
            .setCancelable(false)
            .create().show()
    }

    //名字正则
    val ssidRegex: String = "[a-zA-Z0-9\\-_]{1,12}"

    //密码正则
    val pwdRegex: String = "[a-zA-Z0-9]{8,12}"

    /**
     * Stores the focus choice before showing, because onStart reads it during super.show().
     */
    fun show(focusOnSsid: Boolean) {
        this.focusOnSsid = focusOnSsid
        super.show()
    }

}
