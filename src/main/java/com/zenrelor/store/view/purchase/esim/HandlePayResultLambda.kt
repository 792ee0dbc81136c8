/*
 * Fills the result page postcard with the eSIM info, package info and the fragment's purchase id,
 * hides the title, then finishes the hosting activity.
 */
package com.zenrelor.store.view.purchase.esim

import com.alibaba.android.arouter.facade.Postcard
import com.zenrelor.store.bean.StoreESimPurchaseResultBean

class HandlePayResultLambda(val data: StoreESimPurchaseResultBean,
                            val fragment: StoreESimPurchaseFragment) : Function1<Postcard, Unit> {
    override fun invoke(it: Postcard) {
        it.withBoolean("showTitle", false)
            .withParcelable("data", data.esimInfo)
            .withParcelable("data1", data.packageInfo)
            .withString("data2", fragment.purchaseId)
        fragment.requireActivity().finish()
    }
}
