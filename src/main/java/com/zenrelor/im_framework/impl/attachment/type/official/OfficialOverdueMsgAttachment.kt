/*
 * Holds nine nullable string fields, each empty by default, and builds its JSON form by handing
 * itself to CustomAttachmentParser.
 */
package com.zenrelor.im_framework.impl.attachment.type.official

import com.zenrelor.im_framework.impl.attachment.CustomAttachment
import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser

data class OfficialOverdueMsgAttachment(
    var end_time: String? = "",
    var group_id: String? = "",
    var image_url: String? = "",
    var package_type: String? = "",
    var title_1: String? = "",
    var title_2: String? = "",
    var user_package_1: String? = "",
    var user_package_2: String? = "",
    var iccid: String? = ""
) : CustomAttachment() {
    override fun toJson(send: Boolean): String {
        // Type code 10 is the same value OfficialOverdueMsgBean returns as its item type.
        return CustomAttachmentParser.packData(10, this)
    }
}
