/*
 * Bottom sheet offering three actions. Cancel only dismisses, while the new-contact and
 * existing-contact buttons first notify the listener, if one is set, and then dismiss. Its
 * constructor is protected and passes null and 0 to the base class.
 */
package com.zenrelor.ivoice.widget.dialog

import com.zenrelor.ivoice.R
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import kotlinx.android.synthetic.main.ivoice_dialog_new_contact.*
import com.zenrelor.mogosdk.ext.clickWithTrigger

class NewContactDialog protected constructor() : BaseBottomSheetDialog(null, 0) {

    private var listener: NewContactListener? = null

    override fun initViewAndEvent() {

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

    override fun getLayoutId(): Int = R.layout.ivoice_dialog_new_contact

}
