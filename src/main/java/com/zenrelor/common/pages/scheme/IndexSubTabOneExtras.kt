/*
 * Sets both the index and subTabIndex extras to 1 on the Postcard.
 */
package com.zenrelor.common.pages.scheme

import com.alibaba.android.arouter.facade.Postcard

internal object IndexSubTabOneExtras : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withInt("index", 1).withInt("subTabIndex", 1)
    }
}
