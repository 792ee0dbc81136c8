/*
 * Holds a single-article official message as six nullable strings, each empty by default, and
 * builds its JSON form through CustomAttachmentParser.
 */
package com.zenrelor.im_framework.impl.attachment.type.official

import com.zenrelor.im_framework.impl.attachment.CustomAttachment
import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser

//官方-单文
data class OfficialSingleMsgAttachment(
    var content: String? = "",
    var content_url: String? = "",
    var image_url: String? = "",
    var message_id: String? = "",
    var send_time: String? = "",
    var title: String? = ""
) : CustomAttachment() {
    override fun toJson(send: Boolean): String {
        // Packs with type code 8 rather than the 10 the overdue attachment uses.
        return CustomAttachmentParser.packData(8, this)
    }

}
