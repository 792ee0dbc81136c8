/*
 * Fills a postcard with the fragment's package detail and order context under the same keys the
 * autowiring reads back, with data2 forced to true and the title hidden.
 */
package com.zenrelor.store.view.purchase.esim

import com.alibaba.android.arouter.facade.Postcard

class PackageArgsLambda(val fragment: StoreESimPurchaseFragment) : Function1<Postcard, Unit> {
    override fun invoke(it: Postcard) {
        it.withBoolean("showTitle", false)
            .withParcelable("data", fragment.pkgDetail)
            .withString("data1", fragment.source)
            .withBoolean("data2", true)
            .withString("data3", fragment.orderSource)
            .withString("data4", fragment.channel)
            .withString("data7", fragment.extraInfo)
    }
}
