/*
 * Carries a type 53 attachment with a brief and content entries that reuse
 * OfficialActivityBean.Content, so the attachment and the list item share one entry shape.
 */
package com.zenrelor.im_framework.impl.attachment.type.official

import com.zenrelor.im_framework.impl.attachment.CustomAttachment
import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser

/**
 * 文件名   : OfficialActivityAttachment
 * 描   述  : 类型53
 */
data class OfficialActivityAttachment(
    var brief: String? = "",
    var content: List<OfficialActivityBean.Content>? = emptyList()
) : CustomAttachment() {

    override fun toJson(send: Boolean): String {
        // Packs this object under type code 53.
        return CustomAttachmentParser.packData(53, this)
    }
}
