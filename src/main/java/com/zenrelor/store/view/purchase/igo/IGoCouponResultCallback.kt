/*
 * Applies three coupon results to the fragment in order. It stores p1 as the coupon amount, passes
 * p1 and p3 to updateCoupon, then stores p2 as the pay amount.
 */
package com.zenrelor.store.view.purchase.igo

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class IGoCouponResultCallback(
    private val fragment: StorePurchaseIGoFragment,
) : Lambda<Unit?>(3),
    Function3<Double?, Double?, Boolean?, Unit?> {

    override fun invoke(p1: Double?, p2: Double?, p3: Boolean?) {
        // A null p1, p2 or p3 throws at its !! before the later steps run.
        StorePurchaseIGoFragment.setCouponAmount(fragment, p1!!.toDouble())
        StorePurchaseIGoFragment.updateCoupon(fragment, p1!!.toDouble(), p3!!)
        StorePurchaseIGoFragment.setPayAmount(fragment, p2!!.toDouble())
    }
}
