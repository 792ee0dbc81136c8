/*
 * Copies the card expiry attachment's fields into a list row for a BaseRecyclerViewAdapterHelper
 * multi-type adapter.
 */
package com.zenrelor.im_framework.impl.attachment.type.official

import com.chad.library.adapter.base.entity.MultiItemEntity

data class OfficialCardExpiredBean(
    var activation_time: Int = 0,//	激活时间
    var expire_time: Int = 0,//	到期时间
    var iccid: String? = "",//	iccid
    var image_url: String? = "",//	图片地址
    var title_content: String? = "",//	内容说明
    var title_text: String? = "",//	标题
    var is_renewed: Int = 1 //流量续费状态
) : MultiItemEntity{
    /**
     * Returns 18, the same code the card expiry attachment is packed with, so the adapter picks
     * that view type's layout.
     */
    override fun getItemType(): Int {
        return 18
    }

}
