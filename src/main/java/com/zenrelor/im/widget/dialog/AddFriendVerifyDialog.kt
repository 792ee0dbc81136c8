/*
 * Shows a bottom-sheet dialog for entering the remark sent with a friend request, prefilled from a
 * format string and the current user's nickname. The send button and the keyboard's send action
 * both pass the field's text to remarkListener, and the close icon dismisses the dialog. onStart
 * opens the keyboard on mEtRemark, so initViewAndEvent must have assigned that field before then.
 */
package com.zenrelor.im.widget.dialog

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.appsettings.KeyboardUtils
import com.zenrelor.common.model.UserManager
import com.zenrelor.im.R
import com.zenrelor.mogosdk.widget.dialog.BaseBottomSheetDialog
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.onEditorAction

class AddFriendVerifyDialog(mActivity: Activity) : BaseBottomSheetDialog(mActivity) {

    private lateinit var mEtRemark: EditText

    override fun onStart() {
        super.onStart()
        KeyboardUtils.showKeyboard(mEtRemark)
    }

    override fun initView() {
        mEtRemark = mRootView.findViewById(R.id.et_remark_content)
        val user = UserManager.getUserInfoBean()
        // A null current user gives a null nickname, which is passed unchanged as the format
        // argument.
        mEtRemark.setText(String.format(mActivity.getString(R.string.im_new_friends), user?.nickname))
        mRootView.findViewById<TextView>(R.id.tv_send_request).clickWithTrigger {
            // Unlike the keyboard path, the button sends the text even when it is blank.
            remarkListener?.invoke(mEtRemark.text.toString())
        }
        mRootView.findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            dismiss()
        }
        // The keyboard's send action only sends a non-blank remark
        mEtRemark.onEditorAction {
            if (mEtRemark.text.isNotBlank()) remarkListener?.invoke(mEtRemark.text.toString())
        }
    }

    /**
     * Stays null until setRemarkListener is called, so sends do nothing before that; the private
     * setter makes that method the only way to assign it.
     */
    var remarkListener: ((remarkText: String) -> Unit)? = null
        private set

    fun setRemarkListener(listener: (remarkText: String) -> Unit) {
        remarkListener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.im_dialog_add_friend_verify
    }
}
