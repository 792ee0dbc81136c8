/*
 * Carries the details of an i-point receipt as a chat attachment. Every field is nullable and
 * defaults to zero or an empty string.
 */
package com.zenrelor.im_framework.impl.attachment.type.official

import com.zenrelor.im_framework.impl.attachment.CustomAttachment
import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser

data class OfficialIPointReceivedAttachment (
    var add_time: Int? = 0,
    var bills_sn: String? = "",
    var category: Int? = 0,
    var total_ipoint: Int? = 0,
    var ipoint: Int? = 0,
    var title_content: String? = "",
    var title_text: String? = "",
    var transfer_account: String? = "",
    var type_name: String? = "",
    var remarks: String? = ""

) : CustomAttachment(){
    /**
     * Packs the whole object through CustomAttachmentParser.packData under tag 16. The send flag
     * is not read, so the same JSON is produced either way.
     */
    override fun toJson(send: Boolean): String {
        // 16: official i-point received message type
        return CustomAttachmentParser.packData(16, this)
    }
}
