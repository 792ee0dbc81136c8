/*
 * Mutable data holder that pairs a non-null iccid with a non-null remark string.
 */
package com.zenrelor.common.event

data class UpdateMogosRemarkEvent(var iccid:String,var remark:String)
