/*
 * Puts the given iccid and a fixed data string on the Postcard as string extras.
 */
package com.zenrelor.common.pages.scheme

import com.alibaba.android.arouter.facade.Postcard

internal class IccidOtherDataExtras(private val iccid: String) : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withString("iccid", iccid);
        it.withString("data", "其他");
    }
}
