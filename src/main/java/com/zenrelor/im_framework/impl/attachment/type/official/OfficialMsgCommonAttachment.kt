/*
 * Carries a common official message and serializes itself through CustomAttachmentParser.packData
 * under fixed type 50.
 */
package com.zenrelor.im_framework.impl.attachment.type.official

import com.zenrelor.im_framework.impl.attachment.CustomAttachment
import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser

/**
 * Icon size defaults to 60 by 60, and brief alone defaults to null.
 */
data class OfficialMsgCommonAttachment(
    var title_text: String? = "",
    var title_content: String? = "",
    var image_url: String? = "",
    var content_note: String? = "",
    var icon_link: String? = "",
    var button_text: String? = "",
    var link_type: Int = 0,
    var link_path: String? = "",
    var show_right_btn: Int = 0,
    var right_btn_link_path: String? = "",
    var right_btn_link_type: Int = 0,
    var icon_width: Int = 60,
    var icon_height: Int = 60,
    var brief: String? = null
): CustomAttachment() {
    /**
     * Ignores send, so every call yields the same packed output.
     */
    override fun toJson(send: Boolean): String {
        // attachment type id
        return CustomAttachmentParser.packData(50, this)
    }
}
