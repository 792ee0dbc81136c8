/*
 * Fills the Postcard for the address route opened by IGoAddressAreaClick: it hides
 * the title and sets "data1" to true, where the modify and edit builders send false.
 */
package com.zenrelor.store.view.purchase.igo

import com.alibaba.android.arouter.facade.Postcard
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object IGoAddAddressPostcardBuilder : Lambda<Unit?>(1), Function1<Postcard?, Unit?> {

    override fun invoke(p1: Postcard?) {
        p1!!.withBoolean("showTitle", false)
        p1.withBoolean("data1", true)
    }
}
