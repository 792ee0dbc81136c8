/*
 * Data class carrying an optional tip string, null by default.
 */
package com.zenrelor.im.event

data class IMChattingActionResultEvent(var tip: String? = null)
