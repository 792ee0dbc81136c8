/*
 * A mutable holder of upload signing fields, defaulting to empty strings and zero.
 */
package com.zenrelor.profile.bean

data class UploaderSign(
    var accessid: String = "",
    var callback: String = "",
    var dir: String = "",
    var expire: Int = 0,
    var host: String = "",
    var policy: String = "",
    var signature: String = ""
)
