/*
 * Predicate that matches list items of type ExchangeRateEvent; it returns false for any other
 * object.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.ui.home.event.ExchangeRateEvent

internal object ExchangeRateCardMatcher : Function1<Any, Boolean> {
    override fun invoke(it: Any) = it is ExchangeRateEvent
}
