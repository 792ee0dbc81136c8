/*
 * Adds payment-method details to a tracking property map. It records "是" or "否" for whether the
 * fragment has a payment method id, and adds the method name.
 */
package com.zenrelor.store.view.purchase.igo

import java.util.HashMap
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.text.isBlank

internal class IGoPaymentMethodTrackParams(
    private val fragment: StorePurchaseIGoFragment,
) : Lambda<Unit?>(1), Function1<HashMap<String, Any?>, Unit?> {

    override fun invoke(p1: HashMap<String, Any?>) {
        // A blank id counts as no method, and so does one made only of whitespace.
        p1["是否已有支付方式"] = if (StorePurchaseIGoFragment.getPaymentMethodId(fragment).isBlank()) {
            "否"
        } else {
            "是"
        }
        p1["已有支付方式名称"] = StorePurchaseIGoFragment.getPaymentMethodName(fragment)
    }
}
