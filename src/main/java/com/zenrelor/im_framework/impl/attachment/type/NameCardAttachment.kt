/*
 * Name-card message payload: nullable profile strings packed by CustomAttachmentParser.packData
 * under type code 3, with SerializedName keys such as "username" for userName.
 */
package com.zenrelor.im_framework.impl.attachment.type

import com.zenrelor.im_framework.impl.attachment.CustomAttachment
import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser
import com.google.gson.annotations.SerializedName

data class NameCardAttachment(
    var headUrl: String? = null,
    @field:SerializedName("username")
    var userName: String? = null,
    @field:SerializedName("nickname")
    var nickName: String? = null,
    @field:SerializedName("address_cn")
    var addressCn: String? = null,
    @field:SerializedName("address_en")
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
