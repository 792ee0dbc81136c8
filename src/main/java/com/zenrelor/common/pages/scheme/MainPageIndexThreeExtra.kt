/*
 * Sets the main page index extra to 3 on the Postcard being built.
 */
package com.zenrelor.common.pages.scheme

import com.alibaba.android.arouter.facade.Postcard

internal object MainPageIndexThreeExtra : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withInt("extra_main_page_index", 3);
    }
}
