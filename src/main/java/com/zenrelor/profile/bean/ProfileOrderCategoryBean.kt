/*
 * Pairs an order method number with a title, both given non-null defaults.
 */
package com.zenrelor.profile.bean

data class ProfileOrderCategoryBean(
    var method: Int = 0,
    var title: String = ""
)
