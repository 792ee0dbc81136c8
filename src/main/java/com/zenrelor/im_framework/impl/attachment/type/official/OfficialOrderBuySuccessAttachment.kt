/*
 * Carries order-purchase-success details as a custom attachment and serializes them through
 * CustomAttachmentParser under type code 17.
 */
package com.zenrelor.im_framework.impl.attachment.type.official

import com.zenrelor.im_framework.impl.attachment.CustomAttachment
import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser

data class OfficialOrderBuySuccessAttachment(
    var image_url: String? = "",  // 图片
    var method: Int? = 0,
    var sub_method: Int? = 1,
    var order_flow: String? = "",   // 订单流水
    var order_ipoint: String? = "",
    var order_name: String? = "",
    var order_sn: String? = "",     // 订单sn
    var title_content: String? = "",
    var title_text: String? = "",
) : CustomAttachment() {
    /**
     * Ignores send, so the same packed JSON is produced whether sending or not.
     */
    override fun toJson(send: Boolean): String {
        return CustomAttachmentParser.packData(17, this)
    }
}
