/*
 * Data classes for a banner payload whose fields carry their JSON key names through SerializedName.
 * BannerBean holds the banner list, a duration and a page tag. Each Banner holds ids, times and
 * link data, and nests an ImageUrl with an image string for each of two locales. Every property is
 * nullable and defaults to zero or empty, except imageUrl.
 */
package com.zenrelor.common.bean

import com.google.gson.annotations.SerializedName

data class BannerBean(
    @SerializedName("banner_list")
    var bannerList: List<Banner>? = emptyList(),
    @SerializedName("duration")
    var duration: Int? = 0,
    @SerializedName("page_tag")
    var pageTag: String? = ""
) {
    /**
     * imageUrl is the only constructor parameter without a default, so every caller must pass it,
     * even if only as null.
     */
    data class Banner(
        @SerializedName("ad_rules_id")
        var adRulesId: Int? = 0,
        @SerializedName("banner_id")
        var bannerId: Int? = 0,
        @SerializedName("bg_image_url")
        var bgImageUrl: String? = "",
        @SerializedName("end_time")
        var endTime: Int? = 0,
        @SerializedName("image_url")
        var imageUrl: ImageUrl?,
        @SerializedName("link_path")
        var linkPath: String? = "",
        @SerializedName("link_type")
        var linkType: Int? = 0,
        @SerializedName("start_time")
        var startTime: Int? = 0
    ) {
        data class ImageUrl(
            @SerializedName("en-us")
            var enUs: String? = "",
            @SerializedName("zh-cn")
            var zhCn: String? = ""
        ) {
            /**
             * Prints the two locale fields on separate lines, each ending in a comma.
             */
            override fun toString(): String {
                return """
                    enUs: $enUs,
                    zhCn: $zhCn,
                """.trimIndent()
            }
        }

        /**
         * Prints all fields, in a different order from the constructor; a null imageUrl prints as
         * null.
         */
        override fun toString(): String {
            return """
                adRulesId: $adRulesId,
                bannerId: $bannerId,
                endTime: $endTime,
                bgImageUrl: $bgImageUrl,
                linkPath: $linkPath,
                linkType: $linkType,
                startTime: $startTime,
                imageUrl: $imageUrl
            """.trimIndent()
        }
    }
}
