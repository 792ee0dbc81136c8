/*
 * Shows a bottom sheet where the user picks a payment method for an order of totalPrice and
 * reports the choice through OnPaymentSelectedListener. On view creation it either renders the
 * paymentList passed in or fetches methods from the store endpoint, and a successful fetch feeds
 * initPaymentMethod. initPaymentMethod gives the IPOINT entry its own card, which is selectable
 * only when the user's balance covers the total, and adds one tappable row for each other method.
 * Each selection, and a cancel, calls the listener and the sheet closes; the pending request is
 * disposed when the view is destroyed.
 */
package com.zenrelor.store.dialog

import android.os.Bundle
import android.view.View
import com.zenrelor.common.bean.SavedPaymentMethodBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.model.UserManager
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.widget.dialog.BaseFullBottomSheetFragment
import com.zenrelor.store.R
import com.zenrelor.store.bean.PaymentMethodBean
import com.zenrelor.store.bean.StoreNewPaymentMethodBean
import glide.GlideImageRequest
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.store_dialog_submit_order_payment_method_sel.*
import kotlinx.android.synthetic.main.store_item_payment_method.view.*
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.utils.ext.makeBold
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity

class StoreNewPayMethodDialogFragment(
    private val totalPrice: Double = 0.0,
    private val type: Int = 1,
    private val paymentList: MutableList<PaymentMethodBean>? = null,
    val callBack: OnPaymentSelectedListener?
) : BaseFullBottomSheetFragment() {

    companion object {
        /**
         * The fully qualified class name, so the tag is unique among fragments.
         */
        private val TAG: String = StoreNewPayMethodDialogFragment::class.java.name

        fun getTag(): String {
            return TAG
        }
    }

    // Holds the latest request so onDestroyView can stop it; a retry overwrites it with the new
    // request.
    private var disposable: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.store_dialog_submit_order_payment_method_sel
    }

    override fun sheetOffset(): Int {
        return R.dimen.dp_64.getDimension().toInt()
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        // Both arguments are null so the listener can tell a dismissal without a choice apart from
        // a real selection.
        callBack?.onPaymentSelected(null,null)
    }

    interface OnPaymentSelectedListener {
        fun onPaymentSelected(
            savedPaymentMethodBean: SavedPaymentMethodBean?,
            paymentMethodBean: PaymentMethodBean?
        )
    }

    private fun requestPayMethodList(type: Int) {
        val httpParams = HttpParams()
        httpParams.put("type", type.toString())
        val callbackBuilder = CallbackBuilder<StoreNewPaymentMethodBean?>().apply {
            // A null body closes the sheet without calling the listener.
            onSuccess { result ->
                _loading_view.hideWithAnimation()
                if (result != null) {
                    initPaymentMethod(result)
                } else {
                    dismiss()
                }
            }
            // The loading view's error state offers a retry that issues a fresh request.
            onFailure {
                _loading_view.let { view ->
                    view.showError {
                        requestPayMethodList(type)
                    }
                }
            }
        }

        // forwards every request event to the matching builder callback
        disposable = HttpRequests.get(
            "v4/store/payment-methods",
            httpParams,
            object : SimpleApiCallback<StoreNewPaymentMethodBean?>() {
                override fun onStart() {
                    callbackBuilder.onStartFunc.invoke()
                }

                override fun onSuccess(result: StoreNewPaymentMethodBean?) {
                    callbackBuilder.onSuccessFunc.invoke(result)
                }

                override fun onFailure(e: ApiException) {
                    callbackBuilder.onFailureFunc.invoke(e)
                }

                override fun onCompleted() {
                    callbackBuilder.onCompletedFunc.invoke()
                }
            }
        )
    }

    /**
     * 展示payment 列表
     */
    private fun initPaymentMethod(result: StoreNewPaymentMethodBean) {
        val paymentMethodList = result.list
        if (!paymentMethodList.isNullOrEmpty()) {
            _tv_other_payment_title.visibility = View.VISIBLE
            _ll_payment_method.visibility = View.VISIBLE
            // ipoint
            val ipoint = paymentMethodList?.firstOrNull { it.payment_code == "IPOINT" }
            if (ipoint != null) {
                _tv_ipoint_title.visibility = View.VISIBLE
                _cv_pay_with_ipoint.visibility = View.VISIBLE
                val userInfo = UserManager.getUserInfoBean()
                // Missing user info counts as a zero balance, so the card then shows as
                // unavailable unless totalPrice is zero or below.
                val ipoints = userInfo?.ipoints ?: 0
                _tv_user_ipoint.text = "${R.string.store2_balance.getString()}: $ipoints iPoint"
                // With 500 iPoints and a total of 499.5 the card is enabled and tapping it selects
                // IPOINT. With 400 it is greyed and only the "unable" label reacts.
                if (ipoints >= totalPrice) {
                    _cv_pay_with_ipoint.clickWithTrigger {
                        // Looked up again at click time from the same list, so it yields the same
                        // entry as above.
                        val ipoint = paymentMethodList?.firstOrNull { it.payment_code == "IPOINT" }
                        callBack?.onPaymentSelected(null, ipoint)
                        dismiss()
                    }
                    _tv_user_ipoint.setTextColor(R.color.grey_001E32.getColor())
                    _iv_ipoint_logo.setImageResource(R.mipmap.ic_ipoint_yellow)
                    _tv_user_ipoint_unable.visibility = View.GONE
                } else {
                    _tv_user_ipoint.setTextColor(R.color.grey_C8D2E6.getColor())
                    _iv_ipoint_logo.setImageResource(R.mipmap.ic_ipoint_grey)
                    _tv_user_ipoint_unable.visibility = View.VISIBLE

                    _tv_user_ipoint_unable.clickWithTrigger {
                        // Opens the top-up page with a "data" extra marking this store as the
                        // source. It then logs the visit and closes the sheet.
                        navigateToFragmentWithActivity("/store/display", "/topup/frg") {
                            withString("data", "from_new_store")
                        }
                        trackEvent("商城_充值iPoint页_访问") { map ->
                            map.put("上一级页面", "商城订单页")
                        }
                        dismiss()
                    }
                }
            } else {
                _tv_ipoint_title.visibility = View.GONE
                _cv_pay_with_ipoint.visibility = View.GONE
            }
            // payment list
            paymentMethodList?.forEach { itemData ->
                if(itemData.payment_code != "IPOINT") {
                    // The parent is passed for layout params only, with attachToRoot false,
                    // because the view is added explicitly below.
                    val itemView = layoutInflater.inflate(
                        R.layout.store_item_payment_method,
                        _ll_payment_method,
                        false
                    )
                    // The logo is loaded by URL in the hosting activity's context, so each row
                    // shows only an image.
                    GlideImageRequest.of(itemView.iv_logo)
                        .forContext(activity)
                        .load(itemData.payment_logo)
                        .execute()
                    _ll_payment_method.addView(itemView)
                    itemView.clickWithTrigger {
                        callBack?.onPaymentSelected(null, itemData)
                        dismiss()
                    }
                }
            }
        } else {
            // For a null or empty list, both the iPoint and the other-method sections are hidden.
            _tv_other_payment_title.visibility = View.GONE
            _ll_payment_method.visibility = View.GONE
            _tv_ipoint_title.visibility = View.GONE
            _cv_pay_with_ipoint.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here keeps a late response from touching views that no longer exist.
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _tv_pay_with.makeBold()
        _tv_ipoint_title.makeBold()
        _tv_user_ipoint.makeBold()
        _tv_other_payment_title.makeBold()
        // A supplied list skips the network entirely; type is only used when no list was given.
        if (paymentList != null) {
            initPaymentMethod(StoreNewPaymentMethodBean(paymentList))
        } else {
            requestPayMethodList(type)
        }
    }
}
