/*
 * Fills the Postcard for an address route with the title hidden, "data1" false and "data2" set to
 * the fragment's source type, read when invoke runs. Unlike IGoEditAddressPostcardBuilder,
 * it sends no address.
 */
package com.zenrelor.store.view.purchase.igo

import com.alibaba.android.arouter.facade.Postcard
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class IGoModifyAddressPostcardBuilder(
    private val fragment: StorePurchaseIGoFragment,
) : Lambda<Unit?>(1), Function1<Postcard?, Unit?> {

    override fun invoke(p1: Postcard?) {
        p1!!.withBoolean("showTitle", false)
        p1.withBoolean("data1", false)
        p1.withInt("data2", StorePurchaseIGoFragment.getSourceType(fragment))
    }
}
