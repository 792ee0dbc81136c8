/*
 * Fills the Postcard for the address route opened by StorePurchaseIGoFragmentInitView51: it hides
 * the title and sets "data1" to true, where the 522 and 532 builders send false.
 */
package com.zenrelor.store.view.purchase.igo

import com.alibaba.android.arouter.facade.Postcard
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object StorePurchaseIGoFragmentInitView552 : Lambda<Unit?>(1), Function1<Postcard?, Unit?> {

    override fun invoke(p1: Postcard?) {
        p1!!.withBoolean("showTitle", false)
        p1.withBoolean("data1", true)
    }
}
