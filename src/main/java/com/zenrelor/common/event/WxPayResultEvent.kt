/*
 * Wraps one integer error code as a value-compared event payload.
 */
package com.zenrelor.common.event

data class WxPayResultEvent(val errCode:Int)
