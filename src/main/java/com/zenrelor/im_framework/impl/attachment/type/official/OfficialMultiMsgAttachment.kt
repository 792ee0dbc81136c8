/*
 * Wraps a list of OfficialMoreMsgBean entries as one chat attachment. The list defaults to empty
 * but may be set to null.
 */
package com.zenrelor.im_framework.impl.attachment.type.official

import com.zenrelor.im_framework.impl.attachment.CustomAttachment
import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser
import com.zenrelor.im_framework.impl.attachment.bean.OfficialMoreMsgBean

data class OfficialMultiMsgAttachment (
        var content: List<OfficialMoreMsgBean>? = listOf()
) : CustomAttachment() {

    /**
     * Packs the entire object, list included, under tag 9 whatever the send flag is.
     */
    override fun toJson(send: Boolean): String {
        // 9: official multi-message type
        return CustomAttachmentParser.packData(9, this)
    }
}
