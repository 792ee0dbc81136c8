/*
 * A feedback category with an id, a name and a nullable selection flag.
 */
package com.zenrelor.profile.bean

data class ProfileFeedbackCategory(
    var category_id: Int? = 0,
    var category_name: String? = "",
    var isCheck: Boolean? = false
)
