/*
 * Data holder for a new point total and a change; when omitted, these default to -1 and 0.
 */
package com.zenrelor.common.event

data class UpdateIPointEvent(val newIPoint:Int = -1, val changIPoint:Int = 0)
