/*
 * Runs the account cancellation request and drives the UI around it. A loading dialog that cannot
 * be cancelled is shown, and then a coroutine in viewModelScope calls cancelAccount and branches
 * on the result status. On SUCCESS it logs out, opens the home route and then routes to the auth
 * screen with a success message. On ERROR it shows a network toast or a failure dialog with the
 * server message. The loading dialog is dismissed in each of these two branches.
 */
package com.zenrelor.profile.ui.account.cancel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.common.widget.dialog.LoadingDialog
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.R
import com.zenrelor.profile.api.ProfileApiRequest
import kotlinx.coroutines.launch
import com.zenrelor.mogosdk.ext.finishUntil
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

class AccountCancelViewModel : BaseViewModel() {
    private val api by lazy {
        ProfileApiRequest()
    }

    /**
     * Cannot be cancelled, so the user must close it with its single positive button.
     */
    private fun showFailureDialog(activity: Activity, message: String) {
        val dialog = AppAlertDialog.Builder(activity)
            .setTitle(R.string.profile_account_cancel_failure.getString())
            .setMessage(message)
            .setCancelable(false)
            .setPositiveText(R.string.profile_account_cancel_failure_ok.getString())
            .create()
        dialog.show()
    }

    private fun isUsable(activity: Activity): Boolean =
        !activity.isFinishing && !activity.isDestroyed

    fun requestCancelAccount(context: Activity) {
        // Cannot be cancelled, so the user cannot close it while the request runs; only the status
        // branches below dismiss it.
        val loadingDialog: LoadingDialog = LoadingDialog.Builder(context)
            .setCancelable(false)
            .setTitle(R.string.profile_account_canceling.getString())
            .setTextColor(com.zenrelor.profile.R.color.grey_8791AA.getColor())
            .setWidth(300f.dpToPx())
            .create()
        loadingDialog.show()

        // The launched work is cancelled when the view model is cleared, which skips the dismiss
        // and navigation steps.
        viewModelScope.launch {
            val result = api.cancelAccount()
            if (result.status == Status.SUCCESS) {
                val data = result.data
                val message = result.message
                if (!context.isDestroyed) loadingDialog.dismiss()

                // The session is cleared before any navigation happens.
                LoginManager.logout()

                // Home is opened first, and the auth screen is then routed on top of it.
                finishUntil("/home/main", false)

                navigateToActivity("/auth/main") {
                    // The extras use the keys data1 and data2: data1 holds the localized success
                    // text and data2 holds the literal marker "success".
                    withCharSequence("data1", R.string.profile_account_cancel_success.getString())
                    withCharSequence("data2", "success")
                }

            }
            if (result.status == Status.ERROR) {
                val message = result.message
                val e = result.code
                val data = result.data
                if (!context.isDestroyed) loadingDialog.dismiss()
                if (!isUsable(context)) return@launch

                // no exception means the request never got a server answer
                if (e == null) {
                    context.showToast(R.string.profile_account_cacel_failure_network.getString())
                } else {
                    // A null server message falls back to an empty string, so the dialog still
                    // opens, with a title only.
                    showFailureDialog(context, message ?: "")
                }
            }
        }
    }

}
