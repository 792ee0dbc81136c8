/*
 * Holds a GIF sticker's image URL, thumbnail URL and pixel size, and turns them into message JSON
 * through the shared parser under code 13. All four fields are nullable and mutable, so the
 * equality and hash code change if a field is reassigned while the object is a key in a hash set
 * or map.
 */
package com.zenrelor.im_framework.impl.attachment.type

import com.zenrelor.im_framework.impl.attachment.CustomAttachment
import com.zenrelor.im_framework.impl.attachment.CustomAttachmentParser

/**
自定义表情,gif

vctype：13 ，自定义类型：自定义表情。



"data":{

"gif_url": "",

"gif_thumb_url":"",

"gif_width":0,

"gif_height":0

},

 */
data class GifEmotionAttachment(var gif_url: String?, var gif_thumb_url: String?, var gif_width: Long?, var gif_height: Long?) : CustomAttachment() {

    /**
     * The send flag does not affect the output, so sending and other uses get the same JSON.
     */
    override fun toJson(send: Boolean): String = CustomAttachmentParser.packData(13, this)

    override fun toString(): String {
        return "GifEmotionAttachment(gif_url=$gif_url, gif_thumb_url=$gif_thumb_url, gif_width=$gif_width, gif_height=$gif_height)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GifEmotionAttachment) return false

        if (gif_url != other.gif_url) return false
        if (gif_thumb_url != other.gif_thumb_url) return false
        if (gif_width != other.gif_width) return false
        if (gif_height != other.gif_height) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the four field hashes with multiplier 31 in declaration order, with nulls
        // counting as 0. For example, with only gif_width = 1 set, the result is 31 * (31 * 0 + 1)
        // + 0 = 31.
        var result = gif_url?.hashCode() ?: 0
        result = 31 * result + (gif_thumb_url?.hashCode() ?: 0)
        result = 31 * result + (gif_width?.hashCode() ?: 0)
        result = 31 * result + (gif_height?.hashCode() ?: 0)
        return result
    }
}
