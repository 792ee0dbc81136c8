/*
 * Predicate that matches LoadingEvent items; it returns false for all other objects.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.ui.home.event.LoadingEvent

internal object LoadingEventMatcher : Function1<Any, Boolean> {
    override fun invoke(it: Any) = it is LoadingEvent
}
