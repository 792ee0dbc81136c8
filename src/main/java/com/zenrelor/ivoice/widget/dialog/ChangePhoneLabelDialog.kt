/*
 * Bottom-sheet input that collects a label name and reports it through `callback`. The save button
 * and the keyboard's Done action apply the same check: trimmed text must not be empty. If it is
 * empty, a toast appears and the keyboard is re-shown. Otherwise the callback gets the text and
 * the sheet closes. Each time the sheet starts, it re-applies the initial text and opens the
 * keyboard.
 */
package com.zenrelor.ivoice.widget.dialog

import android.app.Activity
import com.zenrelor.ivoice.R
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import app.AppHolder
import app.appsettings.KeyboardUtils
import kotlinx.android.synthetic.main.ivoice_dialog_change_phone_label.*
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.onEditorAction

class ChangePhoneLabelDialog(
    activity: Activity,
) : BaseBottomSheetDialog(activity) {
    var callback: ((String) -> Unit)? = null
    /** Text the input field shows when the sheet starts, e.g. the current label. */
    var initialText: String = ""
    // Runs on every start, not just the first, so reopening the sheet resets the field to
    // `initialText`.
    override fun onStart() {
        super.onStart()
        _et_dialog_change_label_input.setText(initialText)
        KeyboardUtils.showKeyboard(_et_dialog_change_label_input)
    }

    override fun initView() {
        // Tapping outside dismisses the sheet without invoking `callback`.
        setCanceledOnTouchOutside(true)
        _tv_dialog_change_label_save.clickWithTrigger {
            // Trimming means a whitespace-only entry such as "   " becomes "" and is rejected.
            val text = _et_dialog_change_label_input.text.toString().trim()
            if (text.isNullOrEmpty()){
                AppHolder.application.showToast(R.string.ivoice_number_change_phone_label_set_tip.getString())
                KeyboardUtils.showKeyboard(_et_dialog_change_label_input)
                return@clickWithTrigger
            }
            callback?.invoke(text)
            cancel()
        }
        // Same steps as the save button. If you change the check in one place, change it in the
        // other too.
        _et_dialog_change_label_input.onEditorAction {
            val text = _et_dialog_change_label_input.text.toString().trim()
            if (text.isNullOrEmpty()){
                AppHolder.application.showToast(R.string.ivoice_number_change_phone_label_set_tip.getString())
                KeyboardUtils.showKeyboard(_et_dialog_change_label_input)
                return@onEditorAction
            }
            callback?.invoke(text)
            cancel()
        }
    }

    // Height limit of 267 dp, converted to pixels by `dp()`.
    override fun getMaxHeight(): Int {
        return 267f.dpToPx()
    }

    override fun getLayoutId(): Int {
        return R.layout.ivoice_dialog_change_phone_label
    }
}
