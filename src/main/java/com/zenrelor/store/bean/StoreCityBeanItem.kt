/*
 * Makes a city name usable as an index entity; a null city yields an empty target.
 */
package com.zenrelor.store.bean

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

class StoreCityBeanItem(
    val city: String? = null
) : BaseIndexPinyinBean() {
    override fun getTarget(): String {
        return city ?: ""
    }
}
