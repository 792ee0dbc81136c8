/*
 * Maps each favorite goods kind to an integer code from 0 through 3.
 */
package com.zenrelor.profile.bean

enum class ProfileFavoriteGoodsType(val value: Int) {
    TYPE_MOGOS(0),
    TYPE_MOGOS1(1),
    TYPE_IVOICE(2),
    TYPE_MOGOS2(3)
}
