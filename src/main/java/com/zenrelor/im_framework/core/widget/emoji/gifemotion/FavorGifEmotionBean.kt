/*
 * Holds one favourite GIF sticker's URLs, owner id, add time and size; as a data class, two beans
 * are equal only when every field matches.
 */
package com.zenrelor.im_framework.core.widget.emoji.gifemotion

data class FavorGifEmotionBean(
        var gif_url: String = "",
        var gif_thumb_url: String?,
        var id: Int?,
        var user_id: Int?,
        var add_time: String?,
        var gif_width: Int?,
        var gif_height: Int?
)
