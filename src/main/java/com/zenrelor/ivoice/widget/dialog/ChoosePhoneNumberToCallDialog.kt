/*
 * Bottom sheet that lists a contact's numbers and reports the one tapped. initViewAndEvent wires
 * both the cancel text and the close icon to cancel(), sets up a vertical list with dividers, and
 * fills it with the list passed to the constructor. A tap on a row passes that item to
 * onNumberSelected and then closes the sheet.
 */
package com.zenrelor.ivoice.widget.dialog

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.ContactItem
import com.zenrelor.ivoice.ui.contact.detail.IVoiceSelectNumberCallAdapter
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import kotlinx.android.synthetic.main.ivoice_dialog_select_phone_number_to_call.*
import com.zenrelor.mogosdk.ext.clickWithTrigger

class ChoosePhoneNumberToCallDialog(activity: Activity, private val list: ArrayList<ContactItem>)
    : BaseBottomSheetDialog(activity) {

    // Set by the caller before the user taps a row; while it is null, a tap only closes the sheet.
    var onNumberSelected: ((ContactItem) -> Unit)? = null

    override fun initView() {

        _tv_dialog_select_number_call_cancel.clickWithTrigger {
            cancel()
        }

        _iv_dialog_select_number_call_close.clickWithTrigger {
            cancel()
        }

        _rv_dialog_select_number_call_list.apply {
            layoutManager = LinearLayoutManager(mActivity.applicationContext)
            addItemDecoration(mActivity.let {
                LinearDividerItemDecoration(
                    it
                )
            }!!)
            val callAdapter = IVoiceSelectNumberCallAdapter().apply {
                onItemClick = { item ->
                    onNumberSelected?.invoke(item)
                    // Runs after the callback, so the caller receives the chosen item before the
                    // sheet closes.
                    cancel()
                }
            }
            adapter = callAdapter
            callAdapter.setNewData(list)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.ivoice_dialog_select_phone_number_to_call
    }


}
