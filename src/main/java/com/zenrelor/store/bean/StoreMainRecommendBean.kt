/*
 * Holds one store recommendation entry whose snake_case property names serve directly as its field
 * names.
 */
package com.zenrelor.store.bean

data class StoreMainRecommendBean(
    var recommended_reason: String? = "",
    var shelves_id: Int? = 0,
    var shelves_imgs: String? = "",
    var shelves_name: String? = "",
    var sku_id: Int? = 0,
    var subtitle: String? = "",
    var type: Int? = 0,
    @Transient var isMockData: Boolean = false
)
