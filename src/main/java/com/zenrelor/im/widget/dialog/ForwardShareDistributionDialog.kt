/*
 * Shows a blurred confirmation dialog that lists forward destinations as avatars in a five-column
 * grid. Callers supply the destinations and a confirm action. Confirming runs that action and then
 * dismisses, while the cancel button only cancels.
 */
package com.zenrelor.im.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.zenrelor.common.pages.decoration.SpacingDecoration
import com.zenrelor.im.R
import com.zenrelor.im.adapter.AvatarAdapter
import com.zenrelor.im.ui.forward.ForwardDest
import kotlinx.android.synthetic.main.im_dialog_share_distribution.*
import app.image.DialogBlurHelper
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx

class ForwardShareDistributionDialog(private val mActivity: Activity) :
    Dialog(mActivity, R.style.blur_background_dialog) {

    /**
     * The adapter is created with the dialog, so setFriendList can fill it before onCreate
     * attaches it to the grid.
     */
    private val avatarAdapter = AvatarAdapter(mActivity)

    /**
     * Stays null until setOnConfirm is called, and then confirm only dismisses the dialog.
     */
    private var onConfirm: (() -> Unit)? = null

    init {
        // The blur and the window animation are set up in init, before the dialog is first shown.
        DialogBlurHelper(mActivity).attach(this)
        if (window != null && window?.attributes != null) {
            window?.attributes?.windowAnimations = R.style.AppAlertDialogAnimation
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Let the dialog take focus and interact with the soft keyboard
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        setContentView(R.layout.im_dialog_share_distribution)
        _rcv_friends.adapter = avatarAdapter
        _rcv_friends.layoutManager = GridLayoutManager(mActivity, 5)
        _rcv_friends.addItemDecoration(SpacingDecoration(8f.dpToPx(), 8f.dpToPx()))

        // cancel() is used instead of dismiss(), so a cancel listener on the dialog also fires.
        tv_cancel.clickWithTrigger {
            cancel()
        }
        // The callback runs first, so it sees the dialog still showing.
        tv_confirm.clickWithTrigger {
            onConfirm?.invoke()
            dismiss()
        }

    }

    fun setOnConfirm(action: () -> Unit) {
        this.onConfirm = action
    }

    fun setFriendList(friendList: List<ForwardDest>) {
        avatarAdapter.setNewData(friendList)
    }

}
