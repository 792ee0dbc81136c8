/*
 * Sets the clicked-part property to "修改" for a tracking event; it differs from the add and edit
 * maps only in this label.
 */
package com.zenrelor.store.view.purchase.igo

import java.util.HashMap
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object IGoModifyAddressTrackParams : Lambda<Unit?>(1),
    Function1<HashMap<String, Any?>, Unit?> {

    override fun invoke(p1: HashMap<String, Any?>) {
        p1["点击部分"] = "修改"
    }
}
