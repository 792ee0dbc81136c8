/*
 * Registers a store service under a router path and lets other modules open store screens and run
 * eSIM install and package activation through IStoreProvider. init binds a StoreCommonViewModel,
 * and the install and activation calls reach it through commonViewModel, which builds a fresh
 * instance when init was never called. Every result goes back to the caller only through its
 * listener lambda. A successful install also refreshes the device manager and posts an
 * UpdateESIMData event before the listener runs.
 */
package com.zenrelor.store.provider

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.AppHolder
import app.appsettings.EventBusHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.event.UpdateESIMData
import com.zenrelor.common.model.UserDeviceManager
import com.zenrelor.common.router.service.IStoreProvider
import com.zenrelor.common.utils.esim.ESimCallback
import com.zenrelor.common.utils.esim.ESimManager
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.store.R
import com.zenrelor.store.common.StoreCommonViewModel
import com.zenrelor.store.view.purchase.esim.dialog.StoreESimMaskDialog
import com.zenrelor.store.view.purchase.esim.dialog.StoreESimSelectTimeDialog
import com.zenrelor.store.view.purchase.member.MemberPurchaseFragment
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.mActivityList

@Route(path = "/store/service/main")
class StoreProviderImpl : IStoreProvider {

    /**
     * Stays null until init runs and is read only through commonViewModel.
     */
    private var viewModel: StoreCommonViewModel? = null

    // Share the view model with the host screen when there is one
    override fun init(context: Context?) {
        // A plain Context, or null, gets an instance that no ViewModelStoreOwner holds, so nothing
        // scopes its lifetime.
        viewModel = when (context) {
            is FragmentActivity -> ViewModelProvider(context).get(StoreCommonViewModel::class.java)
            is Fragment -> ViewModelProvider(context).get(StoreCommonViewModel::class.java)
            else -> StoreCommonViewModel()
        }
    }

    override fun pay(
        fragmentManager: FragmentManager,
        orderSn: String,
        amount: Double,
        braintreeToken: String,
        paymentMethod: List<HashMap<String, String>>,
        verifyUrl: String,
        goodsType: Int,
        listener: (result: Boolean) -> Unit
    ) {
        // newInstance takes braintreeToken before amount, which is a different order from this
        // method's parameters.
        val fragment =
            MemberPurchaseFragment.newInstance(
                orderSn,
                braintreeToken,
                amount,
                paymentMethod,
                verifyUrl,
            )
        // The listener and goodsType are set as properties after construction rather than passed
        // through newInstance.
        fragment.listener = listener
        fragment.goodsType = goodsType
        // The fragment is added over android.R.id.content with the tag "vip", so it covers the
        // activity's whole content view, and commit runs the transaction asynchronously.
        fragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, "vip")
            .show(fragment)
            .commit()
    }

    override fun modifyNote(
        fragmentManager: FragmentManager,
        lastNote: String,
        listener: (note: String) -> Unit,
    ) {
        // When clear is true the listener gets an empty note, and otherwise it gets the entered
        // text.
        StoreESimMaskDialog.newInstance(lastNote).setOnConfirmListener { it, clear ->
            if (!clear) {
                listener(it)
            } else {
                listener("")
            }
        }.show(fragmentManager, StoreESimMaskDialog.getTag())
    }

    override fun installEsim(
        activity: Activity?,
        activationCode: String,
        confirmationCode: String,
        orderSn: String,
        listener: (result: Boolean) -> Unit,
    ) {
        // A blank activation code reports false at once and never calls ESimManager.
        if (activationCode.isBlank()) {
            listener(false)
            return
        }
        // With no activity passed in, the last entry of activityStack() is used as the context.
        val ctx = activity ?: mActivityList.last() as Activity
        ESimManager.getInstance().install(ctx, "", activationCode, false, object : ESimCallback {
            override fun onInstallSuccess() {
                // The install is reported to the server first, and the listener gets the report's
                // result rather than the install's. For example, if the install succeeds and the
                // report returns false, the listener gets false, but the refresh and the
                // UpdateESIMData post still happen.
                commonViewModel().reportInstall(orderSn, true){
                    UserDeviceManager.requestUserDevices()
                    EventBusHelper.post(UpdateESIMData())
                    listener(it)
                }
            }

            // Failure and cancellation both map to false, so the caller cannot tell them apart.
            override fun onFailure() {
                listener(false)
            }

            override fun onUnsupported() {
                listener(false)
            }
        })
    }

    override fun activateEsimPackage(
        activity: Activity?,
        event: Int,
        setExpirationTime: Int,
        orderSn: String,
        listener: (result: Boolean) -> Unit,
    ) {
        val ctx = activity ?: mActivityList.last() as Activity
        // The context is resolved before this check. A blank orderSn or an event of -1 reports
        // false without sending any request.
        if(orderSn.isBlank() || event == -1) {
            listener(false)
            return
        }
        commonViewModel().activatePackage(event, setExpirationTime, orderSn){

            if (it.status == Status.SUCCESS) {
                val data = it.data
                val message = it.message
                listener( true)
            }
            if (it.status == Status.ERROR) {
                val message = it.message
                val code = it.code
                it.data
                // An error with no code reports false and ends handling for this response.
                if (code.isNullOrBlank()) {
                    listener(false)
                    return@activatePackage
                }

                if (code.equals("active_package_error_continue")) {
                    // Confirming retries the activation with the follow-up event
                    val e = if (event == 1) 2 else 4
                    AppAlertDialog.Builder(ctx).setMessage(message)
                        .setTitle(R.string.esim_my_esim_activate_time_confirm.getString())
                        .setPositiveText(R.string.esim_my_esim_continue_button_text.getString())
                        .setNegativeText(R.string.esim_my_esim_reset_button_text.getString())
                        .setCancelable(false).setPositiveListener {
                            activateEsimPackage(ctx, e, setExpirationTime, orderSn, listener)
                        }.setNegativeListener {
                            listener(false)
                        }.create().show()
                } else if (code.equals("active_package_error_back")) {
                    // This dialog has an empty negative text and is not cancelable, so its only
                    // exit is the positive click, which reports false.
                    AppAlertDialog.Builder(ctx).setMessage(message)
                        .setTitle(R.string.esim_my_esim_activate_time_exist.getString())
                        .setNegativeText("")
                        .setCancelable(false).setPositiveListener {
                            listener(false)
                        }.create().show()
                } else {
                    listener(false)
                }

            }
        }
    }

    override fun modifyActivateTime(
        activity: Activity?,
        oldTime: Int,
        listener: (result: Int?) -> Unit,
    ) {
        // Falls back to AppHolder.currentActivity() and passes the chosen time, which may be null,
        // straight to the listener.
        StoreESimSelectTimeDialog.show(activity ?: mActivityList.last(), oldTime){
            listener(it)
        }
    }

    /**
     * Without init, every call builds a new view model, so no state carries over from one call to
     * the next.
     */
    private fun commonViewModel() = viewModel ?: StoreCommonViewModel()
}
