/*
 * Describes a sent location: a place name, address text and coordinates kept as strings. It is
 * serialized under code 5 through the shared parser. It extends the NIM SDK's FileAttachment
 * instead of CustomAttachment, so it also inherits that class's file state, which the hand-written
 * equals and hashCode ignore.
 */
package com.zenrelor.im_framework.impl.attachment.type

import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser
import com.netease.nimlib.sdk.msg.attachment.FileAttachment

data class LocationSendAttachment(
    var addressName: String? = null,
    var addressInfo: String? = null,
    var longitude: String? = null,
    var latitude: String? = null
) : FileAttachment() {

    /**
     * Replaces FileAttachment's toJson, so the result is the parser's packed payload for code 5
     * whatever send is.
     */
    override fun toJson(send: Boolean): String = CustomAttachmentParser.packData(5, this)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationSendAttachment) return false

        if (addressName != other.addressName) return false
        if (addressInfo != other.addressInfo) return false
        // Coordinates compare as text, so "1.0" and "1.00" count as different locations.
        if (longitude != other.longitude) return false
        if (latitude != other.latitude) return false

        return true
    }

    override fun hashCode(): Int {
        var result = addressName?.hashCode() ?: 0
        result = 31 * result + (addressInfo?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LocationSendAttachment(addressName=$addressName, addressInfo=$addressInfo, longitude=$longitude, latitude=$latitude)"
    }

}
