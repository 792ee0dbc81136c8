/*
 * JSON-mapped favorite record holding an add time, a collect ID and a nested Igo item; every field
 * is nullable but has a non-null default, so a no-argument instance holds zeros and an empty Igo.
 */
package com.zenrelor.profile.bean

import com.google.gson.annotations.SerializedName

data class ProfileFavoriteIGoBean(

    // 添加时间
    @SerializedName("add_time")
    var addTime: Long? = 0,

    // 收藏id
    @SerializedName("collect_id")
    var collectId: Int? = 0,

    @SerializedName("igo")
    var igo: Igo? = Igo()
) {

    /**
     * Item details: lowest and underline prices as Double, with ID, name and image defaulting to 0
     * or empty strings.
     */
    data class Igo(

        // 最低价格
        @SerializedName("lowest_price")
        var lowestPrice: Double? = 0.0,

        // 商品id
        @SerializedName("shelves_id")
        var shelvesId: Int? = 0,

        // 商品名称
        @SerializedName("shelves_name")
        var shelvesName: String? = "",

        // 商品图片
        @SerializedName("shelves_small_img")
        var shelvesSmallImg: String? = "",

        // 划线价
        @SerializedName("underline_price")
        var underlinePrice: Double? = 0.0
    )
}
