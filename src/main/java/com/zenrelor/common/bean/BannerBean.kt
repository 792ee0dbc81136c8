/*
 * Data classes for a banner payload whose fields carry their JSON key names through JsonFieldName.
 * BannerBean holds the banner list, a duration and a page tag. Each Banner holds ids, times and
 * link data, and nests an ImageUrl with an image string for each of two locales. Every property is
 * nullable and defaults to zero or empty, except imageUrl.
 */
package com.zenrelor.common.bean

import serialization.JsonFieldName

data class BannerBean(
    @JsonFieldName("banner_list")
    var bannerList: List<Banner>? = emptyList(),
    @JsonFieldName("duration")
    var duration: Int? = 0,
    @JsonFieldName("page_tag")
    var pageTag: String? = ""
) {
    /**
     * imageUrl is the only constructor parameter without a default, so every caller must pass it,
     * even if only as null.
     */
    data class Banner(
        @JsonFieldName("ad_rules_id")
        var adRulesId: Int? = 0,
        @JsonFieldName("banner_id")
        var bannerId: Int? = 0,
        @JsonFieldName("bg_image_url")
        var bgImageUrl: String? = "",
        @JsonFieldName("end_time")
        var endTime: Int? = 0,
        @JsonFieldName("image_url")
        var imageUrl: ImageUrl?,
        @JsonFieldName("link_path")
        var linkPath: String? = "",
        @JsonFieldName("link_type")
        var linkType: Int? = 0,
        @JsonFieldName("start_time")
        var startTime: Int? = 0
    ) {
        data class ImageUrl(
            @JsonFieldName("en-us")
            var enUs: String? = "",
            @JsonFieldName("zh-cn")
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
