/*
 * Immutable data holder that pairs an integer type with an optional iccid, which is null when
 * omitted.
 */
package com.zenrelor.common.event

data class MogosBoostSuccessEvent(val type:Int, val iccid:String? = null)
