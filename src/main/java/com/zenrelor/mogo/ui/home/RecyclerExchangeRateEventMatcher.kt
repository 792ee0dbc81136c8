/*
 * Predicate that is true for any ExchangeRateEvent and false for all other items.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.ui.home.event.ExchangeRateEvent

internal object RecyclerExchangeRateEventMatcher : (Any) -> Boolean {

    override fun invoke(it: Any): Boolean {
        return it is ExchangeRateEvent
    }

}
