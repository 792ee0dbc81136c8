/*
 * Bottom sheet that lets the user pick one bound number and save it. The adapter tracks the
 * current pick in its own selectedBean, while this dialog's selectedBean holds the first item
 * tapped. Save compares the two, passes the pick and whether they differ to onSaveListener, and
 * then dismisses. With type 0 the title switches to the SMS-create text and the tip is hidden; any
 * other type, including the default 1, keeps the layout's own text.
 */
package com.zenrelor.ivoice.widget.dialog

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.adapter.ChoosePhoneNumberAdapter
import com.zenrelor.ivoice.bean.BindPhoneNumberBean
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import kotlinx.android.synthetic.main.ivoice_dialog_choose_phone_number_to_default.*
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx

class ChoosePhoneNumberToDefaultDialog(
    activity: Activity,
    private val data: List<BindPhoneNumberBean>,
    private val type: Int = 1,
) :
    BaseBottomSheetDialog(activity) {
    private var selectedBean: BindPhoneNumberBean? = null

    private fun updateTitle(type: Int) {
        if (type == 0) {
            mChangeDefaultPhoneNumberTitle.setText(R.string.ivoice_sms_create_select)
            mChangeDefaultPhoneNumberTip.visibility = View.GONE
        }
    }

    override fun initView() {
        val adapter = ChoosePhoneNumberAdapter()
        mChangeDefaultPhoneNumberRec.apply {
            layoutManager = LinearLayoutManager(mActivity.applicationContext)
            this.adapter = adapter
            addItemDecoration(LinearDividerItemDecoration(mActivity, paddingLeft = 88f.dpToPx(), paddingRight = 88f.dpToPx()))
        }
        adapter.setNewData(data)

        // Keep the first selected number so saving can tell whether it changed
        adapter.onDefaultSelected = { item ->
            if (selectedBean == null) selectedBean = item
        }
        mChangeDefaultPhoneNumberClose.clickWithTrigger {
            dismiss()
        }
        mChangeDefaultPhoneNumberSave.clickWithTrigger {
            // Save does nothing and the sheet stays open while the adapter has no pick.
            val newData = adapter.getCurrentDefault() ?: return@clickWithTrigger
            // If no row was ever tapped, selectedBean is still null, so any pick the adapter holds
            // yields true.
            val isChecked = newData != selectedBean
            onSaveListener?.invoke(newData, isChecked)
            dismiss()
        }
        updateTitle(type)
    }

    var onSaveListener: ((BindPhoneNumberBean, Boolean) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.ivoice_dialog_choose_phone_number_to_default

}
