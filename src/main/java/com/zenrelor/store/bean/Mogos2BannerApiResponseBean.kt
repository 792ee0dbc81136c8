/*
 * Nullable fields with defaults let partial API data map in; convert hands every field on to a
 * Mogos2StoreBannerBean.
 */
package com.zenrelor.store.bean

data class Mogos2BannerApiResponseBean(
    var goods_id: Int? = 0,//goods id
    var goods_logo: String? = "",//goods logo picture url
    var goods_name_format: String? = "",//pack format name
    var group_id: Int? = 0,//goods group
    var tips: String? = "",//goods tips
    var slogan: String? = ""//goods slogan
) {
    /**
     * Copies each field by name with no checks, so null values pass through unchanged.
     */
    fun convert() : Mogos2StoreBannerBean{
        return Mogos2StoreBannerBean(
            goods_id = goods_id,
            goods_logo = goods_logo,
            goods_name_format = goods_name_format,
            group_id = group_id,
            tips = tips,
            slogan = slogan
        )
    }
}
