/*
 * A fallback chat attachment that carries one optional string and is serialized under type code 0
 * by the shared parser. Equality and hashing depend only on that string.
 */
package com.zenrelor.im_framework.impl.attachment.type

import com.zenrelor.im_framework.impl.attachment.CustomAttachment
import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser

data class DefaultCustomAttachment(private val content: String? = null) : CustomAttachment() {

    /**
     * The send flag is ignored, so the output is whatever packData builds for code 0 and this
     * object.
     */
    override fun toJson(send: Boolean): String = CustomAttachmentParser.packData(0, this)

    override fun toString(): String {
        return "DefaultCustomAttachment(content=$content)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultCustomAttachment) return false

        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        // A null content hashes to 0, which agrees with equals treating two null contents as
        // equal.
        return content?.hashCode() ?: 0
    }
}
