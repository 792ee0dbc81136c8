/*
 * Share message payload in which every field defaults to an empty string or zero, so an instance
 * built with no arguments holds no nulls until a caller assigns one. toJson ignores send and packs
 * the instance under type code 51.
 */
package com.zenrelor.im_framework.impl.attachment.type

import com.zenrelor.im_framework.impl.attachment.CustomAttachment
import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser

/**
 * 分享消息
 *
 */
data class ShareDistributionAttachment(
    var brief: String? = "",                 // 简述
    var content: String? = "",
    var image_height: Int = 0,              // 图片高度
    var image_url: String? = "",            // 分享的图片链接
    var image_width: Int = 0,              // 图片宽度
    var link_path: String? = "",
    var link_type: Int? = 0,
    var title: String? = ""
): CustomAttachment() {
    override fun toJson(send: Boolean): String {
        return CustomAttachmentParser.packData(51,this)
    }
}
