/*
 * Sets the index extra to 1 on the Postcard.
 */
package com.zenrelor.common.pages.scheme

import com.alibaba.android.arouter.facade.Postcard

internal object IndexOneExtra : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withInt("index", 1);
    }
}
