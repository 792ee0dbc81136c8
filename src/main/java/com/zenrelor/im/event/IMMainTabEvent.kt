/*
 * Data class carrying an integer eventType, zero when none is given.
 */
package com.zenrelor.im.event

data class IMMainTabEvent(var eventType: Int = 0)
