package com.zenrelor.common.event

/**
 * Carries the position of the push message to remove.
 */
data class PushMessageRemoveEvent(val position:Int = 0)
