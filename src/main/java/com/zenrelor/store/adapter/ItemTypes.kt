/*
 * Declares five top-level integer constants, ITEM_TYPE_0 to ITEM_TYPE_4, with values 0 to 4.
 */
package com.zenrelor.store.adapter

val ITEM_TYPE_0 = 0
val ITEM_TYPE_1 = 1
val ITEM_TYPE_2 = 2
val ITEM_TYPE_3 = 3
val ITEM_TYPE_4 = 4
