/*
 * Sets the clicked-part property to "添加" in the map that IGoAddressAreaClick passes
 * to trackEvent.
 */
package com.zenrelor.store.view.purchase.igo

import java.util.HashMap
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object IGoAddAddressTrackParams : Lambda<Unit?>(1),
    Function1<HashMap<String, Any?>, Unit?> {

    override fun invoke(p1: HashMap<String, Any?>) {
        p1["点击部分"] = "添加"
    }
}
