/*
 * Router hook that puts the purchase result into the navigation postcard as a Parcelable under the
 * key purchaseResult.
 */
package com.zenrelor.store.view.purchase

import com.alibaba.android.arouter.facade.Postcard
import com.zenrelor.store.bean.PurchaseResultBean

internal class HandlePurchaseResultRouter(
    private val purchaseResult: PurchaseResultBean
) : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withParcelable("purchaseResult", purchaseResult)
    }
}
