/*
 * Immutable data holder for an order serial with an integer method and sub-method.
 */
package com.zenrelor.common.event

data class PurchaseSuccessEvent(val orderSn:String,val method:Int,val subMethod:Int)
