/*
 * Fills the Postcard for editing an address. The title is hidden, "data" carries the fragment's
 * current address as a Parcelable, "data1" is false and "data2" is the source type. Apart from the
 * added address it matches IGoModifyAddressPostcardBuilder.
 */
package com.zenrelor.store.view.purchase.igo

import com.alibaba.android.arouter.facade.Postcard
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class IGoEditAddressPostcardBuilder(
    private val fragment: StorePurchaseIGoFragment,
) : Lambda<Unit?>(1), Function1<Postcard?, Unit?> {

    override fun invoke(p1: Postcard?) {
        p1!!.withBoolean("showTitle", false)
        p1.withParcelable("data", StorePurchaseIGoFragment.getAddress(fragment))
        p1.withBoolean("data1", false)
        p1.withInt(
            "data2",
            StorePurchaseIGoFragment.getSourceType(fragment)
        )
    }
}
