/*
 * Adds "是" to a tracking map when getPaymentMethodId returns non-blank text, "否" otherwise, plus
 * the payment method name. The body is identical to IGoPaymentMethodTrackParams.
 */
package com.zenrelor.store.view.purchase.igo

import java.util.HashMap
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.text.isBlank

internal class StorePurchaseIGoFragmentInitView61(
    private val fragment: StorePurchaseIGoFragment,
) : Lambda<Unit?>(1),
    Function1<HashMap<String, Any?>, Unit?> {

    override fun invoke(p1: HashMap<String, Any?>) {
        p1["是否已有支付方式"] = if (StorePurchaseIGoFragment.getPaymentMethodId(fragment).isBlank()) {
            "否"
        } else {
            "是"
        }
        p1["已有支付方式名称"] = StorePurchaseIGoFragment.getPaymentMethodName(fragment)
    }
}
