/*
 * Fills the Postcard for the payment route from a committed order: the saved payment method's
 * customer id, the order number, and a fixed goodsType of 6. If getSavedPaymentMethod returns
 * null, customer_id is put as null.
 */
package com.zenrelor.store.view.purchase.igo

import com.alibaba.android.arouter.facade.Postcard
import com.zenrelor.store.bean.TopUpCommitOrderResultBean
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class IGoPayPostcardBuilder(
    private val fragment: StorePurchaseIGoFragment,
    private val data: TopUpCommitOrderResultBean,
) : Lambda<Unit?>(1),
    Function1<Postcard?, Unit?> {

    override fun invoke(p1: Postcard?) {
        p1!!.withString(
            "customer_id",
            StorePurchaseIGoFragment.getSavedPaymentMethod(fragment)?.getCustomer_id()
        ).withString("order_sn", data.getOrder_sn()).withInt("goodsType", 6)
    }
}
