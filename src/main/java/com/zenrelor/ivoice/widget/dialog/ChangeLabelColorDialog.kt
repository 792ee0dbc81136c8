/*
 * Bottom sheet that lists color options in a RecyclerView and reports the one the user picks. The
 * caller supplies the label name and the option strings, and sets `callback` before showing the
 * sheet. Confirming with nothing selected shows a toast and keeps the sheet open.
 */
package com.zenrelor.ivoice.widget.dialog

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.ui.number.detail.IVoicePhoneLabelColorSelectAdapter
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import app.AppHolder
import kotlinx.android.synthetic.main.ivoice_dialog_change_phone_label_color.*
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx

class ChangeLabelColorDialog(
    activity: Activity,
    private var labelName: String,
    private var data: List<String>
) : BaseBottomSheetDialog(activity) {
    // Receives the selected text. It is only invoked when that text is not empty.
    var callback: ((String) -> Unit)? = null
    override fun initView() {
        // The adapter is created with the label name, and its selection is read back when the user
        // confirms.
        val adapter = IVoicePhoneLabelColorSelectAdapter(labelName)
        with(_rv_dialog_change_label_color_list) {
            layoutManager = LinearLayoutManager(mActivity)
            this.adapter = adapter
            // The list is passed to the adapter after the adapter is attached. An empty list gives
            // an empty selector, and confirming then always shows the toast.
            adapter.setNewData(data)
            addItemDecoration(
                LinearDividerItemDecoration(
                    mActivity,
                    paddingLeft = 88f.dpToPx(),
                    paddingRight = 88f.dpToPx()
                )
            )
        }
        _tv_dialog_change_label_color_select.clickWithTrigger {
            val selected = adapter.getSelectedColor()
            // Covers both null and "" from the adapter. The early return keeps the sheet open so
            // the user can choose.
            if (selected.isNullOrEmpty()){
                AppHolder.application.showToast(R.string.ivoice_number_change_phone_label_tip.getString())
                return@clickWithTrigger
            }
            callback?.invoke(selected)
            // The callback runs before `cancel()`, so the caller receives the value while the
            // dialog is still showing.
            cancel()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ivoice_dialog_change_phone_label_color
    }
}
