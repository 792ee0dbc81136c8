/*
 * Holds one official-account message for a multi-type list, with every field a nullable string
 * that defaults to empty.
 */
package com.zenrelor.im_framework.impl.attachment.type.official

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 文件名   : OfficialSingleMsgBean
 * 描   述  : 公众号消息
 */
data class OfficialSingleMsgBean(
    var content: String? = "",
    var content_url: String? = "",
    var image_url: String? = "",
    var message_id: String? = "",
    var send_time: String? = "",
    var title: String? = ""
) : MultiItemEntity {
    /**
     * Fixed view type 8 for the list adapter.
     */
    override fun getItemType(): Int = 8
}
