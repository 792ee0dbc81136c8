package com.zenrelor.im_framework.impl.attachment.bean

/**
 * 官方消息的下层元素数据
 *
 */
data class IMOfficialCommMultiGood(
        var content_note: String? = "",
        var icon_height: Int? = 0,
        var icon_width: Int? = 0,
        var image_url: String? = "")
