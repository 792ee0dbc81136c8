/*
 * Sticker payload holding nullable catalog and chartlet strings; toJson packs it under type code 2
 * whatever the send flag is.
 */
package com.zenrelor.im_framework.impl.attachment.type

import com.zenrelor.im_framework.impl.attachment.CustomAttachment
import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser

/**
 * 贴图消息
 *
 */
data class StickerAttachment(var catalog: String? = null, var chartlet: String? = null) : CustomAttachment() {
    override fun toJson(send: Boolean): String {
        return CustomAttachmentParser.packData(2, this)
    }
}
