/*
 * Payload carrying a card's ICCID and a visibility flag.
 */
package com.zenrelor.device.events

data class MogosMainVisibleEvent(var iccid: String? = "", var isVisible: Boolean? = false)
