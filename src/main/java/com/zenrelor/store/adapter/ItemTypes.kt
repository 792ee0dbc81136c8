/*
 * Declares five top-level integer constants, ITEM_TYPE_0 to ITEM_TYPE_4, with values 0 to 4.
 */
package com.zenrelor.store.adapter

val ITEM_TYPE_0 = 0
val ITEM_TYPE_1 = 1
val ITEM_TYPE_2 = 2
val ITEM_TYPE_3 = 3
val ITEM_TYPE_4 = 4

/**
 * Status of one SKU property chip in SKuPropertySelectAdapter, one of the five item types above.
 */
object ItemTypes {
    fun normal() = ITEM_TYPE_0
    fun selected() = ITEM_TYPE_1
    fun unavailable() = ITEM_TYPE_2
    fun selectedUnavailable() = ITEM_TYPE_3
    fun disabled() = ITEM_TYPE_4
}
