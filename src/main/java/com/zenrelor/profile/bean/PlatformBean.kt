/*
 * Immutable holder of three values: platform and unbundling integers plus a username.
 */
package com.zenrelor.profile.bean

data class PlatformBean(
    val platform:Int,
    val unbundling: Int,
    val username: String
)
