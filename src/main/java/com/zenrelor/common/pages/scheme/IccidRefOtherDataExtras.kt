/*
 * Puts the iccid and a fixed data string on the Postcard.
 */
package com.zenrelor.common.pages.scheme

import com.alibaba.android.arouter.facade.Postcard
import kotlin.jvm.internal.Ref

internal class IccidRefOtherDataExtras(private val iccid: Ref.ObjectRef<String>) : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        // Reads the ref's element when invoked, so any later change to it is used.
        it.withString("iccid", iccid.element);
        it.withString("data", "其他");
    }
}
