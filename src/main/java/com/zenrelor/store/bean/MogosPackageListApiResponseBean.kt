/*
 * Holds a package-list response: two optional lists of MogosPackageBean, single and multinational,
 * plus an optional Card whose snake_case JSON keys map to properties through SerializedName.
 */
package com.zenrelor.store.bean

import com.google.gson.annotations.SerializedName

data class MogosPackageListApiResponseBean(
    val single: List<MogosPackageBean>?,
    val multinational: List<MogosPackageBean>?,
    @SerializedName("card")
    var card: Card?
) {
    /**
     * Text fields default to empty strings when left out of the constructor, but productId has no
     * default and must always be given.
     */
    data class Card(
        @SerializedName("bubble_value")
        var bubbleValue: String? = "",
        @SerializedName("goods_name")
        var goodsName: String? = "",
        @SerializedName("goods_tag")
        var goodsTag: String? = "",
        @SerializedName("image")
        var image: String? = "",
        @SerializedName("product_id")
        var productId: Int // 商品id
    )
}
