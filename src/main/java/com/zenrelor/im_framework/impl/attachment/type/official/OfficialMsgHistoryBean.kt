/*
 * Holds an untyped payload, its type code and a 60-by-60 default icon size.
 */
package com.zenrelor.im_framework.impl.attachment.type.official

data class OfficialMsgHistoryBean constructor(
    var data: Any? = null,
    var type: Int? = 0,
    var icon_width: Int = 60,
    var icon_height: Int = 60
)
