/*
 * Groups a list of OfficialMoreMsgBean entries into one multi-type list item.
 */
package com.zenrelor.im_framework.impl.attachment.type.official

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenrelor.im_framework.impl.attachment.bean.OfficialMoreMsgBean

data class OfficialMultiMsgBean(
    var content: List<OfficialMoreMsgBean>? = listOf()
) : MultiItemEntity {
    /**
     * Fixed at 9, so the adapter always picks the same view type.
     */
    override fun getItemType(): Int = 9
}
