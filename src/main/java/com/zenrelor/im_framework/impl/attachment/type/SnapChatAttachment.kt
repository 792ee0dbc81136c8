/*
 * Extends the NIM SDK's FileAttachment instead of CustomAttachment, yet toJson still packs it
 * through CustomAttachmentParser under type code 1, ignoring send.
 */
package com.zenrelor.im_framework.impl.attachment.type

import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser
import com.netease.nimlib.sdk.msg.attachment.FileAttachment

/**
 * 阅后即焚
 *
 */
class SnapChatAttachment(
    var fired: Boolean = false,
    var snap_time: Int = 0
) : FileAttachment() {
    override fun toJson(send: Boolean): String {
       return CustomAttachmentParser.packData(1,this)
    }
}
