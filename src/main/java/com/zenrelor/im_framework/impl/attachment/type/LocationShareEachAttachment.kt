/*
 * Carries one side's live coordinates plus the enter and refuse flags of a location-sharing
 * exchange, packed under code 6. As a data class, its equals and hashCode cover all four
 * properties.
 */
package com.zenrelor.im_framework.impl.attachment.type

import com.zenrelor.im_framework.impl.attachment.CustomAttachment
import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser

/**
 * 位置共享
 */
data class LocationShareEachAttachment(
    var longitude: Double = .0,
    var latitude: Double = .0,
    var enter: Boolean = false, //true：请求共享或者同意共享申请
    var refuse: Boolean = false, //请求共享被拒绝
) : CustomAttachment() {
    override fun toJson(send: Boolean): String = CustomAttachmentParser.packData(6, this)
}
