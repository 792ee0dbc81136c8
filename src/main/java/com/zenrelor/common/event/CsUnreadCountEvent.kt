/*
 * Immutable holder of one unread count; any Int, including negative values, is accepted as given.
 */
package com.zenrelor.common.event

data class CsUnreadCountEvent(val noReadNum: Int)
