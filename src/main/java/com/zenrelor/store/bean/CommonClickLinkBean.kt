/*
 * Pairs a nullable link path with a nullable integer link type.
 */
package com.zenrelor.store.bean

data class CommonClickLinkBean(
    var link_path: String? = "",
    var link_type: Int? = 0
)
