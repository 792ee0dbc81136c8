/*
 * Sets the data extra to the fixed string esim on the Postcard.
 */
package com.zenrelor.common.pages.scheme

import com.alibaba.android.arouter.facade.Postcard

internal object EsimDataExtra : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withString("data", "esim");
    }
}
