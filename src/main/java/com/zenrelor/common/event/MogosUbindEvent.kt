/*
 * Data holder with one mutable, nullable cardId, which is null when omitted.
 */
package com.zenrelor.common.event

data class MogosUbindEvent(var cardId:String? = null)
