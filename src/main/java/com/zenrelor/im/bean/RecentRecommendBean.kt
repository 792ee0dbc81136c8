/*
 * One friend recommendation or search hit. type 1 is an app account (value holds the NIM account),
 * any other type a phone-book entry to invite (value or phone holds the number). username is the
 * name shown, head_pic the avatar address.
 */
package com.zenrelor.im.bean

data class RecentRecommendBean(
    var username: String? = null,
    var type: Int? = null,
    var head_pic: String? = null,
    var value: String? = null,
    var phone: String? = null
)
