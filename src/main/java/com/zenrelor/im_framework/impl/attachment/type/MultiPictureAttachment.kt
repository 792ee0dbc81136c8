/*
 * Holds a picture message's flash flag, cover URL and read flag, and packs them under code 14
 * through the shared parser. It extends FileAttachment, but equality and hashing use only these
 * three properties.
 */
package com.zenrelor.im_framework.impl.attachment.type

import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser
import com.netease.nimlib.sdk.msg.attachment.FileAttachment

data class MultiPictureAttachment(
    var isFlash: Boolean? = false,
    var coverUrl: String? = "",
    var isRead: Boolean? = false
) : FileAttachment() {

    override fun toJson(send: Boolean): String = CustomAttachmentParser.packData(14, this)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiPictureAttachment) return false

        if (isFlash != other.isFlash) return false
        if (coverUrl != other.coverUrl) return false
        if (isRead != other.isRead) return false

        return true
    }

    override fun hashCode(): Int {
        // Boolean hash codes are nonzero for both true and false, so a null flag hashes
        // differently from false.
        var result = isFlash?.hashCode() ?: 0
        result = 31 * result + (coverUrl?.hashCode() ?: 0)
        result = 31 * result + (isRead?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MultiPictureAttachment(isFlash=$isFlash, coverUrl=$coverUrl, isRead=$isRead)"
    }

}
