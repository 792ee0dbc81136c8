/*
 * Bottom sheet offering three actions. Cancel only dismisses, while the new-contact and
 * existing-contact buttons first notify the listener, if one is set, and then dismiss. Its
 * constructor passes the host activity to the base class.
 */
package com.zenrelor.ivoice.widget.dialog

import android.app.Activity
import com.zenrelor.ivoice.R
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import kotlinx.android.synthetic.main.ivoice_dialog_new_contact.*
import com.zenrelor.mogosdk.ext.clickWithTrigger

class NewContactDialog(activity: Activity) : BaseBottomSheetDialog(activity) {

    private var listener: NewContactListener? = null

    override fun initView() {

        _tv_new_contact_cancel.clickWithTrigger { dismiss() }

        _tv_new_contact.clickWithTrigger {
            listener?.onNewContact()
            dismiss()
        }

        _tv_new_contact_exist.clickWithTrigger {
            listener?.onExistContact()
            dismiss()
        }
    }

    interface NewContactListener {
        fun onNewContact()
        fun onExistContact()
    }

    fun setNewContactListener(listener: NewContactListener) {
        this.listener = listener
    }

    override fun getLayoutId(): Int = R.layout.ivoice_dialog_new_contact

}
