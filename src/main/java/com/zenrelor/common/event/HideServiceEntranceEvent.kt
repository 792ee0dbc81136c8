/*
 * Plain class rather than data class, so instances compare by identity even with equal hide
 * values.
 */
package com.zenrelor.common.event

class HideServiceEntranceEvent(val hide: Boolean)
