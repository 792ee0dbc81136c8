/*
 * Sets one fixed key in the map to a fixed string value.
 */
package com.zenrelor.common.pages.scheme

import java.util.HashMap

internal object PreviousPageOtherParam : (HashMap<String, Any>) -> Unit {
    override fun invoke(it: HashMap<String, Any>) {
        it.put("上一级页面", "其他")
    }
}
