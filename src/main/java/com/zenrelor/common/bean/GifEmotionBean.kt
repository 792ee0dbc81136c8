package com.zenrelor.common.bean

/**
 * gif 表情包
 */
data class GifEmotionBean(
    var gif_thumb_url: String? = "",
    var gif_url: String? = "",
    var height: String? = "",
    var width: String? = ""
)
