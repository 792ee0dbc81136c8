/*
 * Sets the map's page_referrer entry to a fixed string, overwriting any earlier value.
 */
package com.zenrelor.common.pages.scheme

import java.util.HashMap

internal object PageReferrerOtherParam : (HashMap<String, Any>) -> Unit {
    override fun invoke(it: HashMap<String, Any>) {
        it.put("page_referrer", "其他")
    }
}
