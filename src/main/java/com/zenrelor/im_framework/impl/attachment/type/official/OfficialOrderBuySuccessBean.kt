/*
 * Mirrors the order-purchase-success attachment fields as a list item so a multi-type adapter can
 * display it.
 */
package com.zenrelor.im_framework.impl.attachment.type.official

import com.chad.library.adapter.base.entity.MultiItemEntity

data class OfficialOrderBuySuccessBean(
    var image_url: String? = "",  // 图片
    var method: Int? = 0,
    var sub_method: Int? = 1,
    var order_flow: String? = "",   // 订单流水
    var order_ipoint: String? = "",
    var order_name: String? = "",
    var order_sn: String? = "",     // 订单sn
    var title_content: String? = "",
    var title_text: String? = "",
) : MultiItemEntity {
    /**
     * Returns 17, the same code OfficialOrderBuySuccessAttachment packs with.
     */
    override fun getItemType(): Int = 17
}
