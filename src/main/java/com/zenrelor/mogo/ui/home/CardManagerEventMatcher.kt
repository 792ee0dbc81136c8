/*
 * Predicate that matches list items of type CardManagerEvent; it returns false for any other
 * object.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.ui.home.event.CardManagerEvent

internal object CardManagerEventMatcher : Function1<Any, Boolean> {
    override fun invoke(it: Any) = it is CardManagerEvent
}
