/*
 * Mirrors the i-point attachment's fields as a row entity for a multi-item RecyclerView adapter.
 */
package com.zenrelor.im_framework.impl.attachment.type.official

import com.chad.library.adapter.base.entity.MultiItemEntity

data class OfficialIPointReceivedMsgBean (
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
) : MultiItemEntity{
    /**
     * Returns the same tag the attachment packs with, and the adapter uses this value to choose
     * the row's layout.
     */
    override fun getItemType(): Int {
        // 16: official i-point received message type
        return 16
    }
}
