/*
 * Predicate matching ExchangeRateEvent items and returning false for every other type.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.ui.home.event.ExchangeRateEvent

internal object KeyboardIndexExchangeRateMatcher : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = it is ExchangeRateEvent
}
