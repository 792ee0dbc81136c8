/*
 * Name-card message payload: nullable profile strings packed by CustomAttachmentParser.packData
 * under type code 3, with JsonFieldName keys such as "username" for userName.
 */
package com.zenrelor.im_framework.impl.attachment.type

import com.zenrelor.im_framework.impl.attachment.CustomAttachment
import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser
import serialization.JsonFieldName

data class NameCardAttachment(
    var headUrl: String? = null,
    @field:JsonFieldName("username")
    var userName: String? = null,
    @field:JsonFieldName("nickname")
    var nickName: String? = null,
    @field:JsonFieldName("address_cn")
    var addressCn: String? = null,
    @field:JsonFieldName("address_en")
    var addressEn: String? = null,
    var ifreeID: String? = null
) : CustomAttachment() {
    /**
     * The send flag is unused, so sent and stored output are identical.
     */
    override fun toJson(send: Boolean): String {
        return CustomAttachmentParser.packData(3,this)
    }
}
