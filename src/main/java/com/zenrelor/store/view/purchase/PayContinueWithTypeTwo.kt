/*
 * Fills a router Postcard with the extras for a type 2 payment continuation: the committed order's
 * number, Braintree token, amount and verify URL, plus the fragment's goods type.
 */
package com.zenrelor.store.view.purchase

import com.alibaba.android.arouter.facade.Postcard
import com.zenrelor.store.bean.TopUpCommitOrderResultBean

internal class PayContinueWithTypeTwo(
        private val payBean: TopUpCommitOrderResultBean?,
        private val fragment: StorePurchaseBottomSheetDialogFragment
) : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withInt("type", 2)
        it.withString("orderSn", payBean?.order_sn)
        it.withString("braintreeToken", payBean?.braintree_token)
        it.withInt("goodsType", fragment.goodsType)
        //支付金额
        it.withString("amount", payBean?.amount.toString())
        it.withString("verify_url", payBean?.verify_url)
    }
}
