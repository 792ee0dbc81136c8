/*
 * Mirrors the overdue attachment's nine fields as a list entry for the multi-type adapter, which
 * chooses the entry's layout from getItemType.
 */
package com.zenrelor.im_framework.impl.attachment.type.official

import com.chad.library.adapter.base.entity.MultiItemEntity

data class OfficialOverdueMsgBean(
    var end_time: String? = "",
    var group_id: String? = "",
    var image_url: String? = "",
    var package_type: String? = "",
    var title_1: String? = "",
    var title_2: String? = "",
    var user_package_1: String? = "",
    var user_package_2: String? = "",
    var iccid: String? = ""
) : MultiItemEntity {
    override fun getItemType(): Int {
        // Always 10, matching the code the attachment packs with.
        return 10
    }
}
