/*
 * Shows a bottom sheet where the user picks a connection limit from 1 to 10 on a wheel,
 * preselected from the stored device info. Pressing save waits half a second, reads the wheel,
 * closes the sheet and opens a restart confirmation that can't be cancelled. Only confirming
 * passes the count to the callback set through setOnCountSelected.
 */
package com.zenrelor.device.ui.detail.mogos2.dialog

import android.app.Activity
import android.widget.Button
import com.zenrelor.common.model.DeviceInfoHolder
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.device.R
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import com.zyyoona7.wheel.WheelView
import logging.Logger
import com.zenrelor.common.ext.screenView
import com.zenrelor.mogosdk.ext.clickWithTrigger

class MogoS2SelectedConnectCountDialog(private val activity: Activity) :
    BaseBottomSheetDialog(activity) {

    private var wheelView: WheelView<Int>? = null
    private var countSelectedCallback: ((Int) -> Unit)? = null

    private fun showRestartDialog(count: Int) {
        AppAlertDialog.Builder(activity).setMessage(R.string.device_mogo_s2_modify_setting_need_restart.getString())
            .setPositiveText(R.string.device_mogo_s2_confirm.getString())
            .setPositiveListener { _ ->
                countSelectedCallback?.invoke(count)
            }
            .setNegativeText(R.string.device_mogo_s2_cancel.getString())
            .setCancelable(false)
            .create()
            .show()
    }

    private fun saveSelection() {
        // Falls back to position 0 when nothing is selected, and to 4 when the wheel is null.
        val count = wheelView?.getItemData(wheelView?.selectedItemPosition ?: 0) ?: 4
        showRestartDialog(count)
        dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.device_dialog_mogos2_select_connect_count
    }

    override fun onStart() {
        super.onStart()
        var count = "5"
        try {
            // If this lookup throws, the error is logged and the default "5" stays.
            count = DeviceInfoHolder.deviceInfo
                ?.wifi_max_access_num ?: "5"
        } catch (e: Exception) {
            Logger.e(e)
        }
        if (count.isNotEmpty()) {
            // Positions are the value minus one because the data starts at 1: a stored "5" selects
            // index 4, which holds 5. An empty value also lands on index 4.
            wheelView?.setSelectedItemPosition(count.toInt() - 1)
        } else {
            wheelView?.setSelectedItemPosition(4)
        }
    }

    override fun initView() {
        screenView("S2详情_WiFi设置_设备连接数")
        this.wheelView = findViewById(R.id.wv_max_count)
        wheelView?.setData(arrayListOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10))
        val saveBtn = findViewById<Button>(R.id.btn_save)
        saveBtn?.clickWithTrigger {
            // Waits 500 ms after the throttled click before reading the wheel and dismissing.
            it.postDelayed({ saveSelection() }, 500)
        }
    }

    fun setOnCountSelected(callback: ((Int) -> Unit)?) {
        this.countSelectedCallback = callback
    }
}
