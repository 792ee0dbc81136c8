/*
 * Mutable data holder for an order serial, a method, a sub-method and a device number; none of
 * them may be null.
 */
package com.zenrelor.common.event

data class OrderCancelEvent(var orderSn:String,var method:Int,var subMethod:Int,var deviceNumber:String)
