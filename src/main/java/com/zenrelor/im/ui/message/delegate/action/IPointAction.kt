/*
 * Offers an iPoint transfer from the chat's action menu, but requires a bound phone number first.
 * A click logs a tracking event, then either opens the transfer dialog directly or, when no phone
 * is on file, asks the user to bind one. Binding is started for a result, and onActivityResult
 * opens the transfer dialog once that result returns OK.
 */
package com.zenrelor.im.ui.message.delegate.action

import android.app.Activity
import android.content.Intent
import app.ui.action.IconTitleAction
import app.common.listener.SessionConfig
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.im.R
import com.zenrelor.im.helper.TransferIPointDialogHelper
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

class IPointAction(container: SessionConfig) : IconTitleAction(R.mipmap.im_ic_action_transfer, R.string.im_chat_transfer, container) {

    companion object {
        /**
         * Links the bind-phone screen's result back to this action in onActivityResult.
         */
        private const val REQUEST_CODE_FOR_BIND_PHONE = 801
    }

    override fun onClick() {
        trackEvent("iConnect_聊天页_左下角+按钮点击") {
            it["功能名称"] = "转移iPoint"
        }
        var userInfoBean = UserManager.getUserInfoBean()
        var phone = userInfoBean?.phone
        // Both a null and an empty phone count as unbound.
        if (phone.isNullOrEmpty()) {
            showBindPhoneDialog()
        } else {
            // The input panel is hidden before the transfer dialog opens, both here and after
            // binding.
            container.messageSender.hideKeyboard()
            TransferIPointDialogHelper.showTransferDialog(container.activity, container.sessionId, container = container)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and non-OK results only reach the base class, so no dialog opens.
        if (requestCode == REQUEST_CODE_FOR_BIND_PHONE && resultCode == Activity.RESULT_OK) {
            container.messageSender.hideKeyboard()
            TransferIPointDialogHelper.showTransferDialog(container.activity, container.sessionId, container = container)
        }
    }

    private fun showBindPhoneDialog() {
        AppAlertDialog.Builder(container.activity)
                .setTitle(R.string.i_tip_text.getString())
                .setMessage(R.string.riskcontrol_transfer_verification_phone.getString())
                .setPositiveText(R.string.riskcontrol_toast4.getString())
                .setPositiveListener {
                    // The positive button starts the bind-phone flow.
                    bindPhone(it)
                }
                .setNegativeListener {
                    onCancel(it)
                }
                .create().show()
    }


    private fun onCancel(dialog: AppAlertDialog) {

    }

    private fun bindPhone(dialog: AppAlertDialog) {
        // Started with REQUEST_CODE_FOR_BIND_PHONE so the outcome is delivered to onActivityResult
        // above.
        navigateToActivity("/auth/bind/phone", container.activity, REQUEST_CODE_FOR_BIND_PHONE)
    }
}
