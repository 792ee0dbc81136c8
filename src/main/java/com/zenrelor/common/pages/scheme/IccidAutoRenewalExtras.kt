/*
 * Puts the iccid and an autoShowRenewal flag on the Postcard.
 */
package com.zenrelor.common.pages.scheme

import com.alibaba.android.arouter.facade.Postcard

internal class IccidAutoRenewalExtras(private val iccid: String, private val autoShowRenewal: Int) :
    (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withString("iccid", iccid);
        // The flag is true only when autoShowRenewal equals 1.
        it.withBoolean("autoShowRenewal", autoShowRenewal == 1);
    }
}
