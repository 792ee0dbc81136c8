/*
 * Writes the constructor-supplied name into the given map under the card-category key.
 */
package com.zenrelor.mogo.ui.home

import java.util.HashMap

internal class HomeEventCardCategory(private val name: String) : (HashMap<String, Any>) -> Unit {

    override fun invoke(it: HashMap<String, Any>) {
        // 卡片类别
        it["卡片类别"] = name
    }

}
