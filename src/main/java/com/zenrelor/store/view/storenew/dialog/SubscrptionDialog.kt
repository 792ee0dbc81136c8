/*
 * Bottom sheet that offers two product names on a wheel. On a debounced confirm tap, it runs the
 * callback for the chosen entry and then closes.
 */
package com.zenrelor.store.view.storenew.dialog

import android.app.Activity
import android.widget.Button
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import com.zenrelor.store.R
import com.zyyoona7.wheel.WheelView
import com.zenrelor.mogosdk.ext.clickWithTrigger

class SubscrptionDialog(val goMogos: () -> Unit, val goMifi: () -> Unit, private val activity: Activity) : BaseBottomSheetDialog(activity) {


    override fun initView() {
        // This order ties the first entry to goMogos and the second to goMifi.
        findViewById<WheelView<String>>(R.id._wv_sel_type)!!.setData(arrayListOf("MOGO S", "MOGO S2"))


        // Position 0 opens the first product flow, anything else the second
        findViewById<Button>(R.id._btn_confirm).clickWithTrigger {
            if (findViewById<WheelView<String>>(R.id._wv_sel_type)?.selectedItemPosition == 0) {
                goMogos()
                dismiss()
            } else {
                goMifi()
                dismiss()
            }
        }
    }

    override fun getLayoutId() = R.layout.store_new_subsciption_dialog


}
