/*
 * Puts the iccid and a showSpeed flag on the Postcard.
 */
package com.zenrelor.common.pages.scheme

import com.alibaba.android.arouter.facade.Postcard

internal class IccidShowSpeedExtras(private val iccid: String, private val showSpeed: Int) : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withString("iccid", iccid);
        // Only 1 gives true, and any other value, 0 included, gives false.
        it.withBoolean("showSpeed", showSpeed == 1);
    }
}
