/*
 * Sets the main page index extra to 1 on the Postcard.
 */
package com.zenrelor.common.pages.scheme

import com.alibaba.android.arouter.facade.Postcard

internal object MainPageIndexOneExtra : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withInt("extra_main_page_index", 1);
    }
}
