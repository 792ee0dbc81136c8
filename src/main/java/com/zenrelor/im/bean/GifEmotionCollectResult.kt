/*
 * Result holding one id, which defaults to an empty string.
 */
package com.zenrelor.im.bean

data class GifEmotionCollectResult (

    var id: String? = ""
)
