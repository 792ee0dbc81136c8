/*
 * Fills a router Postcard with the extras for a type 1 payment continuation, taking the order
 * number, Braintree token, amount and verify URL from the order result and the goods type from the
 * fragment.
 */
package com.zenrelor.store.view.purchase

import com.alibaba.android.arouter.facade.Postcard
import com.zenrelor.store.bean.TopUpCommitOrderResultBean

internal class PayContinueWithTypeOne(
        private val payBean: TopUpCommitOrderResultBean?,
        private val fragment : StorePurchaseBottomSheetDialogFragment
) : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withInt("type", 1)
        it.withString("orderSn", payBean?.order_sn)
        it.withString("braintreeToken", payBean?.braintree_token)
        it.withInt("goodsType", fragment.goodsType)
        //支付金额
        it.withString("amount", payBean?.amount.toString())
        it.withString("verify_url", payBean?.verify_url)
    }
}
