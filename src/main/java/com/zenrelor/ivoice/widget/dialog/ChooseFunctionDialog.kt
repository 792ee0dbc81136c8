/*
 * Bottom sheet that offers a choice between call and SMS. It reports the choice through a single
 * Boolean callback and then closes.
 */
package com.zenrelor.ivoice.widget.dialog

import android.app.Activity
import com.zenrelor.ivoice.R
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import kotlinx.android.synthetic.main.ivoice_dialog_select_function_call_sms.*
import com.zenrelor.mogosdk.ext.clickWithTrigger

class ChooseFunctionDialog(
    activity: Activity,
) : BaseBottomSheetDialog(activity) {
    // Receives true for call and false for SMS.
    var callback: ((Boolean) -> Unit)? = null

    override fun initView() {
        _tv_select_fun_sms.clickWithTrigger {
            callback?.invoke(false)
            cancel()
        }
        _tv_select_fun_call.clickWithTrigger {
            callback?.invoke(true)
            cancel()
        }
        // Cancel closes the sheet without invoking `callback`.
        _tv_select_fun_call_sms_cancel.clickWithTrigger {
            cancel()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ivoice_dialog_select_function_call_sms
    }
}
