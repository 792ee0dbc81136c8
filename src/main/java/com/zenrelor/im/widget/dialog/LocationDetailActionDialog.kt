/*
 * Bottom sheet for a location with send-to-friend, collect and cancel actions. Send and collect
 * first notify the ActionListener, if one is set, and then dismiss the sheet.
 */
package com.zenrelor.im.widget.dialog

import com.zenrelor.im.R
import com.zenrelor.mogosdk.ext.setClickListener
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import kotlinx.android.synthetic.main.im_dialog_location_send_detail.view.*

class LocationDetailActionDialog(activity: android.app.Activity) : BaseBottomSheetDialog(activity) {

    // When this is null, send and collect just dismiss the sheet.
    private var actionListener: ActionListener? = null

    fun setActionListener(listener: ActionListener?) {
        actionListener = listener
    }

    private fun configEvent() {
        mRootView.tv_send2friend.setOnClickListener {
            actionListener?.onSendToFriend()
            dismiss()
        }
        mRootView.tv_collect.setOnClickListener {
            actionListener?.onCollect()
            dismiss()
        }
        mRootView.tv_cancel.setOnClickListener { dismiss() }
    }

    // The base sheet calls this hook, which attaches the handlers to views in the layout given by
    // getLayoutId.
    override fun initView() {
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
