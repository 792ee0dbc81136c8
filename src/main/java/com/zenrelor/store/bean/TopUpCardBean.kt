/*
 * Holds card_number, expired_date and ipoint as immutable, non-null values, with no defaults or
 * JSON field mapping.
 */
package com.zenrelor.store.bean

data class TopUpCardBean(val card_number:String, val expired_date:Int, val ipoint:Int)
