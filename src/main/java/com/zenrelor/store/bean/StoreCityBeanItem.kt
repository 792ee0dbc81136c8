/*
 * Makes a city name usable as an index entity; a null city yields an empty target.
 */
package com.zenrelor.store.bean

import index.BaseIndexEntity

class StoreCityBeanItem(
    val city: String? = null
) : BaseIndexEntity() {
    override fun getTarget(): String {
        return city ?: ""
    }
}
