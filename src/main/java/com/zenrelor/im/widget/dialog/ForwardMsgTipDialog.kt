/*
 * Shows a blurred confirmation dialog before a message is forwarded. It lists the destination
 * avatars in a five-column grid and labels the message either as a name card followed by its name
 * or with a generic forward text. It also offers a remark field that the caller reads through
 * getRemarkText. Confirm runs confirmAction and then dismisses, while cancel only dismisses. The
 * caller supplies the destinations through setFriendList and the callback through
 * setConfirmAction.
 */
package com.zenrelor.im.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import app.image.DialogBlurHelper
import com.zenrelor.common.pages.decoration.SpacingDecoration
import com.zenrelor.im.R
import com.zenrelor.im.adapter.AvatarAdapter
import com.zenrelor.im.ui.forward.ForwardDest
import kotlinx.android.synthetic.main.im_dialog_send_forward_msg_tip.*
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getString

class ForwardMsgTipDialog(private val mActivity: Activity, private val mIsNameCardMsg: Boolean = false, private val mNameCardName: String = "") : Dialog(mActivity, R.style.blur_background_dialog) {

    // Created at construction rather than in onCreate, so setFriendList can fill it before the
    // dialog is shown.
    private val avatarAdapter = AvatarAdapter(mActivity)

    init {
        // The blur and the window animation are set in init, so they are in place before the first
        // show.
        DialogBlurHelper(mActivity).attach(this)
        window?.run {
            attributes?.run {
                windowAnimations = R.style.AppAlertDialogAnimation
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Allow the remark field to take focus and show the keyboard
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        setContentView(R.layout.im_dialog_send_forward_msg_tip)

        // The synthetic view references resolve only after setContentView, so this wiring must
        // stay below it.
        _rcv_friends.adapter = avatarAdapter
        _rcv_friends.layoutManager = GridLayoutManager(mActivity, 5)
        _rcv_friends.addItemDecoration(SpacingDecoration(8f.dpToPx(), 8f.dpToPx()))

        if (mIsNameCardMsg) {
            // The label is the contact-card string, a space, then mNameCardName, so an empty name
            // leaves just the string and a trailing space.
            _tv_name1.text = "${R.string.im_chat_namecard_contact.getString()} $mNameCardName"
        } else {
            _tv_name1.text = R.string.im_forward_msg_common.getString()
        }

        tv_cancel.clickWithTrigger {
            dismiss()
        }

        tv_confirm.clickWithTrigger {
            // The action runs before dismiss, while the dialog is still showing, so it can read
            // the remark through getRemarkText.
            confirmAction?.invoke()
            dismiss()
        }
    }

    fun setFriendList(friendList: List<ForwardDest>) {
        avatarAdapter.setNewData(friendList)
    }

    // Returns the field's live text rather than a copy, and can be read only after onCreate has
    // set the layout.
    fun getRemarkText(): CharSequence = _et_remark.text
    // Stays null until setConfirmAction is called, in which case confirm only dismisses.
    private var confirmAction: (() -> Unit)? = null
    fun setConfirmAction(action: () -> Unit) {
        confirmAction = action
    }
}
