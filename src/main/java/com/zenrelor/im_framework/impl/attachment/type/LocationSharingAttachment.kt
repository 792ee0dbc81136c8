/*
 * Carries a shared location's place name, address and string coordinates, packed under code 7 by
 * the shared parser. It has the same four fields and comparison rules as the code-5 sent-location
 * type but derives from CustomAttachment, and the two types never compare equal to each other.
 */
package com.zenrelor.im_framework.impl.attachment.type

import com.zenrelor.im_framework.impl.attachment.CustomAttachment
import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser

/**
 * 共享的位置信息
 */
data class LocationSharingAttachment(
    var addressName: String? = null,
    var addressInfo: String? = null,
    var longitude: String? = null,
    var latitude: String? = null
) : CustomAttachment() {

    /**
     * The send flag is unused, so both directions produce the same packed JSON.
     */
    override fun toJson(send: Boolean): String = CustomAttachmentParser.packData(7, this)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationSharingAttachment) return false

        if (addressName != other.addressName) return false
        if (addressInfo != other.addressInfo) return false
        if (longitude != other.longitude) return false
        if (latitude != other.latitude) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0 before each multiply-by-31 step, so an instance with every field
        // null hashes to 0.
        var result = addressName?.hashCode() ?: 0
        result = 31 * result + (addressInfo?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LocationSharingAttachment(addressName=$addressName, addressInfo=$addressInfo, longitude=$longitude, latitude=$latitude)"
    }
}
