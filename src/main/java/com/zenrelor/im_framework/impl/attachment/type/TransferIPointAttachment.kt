/*
 * Transfer payload whose fields are all nullable strings, even the count and the open flag. Each
 * field maps to a JSON key prefixed Bribery_, for example iPointCount to Bribery_Number.
 */
package com.zenrelor.im_framework.impl.attachment.type

import com.zenrelor.im_framework.impl.attachment.CustomAttachment
import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser
import com.google.gson.annotations.SerializedName

/**
 * 转i点消息
 *
 */
data class TransferIPointAttachment(
    @field:SerializedName("Bribery_Effective")
    var isOpen: String? = null,
    @field:SerializedName("Bribery_Number")
    var iPointCount: String? = null,
    @field:SerializedName("Bribery_ID")
    var transferId: String? = null,
    @field:SerializedName("Bribery_Sender")
    var senderAccount: String? = null,
    @field:SerializedName("Bribery_Note")
    var remark: String? = null
) : CustomAttachment() {

    /**
     * Packed under type code 4; send does not change the output.
     */
    override fun toJson(send: Boolean): String {
        return CustomAttachmentParser.packData(4, this)
    }
}
