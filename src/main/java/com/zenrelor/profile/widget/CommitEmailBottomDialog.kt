/*
 * Collects an email address in a popup, prefilled from the stored user profile, and passes the
 * trimmed address to a registered callback once it passes the blank and format checks.
 * onCreateContentView inflates the layout, then initViews wires the close and commit buttons.
 * setCallback must run before commit for the address to reach anyone.
 */
package com.zenrelor.profile.widget

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.widget.BaseAutoSizePopupWindow
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.profile.R
import app.appsettings.StringUtils
import com.zenrelor.mogosdk.ext.getString

class CommitEmailBottomDialog(context: Context) : BaseAutoSizePopupWindow(context) {
    override fun onCreateContentView(): View {
        return createPopupById(R.layout.profile_dialog_order_receipt_email)
    }

    private lateinit var etEmail: EditText
    override fun initViews() {

        etEmail = findViewById(R.id.et_email)
        setAutoShowInputMethod(etEmail, true)
        findViewById<ImageView>(R.id._iv_close).clickWithTrigger {
            dismiss()
        }
        findViewById<Button>(R.id._btn_commit).clickWithTrigger {
            // The blank check comes first, so empty input gets its own message instead of the
            // format error.
            if (etEmail.text.toString().isBlank()) {
                context.showToast(R.string.profile_order_receipt_email_empty.getString())
            } else if (!StringUtils.isEmail(etEmail.text.toString())) {
                context.showToast(R.string.profile_order_receipt_email_error.getString())
            }else{
                // The popup is dismissed before the callback runs, so the callback sees it already
                // closed.
                dismiss()
                getCallback()?.invoke(etEmail.text.toString().trim())
            }

        }
        // Prefill with the user's saved email, if any
        UserManager.getUserInfoBean()?.let {

            // If the user info or the email is missing, or the email is blank, the field stays
            // empty.
            it.email?.let { email ->
                if (email.isNotBlank()) {
                    etEmail.setText(email)
                }

            }
        }

    }

    /**
     * While this is null, a valid commit only closes the popup.
     */
    private var onConfirm: ((email: String) -> Unit)? = null

    fun setCallback(listener: ((email: String) -> Unit)?) {

        this.onConfirm = listener


    }

    fun getCallback(): ((email: String) -> Unit)? {
        return onConfirm
    }

    fun reset() {
        etEmail.setText("")

    }
}
