/*
 * Builds the payment postcard from a created order: type 1, goods type 100, order number,
 * Braintree token, verify URL and the price.
 */
package com.zenrelor.store.view.purchase.esim

import com.alibaba.android.arouter.facade.Postcard
import com.zenrelor.store.bean.StoreESimPurchaseEntity
import kotlin.jvm.internal.Ref

class PurchasePackageArgsLambda(val data: StoreESimPurchaseEntity, val price: Ref.FloatRef) :
    Function1<Postcard, Unit> {
    override fun invoke(it: Postcard) {
        it.withInt("type", 1)
            .withString("orderSn", data.orderSn)
            .withString("braintreeToken", data.braintreeToken)
            .withInt("goodsType", 100)
            .withString("amount", price.element.toString())
            .withString("verify_url", data.verifyUrl)
    }
}
