/*
 * Holds one message card's text, image, icon and link fields as a list item for a multi-type
 * adapter.
 */
package com.zenrelor.im_framework.impl.attachment.type.official

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * All fields are mutable with defaults; only brief starts null, and the icon size defaults to 60
 * by 60.
 */
data class OfficialMsgCommonBean(
        var title_text: String = "",
        var title_content: String = "",
        var image_url: String = "",
        var content_note: String = "",
        var icon_link: String = "",
        var button_text: String = "",
        var link_type: Int = 0,
        var link_path: String = "",
        var show_right_btn: Int = 0,
        var right_btn_link_path: String = "",
        var right_btn_link_type: Int = 0,
        var icon_width: Int = 60,
        var icon_height: Int = 60,
        var brief: String?=null
) : MultiItemEntity {
    /**
     * Every instance reports type 50, so all share one adapter layout.
     */
    override fun getItemType(): Int {
        return 50
    }

}
