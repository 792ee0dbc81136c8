/*
 * Data holder with one mutable isBind flag; equality compares only that flag.
 */
package com.zenrelor.common.event

data class AutoBuySubscribeEvent(
    var isBind: Boolean
)
