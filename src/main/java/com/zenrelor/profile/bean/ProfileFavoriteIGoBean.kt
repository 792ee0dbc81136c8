/*
 * JSON-mapped favorite record holding an add time, a collect ID and a nested Igo item; every field
 * is nullable but has a non-null default, so a no-argument instance holds zeros and an empty Igo.
 */
package com.zenrelor.profile.bean

import json.JsonFieldName

data class ProfileFavoriteIGoBean(

    // 添加时间
    @JsonFieldName("add_time")
    var addTime: Long? = 0,

    // 收藏id
    @JsonFieldName("collect_id")
    var collectId: Int? = 0,

    @JsonFieldName("igo")
    var igo: Igo? = Igo()
) {

    /**
     * Item details: lowest and underline prices as Double, with ID, name and image defaulting to 0
     * or empty strings.
     */
    data class Igo(

        // 最低价格
        @JsonFieldName("lowest_price")
        var lowestPrice: Double? = 0.0,

        // 商品id
        @JsonFieldName("shelves_id")
        var shelvesId: Int? = 0,

        // 商品名称
        @JsonFieldName("shelves_name")
        var shelvesName: String? = "",

        // 商品图片
        @JsonFieldName("shelves_small_img")
        var shelvesSmallImg: String? = "",

        // 划线价
        @JsonFieldName("underline_price")
        var underlinePrice: Double? = 0.0
    )
}
