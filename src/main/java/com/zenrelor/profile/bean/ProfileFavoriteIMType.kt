/*
 * Maps favorite message kinds to integer codes, and the codes are not contiguous.
 */
package com.zenrelor.profile.bean

enum class ProfileFavoriteIMType(val value: Int) {
    TYPE_TEXT(0),
    TYPE_IMG(1),
    TYPE_AUDIO(2),
    TYPE_VIDEO(3),
    TYPE_FILE(6),
    TYPE_ADDRESS(100),
}
