/*
 * Models a type 53 activity message as a multi-type list item: a brief plus entries, each with
 * text, image, title, link path and link type.
 */
package com.zenrelor.im_framework.impl.attachment.type.official

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 文件名   : OfficialActivityBean
 * 描   述  :  类型53
 */
data class OfficialActivityBean(
    var brief: String? = "",
    var content: List<Content>? = emptyList()
) : MultiItemEntity {
    /**
     * View type 53, the same code the attachment packs with.
     */
    override fun getItemType(): Int = 53

    data class Content(
        var content: String? = "",
        var image_url: String? = "",
        var link_path: String? = "",
        var link_type: Int? = 0,
        var title: String? = ""
    )
}
