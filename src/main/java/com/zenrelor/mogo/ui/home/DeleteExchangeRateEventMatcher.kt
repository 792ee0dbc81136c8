/*
 * Predicate matching ExchangeRateEvent instances and rejecting every other item type.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.ui.home.event.ExchangeRateEvent

internal object DeleteExchangeRateEventMatcher : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = it is ExchangeRateEvent
}
