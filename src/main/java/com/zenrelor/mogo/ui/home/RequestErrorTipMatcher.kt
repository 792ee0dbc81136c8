/*
 * Predicate that matches list items of type HomeRequestErrorEvent; it returns false for any other
 * object.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.ui.home.event.HomeRequestErrorEvent

internal object RequestErrorTipMatcher : Function1<Any, Boolean> {
    override fun invoke(it: Any) = it is HomeRequestErrorEvent
}
