/*
 * Holds one mutable integer status; two instances are equal when their status values match.
 */
package com.zenrelor.common.event

data class AutomaticServiceStatusEvent(
    var status: Int
)
