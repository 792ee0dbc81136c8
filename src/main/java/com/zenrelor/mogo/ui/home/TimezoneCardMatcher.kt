/*
 * Predicate that matches list items of type TimezoneEvent; it returns false for any other object.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.ui.home.event.TimezoneEvent

internal object TimezoneCardMatcher : Function1<Any, Boolean> {
    override fun invoke(it: Any) = it is TimezoneEvent
}
