/*
 * Holds the server's GIF emotion list, read from JSON key "list" or "data".
 */
package com.zenrelor.im.giphy

import com.zenrelor.im_framework.core.widget.emoji.gifemotion.FavorGifEmotionBean
import com.google.gson.annotations.SerializedName

data class GifEmotionList(
    @SerializedName(value = "list", alternate = ["data"])
    var list: List<FavorGifEmotionBean>
)
