/*
 * Carries an auto-renewal package order notice as a custom chat attachment, with order number,
 * points, package name, time and display text, serialized through CustomAttachmentParser under
 * type code 15.
 */
package com.zenrelor.im_framework.impl.attachment.type.official

import com.zenrelor.im_framework.impl.attachment.CustomAttachment
import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser

data class OfficialAutoBuyNotifyAttachment(
    var automatic_order_id: Int? = -1,//	自动续费套餐Id
    var image_url: String? = "",//	图片地址
    var order_flow: String? = "",//	订单号
    var order_ipoint: Int? = 0,//	订单的爱点数
    var order_name: String? = "",//	套餐名称
    var order_time: Int? = 0,//	订单时间
    var title_content: String? = "",//	内容说明
    var title_text: String? = ""//	标题说明
) : CustomAttachment() {
    /**
     * Serialization hands this whole object to packData together with type code 15.
     */
    override fun toJson(send: Boolean): String {
        return CustomAttachmentParser.packData(15, this)
    }

}
