/*
 * Holds a data card expiry notice as a custom attachment: activation and expiry times, ICCID,
 * image and text, plus a renewal state, packed under type code 18.
 */
package com.zenrelor.im_framework.impl.attachment.type.official

import com.zenrelor.im_framework.impl.attachment.CustomAttachment
import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser

/**
 * When no value is given, is_renewed is 1 and both times are 0.
 */
data class OfficialCardExpiredAttachment(
    var activation_time: Int = 0,//	激活时间
    var expire_time: Int = 0,//	到期时间
    var iccid: String? = "",//	iccid
    var image_url: String? = "",//	图片地址
    var title_content: String? = "",//	内容说明
    var title_text: String? = "",//	标题
    var is_renewed: Int = 1 //流量续费状态
) : CustomAttachment() {
    override fun toJson(send: Boolean): String {
        return CustomAttachmentParser.packData(18, this)
    }

}
