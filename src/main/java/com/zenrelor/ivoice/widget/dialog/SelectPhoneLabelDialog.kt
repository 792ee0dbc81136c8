/*
 * Shows a bottom sheet that lists six phone labels and reports the one the user picks. The label
 * list is built once from string resources when the dialog is created. It is handed to the adapter
 * when the views are set up. The adapter holds the selection, and the save button reads it back,
 * passes it to onSelected and then closes the dialog. The close icon cancels without calling
 * onSelected.
 */
package com.zenrelor.ivoice.widget.dialog

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppHolder
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.adapter.IVoiceSelectPhoneLabelAdapter
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import kotlinx.android.synthetic.main.ivoice_dialog_select_phone_label.*
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.showToast

class SelectPhoneLabelDialog(activity: Activity) : BaseBottomSheetDialog(activity) {

    // Receives the chosen label text; when it is null, a valid save still closes the dialog but
    // reports nothing.
    var onSelected: ((String) -> Unit)? = null

    // The order here is the display order, with the custom entry last.
    private val labels: ArrayList<String> = arrayListOf(
        R.string.ivoice_sms_list_home.getString(),
        R.string.ivoice_sms_list_work.getString(),
        R.string.ivoice_contact_new_label_phone.getString(),
        R.string.ivoice_contact_new_label_fax.getString(),
        R.string.ivoice_contact_new_label_other.getString(),
        R.string.ivoice_contact_new_label_custom.getString()
    )

    override fun initView() {
        val adapter = IVoiceSelectPhoneLabelAdapter()
        _rv_dialog_label_list.layoutManager = LinearLayoutManager(mActivity.applicationContext)
        _rv_dialog_label_list.adapter = adapter
        // Dividers are inset 88 dp on both sides, converted to pixels for the current screen
        // density.
        _rv_dialog_label_list.addItemDecoration(
            LinearDividerItemDecoration(
                mActivity,
                paddingLeft = 88f.dpToPx(),
                paddingRight = 88f.dpToPx()
            )
        )
        adapter.setNewData(labels)

        _iv_dialog_label_close.clickWithTrigger { cancel() }
        _tv_dialog_label_save.clickWithTrigger {
            val label = adapter.getSelectedLabel()
            // An empty selection only shows a hint and keeps the dialog open
            if (label.isNullOrEmpty()) {
                AppHolder.context.showToast(R.string.ivoice_contact_new_label_tip.getString())
            } else {
                // The callback runs before cancel, so the caller gets the label while the dialog
                // is still showing.
                onSelected?.invoke(label)
                cancel()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.ivoice_dialog_select_phone_label
}
