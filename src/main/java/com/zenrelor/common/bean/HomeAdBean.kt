/*
 * Holds one advertisement's close, image and click settings, with each property bound to its
 * snake_case JSON key by JsonFieldName.
 */
package com.zenrelor.common.bean

import json.JsonFieldName

/**
 * All properties are nullable and default to 0 or an empty string.
 */
data class HomeAdBean(
    // 关闭类型
    @JsonFieldName("close_type")
    var closeType: Int? = 0,
    // 关闭事件
    @JsonFieldName("close_value")
    var closeValue: Int? = 0,
    @JsonFieldName("id")
    var id: Int? = 0,
    // 广告图片url链接
    @JsonFieldName("image_url")
    var imageUrl: String? = "",
    // 点击广告时是否需要关闭
    @JsonFieldName("url_close")
    var urlClose: Int? = 0,
    // 点击广告跳转内容
    @JsonFieldName("url_link")
    var urlLink: String? = "",
    // 点击广告链接类型
    @JsonFieldName("url_type")
    var urlType: Int? =0
)
