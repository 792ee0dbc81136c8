/*
 * Holds a mutable count that is zero when the event is built with no arguments.
 */
package com.zenrelor.common.event

data class FriendRequestUnReadEvent(var count: Int = 0)
