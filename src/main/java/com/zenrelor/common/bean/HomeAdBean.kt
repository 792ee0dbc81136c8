/*
 * Holds one advertisement's close, image and click settings, with each property bound to its
 * snake_case JSON key by SerializedName.
 */
package com.zenrelor.common.bean

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable and default to 0 or an empty string.
 */
data class HomeAdBean(
    // 关闭类型
    @SerializedName("close_type")
    var closeType: Int? = 0,
    // 关闭事件
    @SerializedName("close_value")
    var closeValue: Int? = 0,
    @SerializedName("id")
    var id: Int? = 0,
    // 广告图片url链接
    @SerializedName("image_url")
    var imageUrl: String? = "",
    // 点击广告时是否需要关闭
    @SerializedName("url_close")
    var urlClose: Int? = 0,
    // 点击广告跳转内容
    @SerializedName("url_link")
    var urlLink: String? = "",
    // 点击广告链接类型
    @SerializedName("url_type")
    var urlType: Int? =0
)
