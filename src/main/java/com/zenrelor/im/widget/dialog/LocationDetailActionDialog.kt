/*
 * Bottom sheet for a location with send-to-friend, collect and cancel actions. Send and collect
 * first notify the ActionListener, if one is set, and then dismiss the sheet.
 */
package com.zenrelor.im.widget.dialog

import com.zenrelor.im.R
import com.zenrelor.mogosdk.ext.setClickListener
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import kotlinx.android.synthetic.main.im_dialog_location_send_detail.view.*

class LocationDetailActionDialog protected constructor() : BaseBottomSheetDialog(null, 0) {

    // When this is null, send and collect just dismiss the sheet.
    private var actionListener: ActionListener? = null

    private fun configEvent() {
        contentView.tv_send2friend.setClickListener {
            actionListener?.onSendToFriend()
            dismiss()
        }
        contentView.tv_collect.setClickListener {
            actionListener?.onCollect()
            dismiss()
        }
        contentView.tv_cancel.setClickListener { dismiss() }
    }

    // The base sheet calls this hook, which attaches the handlers to views in the layout given by
    // getLayoutId.
    override fun onConfigEvent() {
        configEvent()
    }

    override fun getLayoutId(): Int {
        return R.layout.im_dialog_location_send_detail
    }

    interface ActionListener {
        fun onSendToFriend()
        fun onCollect()
    }

}
