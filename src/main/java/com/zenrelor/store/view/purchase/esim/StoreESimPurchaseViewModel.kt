/*
 * Wraps the store repository's eSIM purchase, payment and order-query calls as LiveData for the
 * purchase screen. Each request method returns a new `liveData` block that runs the suspend
 * repository call, shows the shared loading indicator around it where it toggles one, and on error
 * shows the server message as a toast. Observers get the data on success or null on error.
 * `onPayResult` turns an activity result into `HttpParams` under fixed keys, and `purchasePackage`
 * later reads those keys back, so the key names in both places must stay in step.
 */
package com.zenrelor.store.view.purchase.esim

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.AppHolder
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.api.StoreRepository
import com.zenrelor.store.bean.PayCheckStateBean
import com.zenrelor.store.bean.PayFenvetixResultBean
import com.zenrelor.store.bean.StoreCheckOrderDetailBean
import com.zenrelor.store.bean.StoreESimPurchaseEntity
import com.zenrelor.store.bean.StoreESimPurchaseInfo
import com.zenrelor.store.bean.StoreESimPurchaseResultBean
import logging.Logger
import app.live.util.LiveDataUtils

/**
 * Each method builds a fresh LiveData, so every call sends a new request once that LiveData is
 * observed; nothing is cached between calls.
 */
class StoreESimPurchaseViewModel : BaseViewModel() {
    /**
     * Created on first use and shared by every request this ViewModel makes.
     */
    private val api: StoreRepository by lazy { StoreRepository() }

    // Result code 242 carries the Braintree PayPal nonce; 241 and 243 only report a failed payment.
    fun onPayResult(resultCode: Int, data: Intent?, orderSn: String): HttpParams? {
        // For 241 and 243 the toast is shown and control falls through to the final `return null`;
        // any other code returns null without a toast.
        when (resultCode) {
            241 -> {
                AppHolder.context.showToast(R.string.i_payment_failed.getString())
            }

            242 -> {
                val nonce = data?.getStringExtra("extra_braintree_nonce")

                // Logs only whether a nonce arrived, never its value.
                Logger.d(if (nonce == null) "nonce is null" else "nonce received")
                // A blank nonce is treated like a missing one, so a result of 242 with an empty
                // extra still ends as a failed payment.
                if (nonce.isNullOrBlank()) {
                    AppHolder.context.showToast(R.string.i_payment_failed.getString())
                    return null
                }
                // Only `order_sn`, `pay_style`, `braintree_type` and `nonce` are set here, so when
                // these params reach `purchasePackage` its card fields (`bin`, `last4`,
                // `exp_month`, ...) all read as null.
                val params = HttpParams("order_sn", orderSn)
                params.put("pay_style", "braintree_paypal")
                params.put("braintree_type", "1")
                params.put("nonce", nonce)
                return params
            }

            243 -> {
                AppHolder.context.showToast(R.string.i_payment_failed.getString())
            }

            else -> return null
        }
        return null
    }

    fun purchasePackage(httpParams: HttpParams, paymentCode: String): LiveData<StoreESimPurchaseResultBean?> {
        return liveData {
            // If `urlParamsMap` is null, every lookup below yields null and the request goes out
            // with no payment fields.
            val nonce = httpParams.urlParamsMap?.get("nonce")
            val deviceData = httpParams.urlParamsMap?.get("device_data")
            val enable3ds = httpParams.urlParamsMap?.get("enable_3ds")
            val bin = httpParams.urlParamsMap?.get("bin")
            val last4 = httpParams.urlParamsMap?.get("last4")
            val expMonth = httpParams.urlParamsMap?.get("exp_month")
            val expYear = httpParams.urlParamsMap?.get("exp_year")
            val order_sn = httpParams.urlParamsMap?.get("order_sn")
            LiveDataUtils.setValueSafely(loading, true)
            val handles =
                api.purchaseWithCard(
                    orderSn = order_sn ?: "",
                    paymentCode = paymentCode,
                    nonce = nonce,
                    deviceData = deviceData,
                    enable3ds = enable3ds,
                    bin = bin,
                    last4 = last4,
                    expMonth = expMonth,
                    expYear = expYear
                )

            // Only SUCCESS and ERROR lead to an emission, and the emitted data may itself be null
            // since the result type is nullable.
            if (handles.status == Status.SUCCESS) {
                val data = handles.data
                val message = handles.message
                LiveDataUtils.setValueSafely(loading, false)
                this.emit(data)
            }

            // Errors emit null, so observers tell failure apart only by the null value, after the
            // toast has shown the server message.
            if (handles.status == Status.ERROR) {
                val data = handles.data
                val message = handles.message
                val code = handles.code
                AppHolder.context.showToast(message)
                LiveDataUtils.setValueSafely(loading, false)
                this.emit(null)
            }
        }
    }

    /**
     * Unlike `purchasePackage`, the order number and eSIM note come in as arguments, and
     * `httpParams` may be null.
     */
    fun purchasePackageAndCard(
        orderSn: String,
        paymentCode: String,
        eSIMNote: String,
        httpParams: HttpParams?
    ): LiveData<StoreESimPurchaseResultBean?> {
        return liveData {
            // With `httpParams` null, every card field is sent as null and only order, payment
            // code and note identify the purchase.
            val nonce = httpParams?.urlParamsMap?.get("nonce")
            val deviceData = httpParams?.urlParamsMap?.get("device_data")
            val enable3ds = httpParams?.urlParamsMap?.get("enable_3ds")
            val bin = httpParams?.urlParamsMap?.get("bin")
            val last4 = httpParams?.urlParamsMap?.get("last4")
            val expMonth = httpParams?.urlParamsMap?.get("exp_month")
            val expYear = httpParams?.urlParamsMap?.get("exp_year")
            LiveDataUtils.setValueSafely(loading, true)
            val handles =
                api.purchaseCardOrder(
                    order_sn = orderSn,
                    paymentCode = paymentCode,
                    eSIMNote = eSIMNote,
                    nonce = nonce,
                    device_data = deviceData,
                    enable_3ds = enable3ds,
                    bin = bin,
                    last4 = last4,
                    exp_month = expMonth,
                    exp_year = expYear
                )

            if (handles.status == Status.SUCCESS) {
                val data = handles.data
                val message = handles.message
                LiveDataUtils.setValueSafely(loading, false)
                this.emit(data)
            }

            if (handles.status == Status.ERROR) {
                val data = handles.data
                val message = handles.message
                val code = handles.code
                AppHolder.context.showToast(message)
                LiveDataUtils.setValueSafely(loading, false)
                this.emit(null)
            }
        }
    }

    /**
     * Fetches one order's details under the loading indicator, emitting the bean on success or
     * null on error.
     */
    fun payGetDetail(order_sn: String): LiveData<StoreCheckOrderDetailBean?> {
        return liveData {
            LiveDataUtils.setValueSafely(loading, true)
            val handles = api.getOrderDetail(order_sn)
            if (handles.status == Status.SUCCESS) {
                val data = handles.data
                val message = handles.message
                LiveDataUtils.setValueSafely(loading, false)
                this.emit(data)
            }

            if (handles.status == Status.ERROR) {
                val data = handles.data
                val message = handles.message
                val code = handles.code
                AppHolder.context.showToast(message)
                LiveDataUtils.setValueSafely(loading, false)
                this.emit(null)
            }
        }
    }

    /**
     * The Boolean in the pair is true only when the server rejects the request with code
     * "already_exists". For example, that error emits (true, null) with no toast, any other error
     * emits (false, null) after a toast, and success emits (false, data). No loading indicator is
     * shown for this call.
     */
    fun getPurchaseInfo(packageId: String, discountCode: String): LiveData<Pair<Boolean, StoreESimPurchaseInfo?>> {
        return liveData {
            val handles = api.getPurchaseInfo(packageId, discountCode)
            if (handles.status == Status.SUCCESS) {
                val data = handles.data
                val message = handles.message
                this.emit(false to data)
            }


            if (handles.status == Status.ERROR) {
                val data = handles.data
                val message = handles.message
                val code = handles.code
                // This error code is handled silently so the caller can react to an existing
                // purchase instead of showing the message.
                if (code == "already_exists") {
                    this.emit(true to null)
                } else {
                    AppHolder.context.showToast(message)
                    this.emit(false to null)
                }
            }
        }
    }

    /**
     * Queries the payment state of an order under the loading indicator; each call is a single
     * query and makes no retry.
     */
    fun payCheckState(order_sn: String): LiveData<PayCheckStateBean?> {
        return liveData {
            LiveDataUtils.setValueSafely(loading, true)
            val handles = api.checkPayState(order_sn)
            if (handles.status == Status.SUCCESS) {
                val data = handles.data
                val message = handles.message
                LiveDataUtils.setValueSafely(loading, false)
                this.emit(data)
            }

            if (handles.status == Status.ERROR) {
                val data = handles.data
                val message = handles.message
                val code = handles.code
                AppHolder.context.showToast(message)
                LiveDataUtils.setValueSafely(loading, false)
                this.emit(null)
            }
        }
    }

    /**
     * Starts a Fenvetix payment for an order with only the order number and payment code;
     * `payByFenvetix` differs in also sending an eSIM note.
     */
    fun payEsimByFenvetix(order_sn: String, paymentCode: String): LiveData<PayFenvetixResultBean?> {
        return liveData {
            LiveDataUtils.setValueSafely(loading, true)
            val handles = api.payEsimByFenvetix(order_sn, paymentCode)
            if (handles.status == Status.SUCCESS) {
                val data = handles.data
                val message = handles.message
                LiveDataUtils.setValueSafely(loading, false)
                this.emit(data)
            }

            if (handles.status == Status.ERROR) {
                val data = handles.data
                val message = handles.message
                val code = handles.code
                AppHolder.context.showToast(message)
                LiveDataUtils.setValueSafely(loading, false)
                this.emit(null)
            }
        }
    }

    /**
     * Loads the package to buy for a given ICCID and discount code without the loading indicator,
     * so the screen stays interactive while it runs.
     */
    fun getPurchasePackage(packageId: String, iccid: String, discountCode: String): LiveData<StoreESimPurchaseEntity?> {
        return liveData {
            val handles = api.getPurchasePackage(packageId, iccid, discountCode)
            if (handles.status == Status.SUCCESS) {
                val data = handles.data
                val message = handles.message
                this.emit(data)

            }
            if (handles.status == Status.ERROR) {
                val data = handles.data
                val message = handles.message
                val code = handles.code
                AppHolder.context.showToast(message)
                this.emit(null)
            }
        }
    }

    /**
     * Same flow as `payEsimByFenvetix`, but forwards `esim_note` to the repository's `payByFenvetix`
     * call.
     */
    fun payByFenvetix(order_sn: String, paymentCode: String, esim_note: String): LiveData<PayFenvetixResultBean?> {
        return liveData {
            LiveDataUtils.setValueSafely(loading, true)
            val handles = api.payByFenvetix(order_sn, paymentCode, esim_note)
            if (handles.status == Status.SUCCESS) {
                val data = handles.data
                val message = handles.message
                LiveDataUtils.setValueSafely(loading, false)
                this.emit(data)
            }

            if (handles.status == Status.ERROR) {
                val data = handles.data
                val message = handles.message
                val code = handles.code
                AppHolder.context.showToast(message)
                LiveDataUtils.setValueSafely(loading, false)
                this.emit(null)
            }
        }
    }
}
