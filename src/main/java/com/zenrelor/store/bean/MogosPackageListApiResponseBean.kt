/*
 * Holds a package-list response: two optional lists of MogosPackageBean, single and multinational,
 * plus an optional Card whose snake_case JSON keys map to properties through JsonFieldName.
 */
package com.zenrelor.store.bean

import json.JsonFieldName

data class MogosPackageListApiResponseBean(
    val single: List<MogosPackageBean>?,
    val multinational: List<MogosPackageBean>?,
    @JsonFieldName("card")
    var card: Card?
) {
    /**
     * Text fields default to empty strings when left out of the constructor, but productId has no
     * default and must always be given.
     */
    data class Card(
        @JsonFieldName("bubble_value")
        var bubbleValue: String? = "",
        @JsonFieldName("goods_name")
        var goodsName: String? = "",
        @JsonFieldName("goods_tag")
        var goodsTag: String? = "",
        @JsonFieldName("image")
        var image: String? = "",
        @JsonFieldName("product_id")
        var productId: Int // 商品id
    )
}
