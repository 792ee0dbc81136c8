/*
 * Holds a multi-goods official message as a list entity. Its fields default to empty strings, an
 * empty goods list and zero. Every instance reports item type 52.
 */
package com.zenrelor.im_framework.impl.attachment.type.official

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenrelor.im_framework.impl.attachment.bean.IMOfficialCommMultiGood

data class OfficialMsgCommMultiBean(
    var brief: String? = "",
    var button_text: String? = "",
    var goods: List<IMOfficialCommMultiGood>? = emptyList(),
    var icon_link: String? = "",
    var link_path: String? = "",
    var link_type: Int? = 0,
    var title_content: String? = "",
    var title_text: String? = ""
) : MultiItemEntity {
    // adapter item view type
    override fun getItemType() = 52
}
