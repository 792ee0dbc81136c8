/*
 * Click callback bound to one payment-method item, handing that item's view and bean to the
 * fragment's payment-method handler.
 */
package com.zenrelor.store.view.purchase

import android.view.View

import com.zenrelor.store.bean.PaymentMethodBean

internal class PaymentMethodClick(
    private val fragment: StorePurchaseBottomSheetDialogFragment,
    private val clickedView: View,
    private val bean: PaymentMethodBean
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Uses the captured item view, not the view passed to the callback
        fragment.handlePaymentMethodClick(clickedView, bean)
    }
}
