/*
 * Sets the clicked-part property to "编辑" for a tracking event, replacing any value already stored
 * under that key.
 */
package com.zenrelor.store.view.purchase.igo

import java.util.HashMap
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object IGoEditAddressTrackParams : Lambda<Unit?>(1),
    Function1<HashMap<String, Any?>, Unit?> {

    override fun invoke(p1: HashMap<String, Any?>) {
        p1["点击部分"] = "编辑"
    }
}
