/*
 * Carries a type 52 attachment that describes a multi-goods card: title, icon, brief, button text,
 * a goods list, and a link target given by link_path and link_type.
 */
package com.zenrelor.im_framework.impl.attachment.type.official

import com.zenrelor.im_framework.impl.attachment.CustomAttachment
import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser
import com.zenrelor.im_framework.impl.attachment.bean.IMOfficialCommMultiGood

/**
 * 文件名   : OfficialMsgCommMultiAttachment
 * 描   述  : 类型52
 */
data class OfficialMsgCommMultiAttachment(
    var brief: String? = "",
    var button_text: String? = "",
    var goods: List<IMOfficialCommMultiGood>? = emptyList(),
    var icon_link: String? = "",
    var link_path: String? = "",
    var link_type: Int? = 0,
    var title_content: String? = "",
    var title_text: String? = ""
) : CustomAttachment() {

    override fun toJson(send: Boolean): String {
        // The whole object is packed under type code 52, whatever the send flag is.
        return CustomAttachmentParser.packData(52, this)
    }
}
