/*
 * Pairs available payment methods with saved ones, and both lists default to empty rather than
 * null.
 */
package com.zenrelor.store.bean

import com.zenrelor.common.bean.SavedPaymentMethodBean

data class StoreNewPaymentMethodBean(
    var list: List<PaymentMethodBean>? = listOf(),

    var saved: List<SavedPaymentMethodBean>? = listOf()
)
