/*
 * Both flags default to false, so a no-argument instance means not shown and not ear mode.
 */
package com.zenrelor.common.event

data class EarPhoneModeEvent(var isShow: Boolean = false, var isEarMode: Boolean = false)
