/*
 * Holds a Chinese and an English address, both defaulting to empty.
 */
package com.zenrelor.im.bean

data class IMAddressBean(
    var address_cn: String? = "",
    var address_en: String? = ""
)
