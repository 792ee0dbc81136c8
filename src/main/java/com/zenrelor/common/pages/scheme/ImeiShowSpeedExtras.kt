/*
 * Puts the imei and a showSpeed flag on the Postcard.
 */
package com.zenrelor.common.pages.scheme

import com.alibaba.android.arouter.facade.Postcard

internal class ImeiShowSpeedExtras(private val imei: String, private val showSpeed: Int) : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withString("imei", imei);
        // showSpeed is true only for exactly 1.
        it.withBoolean("showSpeed", showSpeed == 1);
    }
}
